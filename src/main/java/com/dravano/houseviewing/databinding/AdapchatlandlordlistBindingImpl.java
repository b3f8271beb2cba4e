/*
 * Fills the landlord chat-list row's name and location texts from a ChatBean and hands the row's
 * five views to AdapchatlandlordlistBinding. setVariable routes variable id 2 to setModel, which
 * stores the bean, sets dirty bit 0x1, notifies listeners and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock. On either bit, it
 * copies getPropertyName and getPropertyLocation into the two views. The count views are located
 * but not written by this class.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class AdapchatlandlordlistBindingImpl extends AdapchatlandlordlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the count views are found by id; the root and the two text views are found by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llcount, 3);
        sViewsWithIds.put(R.id.tvcount, 4);
    }

    public AdapchatlandlordlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root ll at 0, the name at 1, the location at 2, llcount at 3 and tvcount at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapchatlandlordlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is ll, so slot 0 goes to the ll field and no separate root field is
        // kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tags of the views that were found by tag; llcount and tvcount were found by
        // id and are left as they are.
        this.ll.setTag(null);
        this.tvLocation.setTag(null);
        this.tvpropertyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, apart from the 0x1 model bit, and replaces the
                // field's initial all-bits-set value.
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
        // Only id 2 is handled; other ids return false and leave the bean unchanged.
        if (2 == variableId) {
            setModel((com.dravano.houseviewing.model.ChatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dravano.houseviewing.model.ChatBean model) {
        this.mModel = model;
        synchronized(this) {
            // ORing keeps any pending invalidate bit, so right after construction the flags become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Same id 2 that setVariable checks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps both texts in this pass from the same bean.
        com.dravano.houseviewing.model.ChatBean model = mModel;
        java.lang.String modelPropertyName = null;
        java.lang.String modelPropertyLocation = null;

        // Any of 0x1, 0x2 or 0x3 passes. A null model leaves both strings null, and those nulls
        // still replace the old texts below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelPropertyName = model.getPropertyName();
                    modelPropertyLocation = model.getPropertyLocation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpropertyName, modelPropertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelPropertyLocation);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside ChatBean are not observed; they appear only after setModel or
        // invalidateAll.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
