/*
 * Binds the views of the adapdocuments layout to typed fields. The static table maps sixteen view
 * ids to slots 1 to 16 of an array that mapBindings fills from the view tree, with the root
 * LinearLayout in slot 0. The private constructor casts each slot into the order the superclass
 * constructor expects. There are no variables or binding expressions, so the dirty-flag cycle
 * updates no views: invalidateAll sets a bit, requestRebind schedules executeBindings, and
 * executeBindings clears the bit. The cycle only keeps hasPendingBindings accurate.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class AdapdocumentsBindingImpl extends AdapdocumentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each id gets a fixed slot, and that slot must equal the bindings index cast in the
        // constructor; for example R.id.ivDBS takes slot 15 and is passed as the second ImageView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivDriRed, 2);
        sViewsWithIds.put(R.id.ivDriGreen, 3);
        sViewsWithIds.put(R.id.ivDriPending, 4);
        sViewsWithIds.put(R.id.ivDriving, 5);
        sViewsWithIds.put(R.id.tvDrivingRed, 6);
        sViewsWithIds.put(R.id.ivHomeRed, 7);
        sViewsWithIds.put(R.id.ivHomeGreen, 8);
        sViewsWithIds.put(R.id.ivHomePedning, 9);
        sViewsWithIds.put(R.id.ivHome, 10);
        sViewsWithIds.put(R.id.tvHomeRed, 11);
        sViewsWithIds.put(R.id.ivDBSRed, 12);
        sViewsWithIds.put(R.id.ivDBSGreen, 13);
        sViewsWithIds.put(R.id.ivDBSPending, 14);
        sViewsWithIds.put(R.id.ivDBS, 15);
        sViewsWithIds.put(R.id.tvDBS, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapdocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapdocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view after lookup; setRootTag then records this binding on
        // the root so the binding can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it overwrites the field rather than OR-ing into
                // it, which also drops the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this reports true until executeBindings first
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock so a change made during the pass sets them
        // again; no view updates follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed change can arrive here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
