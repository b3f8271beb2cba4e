/*
 * Concrete houseprofile binding that finds its eighteen tagged views once, when it is constructed,
 * and keeps a dirty-flag word for the rebind cycle. The public constructor maps the tree into a
 * nineteen-slot array. The private constructor casts each slot to its view type, passes the views
 * to the superclass in field order, and attaches this binding to the root LinearLayout. It then
 * calls invalidateAll to request a rebind. executeBindings resets the flag under the instance
 * lock, which makes hasPendingBindings false until the next invalidateAll.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class HouseprofileBindingImpl extends HouseprofileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, and the eighteen ids take slots 1 to 18 in
        // layout order, from ivBack at 1 to btnRequest at 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llEdit, 2);
        sViewsWithIds.put(R.id.llDelete, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.llcamera, 6);
        sViewsWithIds.put(R.id.tvImageCount, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvLocation, 9);
        sViewsWithIds.put(R.id.tvNew, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(R.id.tvBedrooms, 12);
        sViewsWithIds.put(R.id.tvBathrooms, 13);
        sViewsWithIds.put(R.id.tvFloor, 14);
        sViewsWithIds.put(R.id.tvOwnerName, 15);
        sViewsWithIds.put(R.id.tvHouseDesc, 16);
        sViewsWithIds.put(R.id.tvViewAgent, 17);
        sViewsWithIds.put(R.id.btnRequest, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HouseprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HouseprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass field order, not slot order: btnRequest is bindings[18],
        // llDelete is bindings[3] and llEdit is bindings[2], and viewPager, last in the list, is
        // bindings[4]. A view of another type in any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Moves the flag from its all-ones start to 0x1, still nonzero, so
                // hasPendingBindings stays true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs this read with the locked writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag in one locked step so no invalidateAll lands between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the count passed up is 0), so this always returns
        // false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
