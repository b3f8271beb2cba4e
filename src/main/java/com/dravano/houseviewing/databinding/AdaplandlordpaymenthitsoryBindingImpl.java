/*
 * Binds a PaymentHistoryModel to the adaplandlordpaymenthitsory layout. setVariable or
 * setViewModel stores the model, sets flag bit 0x1 and requests a rebind. executeBindings then
 * reads the model and writes the property name, location, currency with amount, and payment status
 * into four text views. Bit 0x2 stands for invalidateAll, and either bit triggers the same full
 * refresh. The image and the edit and delete rows are found by id. The root and the four text
 * views are found through the binding tags in the layout, which the constructor then clears.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class AdaplandlordpaymenthitsoryBindingImpl extends AdaplandlordpaymenthitsoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed by id here (slots 5 to 7); slots 0 to
        // 4 are filled from layout tags, giving eight slots in all.
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.llEdit, 6);
        sViewsWithIds.put(R.id.llDelete, 7);
    }

    public AdaplandlordpaymenthitsoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdaplandlordpaymenthitsoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // These tags were only needed to locate the views during mapBindings.
        this.ll.setTag(null);
        this.tvAmount.setTag(null);
        this.tvLocation.setTag(null);
        this.tvStatus.setTag(null);
        this.tvpropertyName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes all four texts even with no model yet; each then
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with 0x2, the invalidate-all bit.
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
        // Id 1 is the id that setViewModel notifies; a value of another type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((com.dravano.houseviewing.model.PaymentHistoryModel) variable);
        }
        else {
            // Any other id is declined and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravano.houseviewing.model.PaymentHistoryModel viewModel) {
        // The model is stored before the flag is raised, so the pass that sees bit 0x1 reads this
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 1 changed, then schedules executeBindings.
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
        // Read once, after the snapshot, so a single pass uses one model throughout.
        com.dravano.houseviewing.model.PaymentHistoryModel viewModel = mViewModel;
        java.lang.String viewModelPropertyName = null;
        java.lang.String viewModelPropertyLocation = null;
        java.lang.String viewModelTvAmountText = null;
        java.lang.String viewModelPaymentStatusText = null;

        // Mask 0x3 covers a new model (0x1) and invalidateAll (0x2); with a null model all four
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelPropertyName = viewModel.getPropertyName();
                    viewModelPropertyLocation = viewModel.getPropertyLocation();
                    // Joins currency and amount with one space; for example currency "GBP" and
                    // amount 250 give "GBP 250".
                    viewModelTvAmountText = viewModel.getCurrency() + " " + viewModel.getPaymentAmount();
                    viewModelPaymentStatusText = viewModel.getPaymentStatusText();
                }
        }
        // Same mask as above, so the texts are written exactly when values were computed,
        // including nulls for a missing model.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpropertyName, viewModelPropertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelPropertyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelTvAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelPaymentStatusText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed field by field; changes inside it appear only after
        // setViewModel or invalidateAll.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
