/*
 * Builds the activity_main___lord binding, where the root DrawerLayout fills slot 0 and is exposed
 * directly as the drawerLayout field, so no separate root field is kept. mapBindings uses the
 * static table to fill sixteen slots, and the private constructor casts them into the parent
 * fields. No variables or observed fields exist, so the other overrides only manage the single
 * dirty flag.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class ActivityMainLordBindingImpl extends ActivityMainLordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets one slot from 1 to 15, and slot 0 stays for the root; R.id.nav_view, for
        // example, takes slot 6 and ends up in navView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivMenu, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.switchButton, 4);
        sViewsWithIds.put(R.id.framedrawer, 5);
        sViewsWithIds.put(R.id.nav_view, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.llProfile, 9);
        sViewsWithIds.put(R.id.llchangepass, 10);
        sViewsWithIds.put(R.id.llPayment, 11);
        sViewsWithIds.put(R.id.llNoti, 12);
        sViewsWithIds.put(R.id.llChat, 13);
        sViewsWithIds.put(R.id.llHelp, 14);
        sViewsWithIds.put(R.id.llLogout, 15);
    }

    public ActivityMainLordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root slot plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainLordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to DrawerLayout, so the layout's root must be one; the remaining
        // slots are picked in parameter order, for example bindings[13] for llChat and bindings[9]
        // for llProfile.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root DrawerLayout, which setRootTag then uses to record this
        // binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit, resets the flags to 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Always leaves exactly the value 1, whatever the previous flags were.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps an invalidateAll from another
            // thread from being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
