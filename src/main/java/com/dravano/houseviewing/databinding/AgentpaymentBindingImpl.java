/*
 * Connects the agent payment layout's views to typed fields. A static table gives eight view ids
 * their slots in a binding array, and the constructor fills that array through mapBindings and
 * hands the slots to the superclass in its parameter order. The binding holds no variables and
 * observes no fields. Its dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * therefore only clears a flag and writes nothing to the views.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class AgentpaymentBindingImpl extends AgentpaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is keyed to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root layout, so these run from 1 to 8, and the array size passed to mapBindings is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivHistory, 2);
        sViewsWithIds.put(R.id.exAccountHolderName, 3);
        sViewsWithIds.put(R.id.exAccNumber, 4);
        sViewsWithIds.put(R.id.exSortCode, 5);
        sViewsWithIds.put(R.id.exCountry, 6);
        sViewsWithIds.put(R.id.spinner_country, 7);
        sViewsWithIds.put(R.id.llSubmit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AgentpaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-argument constructor receives the finished array, so the views are located
        // once, before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AgentpaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // exAccNumber sits in slot 4 but is passed first, while ivBack in slot 1 is passed fifth.
        // The leading 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dravano.houseviewing.hh20.CountryCodePicker) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so a later bind on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 flag bits. invalidateAll narrows that to 1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // No id is stored or checked, so any variable passed in is reported as set.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a concurrent invalidateAll re-arm
            // them for the next pass. The copied value is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
