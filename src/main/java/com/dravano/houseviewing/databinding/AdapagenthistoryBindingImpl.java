/*
 * Fills the agent-history row's four TextViews with the property name, location, created date and
 * status text of an AgenthistoryBean. setVariable routes variable id 1 to setViewModel, which
 * stores the bean, sets dirty bit 0x1, notifies listeners and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings then takes and clears the flags under the lock. When either bit is
 * present, it copies the four getter results into the views. Every view is located by its tag, so
 * no id table is needed.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapagenthistoryBindingImpl extends AdapagenthistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is found through its binding tag rather than by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapagenthistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four TextViews at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapagenthistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's tag numbers: 1 is the property name, 2 the location, 3 the
        // time and 4 the status. The arguments are reordered to match the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // These tags were needed only to locate the views during mapBindings, so they are reset to
        // null.
        this.tvLocation.setTag(null);
        this.tvStatus.setTag(null);
        this.tvpropertyName.setTag(null);
        this.tvtime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and replaces the field's initial all-bits-set
                // value. It is kept apart from the 0x1 view-model bit, and the 0x3 test in
                // executeBindings covers both.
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
        // Only id 1 is handled; any other id returns false and leaves the bean untouched.
        if (1 == variableId) {
            setViewModel((com.dravano.houseviewing.model.AgenthistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravano.houseviewing.model.AgenthistoryBean viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in the view-model bit so a pending invalidate bit is kept; right after
            // construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable checks, so observers of this binding learn of the
        // new bean.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so all four texts in this pass come from the same
        // bean.
        com.dravano.houseviewing.model.AgenthistoryBean viewModel = mViewModel;
        java.lang.String viewModelPropertyName = null;
        java.lang.String viewModelPropertyLocation = null;
        java.lang.String viewModelPropertyCreatedDate = null;
        java.lang.String viewModelPropertyStatusText = null;

        // With dirtyFlags of 0x1, 0x2 or 0x3 the masked value is nonzero, so a new bean or a full
        // invalidation both re-read it; a null bean leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelPropertyName = viewModel.getPropertyName();
                    viewModelPropertyLocation = viewModel.getPropertyLocation();
                    viewModelPropertyCreatedDate = viewModel.getPropertyCreatedDate();
                    viewModelPropertyStatusText = viewModel.getPropertyStatusText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view receives its string, nulls included, so a null bean replaces the previous
            // texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpropertyName, viewModelPropertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelPropertyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvtime, viewModelPropertyCreatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelPropertyStatusText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed field by field, so changes inside it appear only after
        // setViewModel or invalidateAll.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
