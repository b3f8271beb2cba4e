/*
 * Builds the home fragment binding over a FrameLayout root. A nine-entry id table places each
 * child view in slots 1 to 9, and the constructor rearranges those slots into the superclass's
 * alphabetical parameter order. No variables or observed fields exist, so invalidateAll and
 * executeBindings only set and clear one dirty bit.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class FragmentAgHomeBindingImpl extends FragmentAgHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order from ivMenu in 1 to fab in 9. Adding slot 0 for the root gives
        // the array size of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMenu, 1);
        sViewsWithIds.put(R.id.llOnline, 2);
        sViewsWithIds.put(R.id.llOffline, 3);
        sViewsWithIds.put(R.id.llSorry, 4);
        sViewsWithIds.put(R.id.ivGoBtn, 5);
        sViewsWithIds.put(R.id.ivstop, 6);
        sViewsWithIds.put(R.id.llNO, 7);
        sViewsWithIds.put(R.id.rcy, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAgHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAgHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: fab is in slot 9 but passed first, ivMenu in slot 1 goes third, and
        // llOnline in slot 2 goes seventh. Mixing up these indices would cast a view to the wrong
        // field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Unlike the other screens, the root here is a FrameLayout; any other type fails this
        // cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It replaces the all-ones initial flags with 1 and
        // schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, so repeated invalidations before it collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every id reports success.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps this reset from erasing an invalidateAll that lands
            // between the read and the write.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
