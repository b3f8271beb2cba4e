/*
 * Copies four string properties of a LandlordHistory into the text views of
 * AdaplandloardyourviewiwngBinding. setViewModel stores the model, sets dirty flag 0x1 and asks
 * for a rebind; invalidateAll sets flag 0x2; executeBindings takes and clears the flags under the
 * lock and rewrites the text views if either flag is set. All flag access is synchronized on the
 * binding, while the view writes happen outside the lock.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class AdaplandloardyourviewiwngBindingImpl extends AdaplandloardyourviewiwngBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id, in slot 5; slots 0 to 4 hold the root and the four text
        // views, which mapBindings finds through their tags.
        sViewsWithIds.put(R.id.image, 5);
    }

    public AdaplandloardyourviewiwngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdaplandloardyourviewiwngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the tags mapBindings used to locate these five views.
        this.ll.setTag(null);
        this.tvLocation.setTag(null);
        this.tvStatus.setTag(null);
        this.tvpropertyName.setTag(null);
        this.tvtime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full refresh; it falls inside the 0x3 mask in
                // executeBindings, so the views are rewritten even when no model has been set.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.dravano.houseviewing.model.LandlordHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravano.houseviewing.model.LandlordHistory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id checked in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPropertyLocation = null;
        java.lang.String viewModelPropertyStatusText = null;
        java.lang.String viewModelPropertyCreatedDate = null;
        com.dravano.houseviewing.model.LandlordHistory viewModel = mViewModel;
        java.lang.String viewModelPropertyName = null;

        // Example: after only setViewModel, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the block
        // runs; with a null model the four locals stay null and are passed as null to each text
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.propertyLocation
                    viewModelPropertyLocation = viewModel.getPropertyLocation();
                    // read viewModel.propertyCreatedDate
                    viewModelPropertyCreatedDate = viewModel.getPropertyCreatedDate();
                    // read viewModel.propertyName
                    viewModelPropertyName = viewModel.getPropertyName();
                    // read viewModel.propertyStatusText
                    viewModelPropertyStatusText = viewModel.getPropertyStatusText();
                }
        }
        // Same mask as the read block, so values read there are always written here in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelPropertyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelPropertyStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpropertyName, viewModelPropertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvtime, viewModelPropertyCreatedDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
