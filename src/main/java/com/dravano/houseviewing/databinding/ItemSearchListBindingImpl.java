/*
 * Shows a PropertyModel's property name in the text view of the item_search_list layout. setModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock. If either the model bit 0x1 or the full-refresh bit 0x2 is set, it
 * writes getPropertyName into the text view, or null when no model is set.
 */
package com.dravano.houseviewing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSearchListBindingImpl extends ItemSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because this layout has no included layouts and no id-only views to
        // collect.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the TextView that receives the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The first pass after construction writes null text,
                // since no model is set yet.
                mDirtyFlags = 0x2L;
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
        // 2 is the binding id of the "model" variable
        if (2 == variableId) {
            setModel((com.dravano.houseviewing.agent.bean.PropertyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dravano.houseviewing.agent.bean.PropertyModel model) {
        this.mModel = model;
        synchronized(this) {
            // Only the model bit is added. Bits already set stay until executeBindings consumes
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a model set during the pass
            // raises a new bit and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravano.houseviewing.agent.bean.PropertyModel model = mModel;
        java.lang.String modelPropertyName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.propertyName
                    modelPropertyName = model.getPropertyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either dirty bit, so a null model clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPropertyName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered. Edits inside the model need another setModel to
        // appear.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
