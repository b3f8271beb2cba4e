/*
 * Copies a SheduleModel's time into the date view and its week into the week view. setModel and
 * invalidateAll mark mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * flags under the lock, reads both getters once and writes them out. When the model is null it
 * writes null to both texts.
 */
package com.dravano.houseviewing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTimeSchedulerBindingImpl extends ItemTimeSchedulerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTimeSchedulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root container, 1 is the date text and 2 is the week text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTimeSchedulerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset once each view is captured. The root is then tagged with this binding
        // through setRootTag.
        this.date.setTag(null);
        this.li.setTag(null);
        this.week.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next pass write both texts whether or not a model has
                // been set.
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
            // Any other id returns false. A value of the wrong type under id 2 throws
            // ClassCastException at the cast.
            setModel((com.dravano.houseviewing.model.SheduleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dravano.houseviewing.model.SheduleModel model) {
        this.mModel = model;
        synchronized(this) {
            // The model is stored before the bit is raised, so the pass that follows reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setModel arriving mid-pass raise a fresh bit and
            // cause another pass.
            mDirtyFlags = 0;
        }
        com.dravano.houseviewing.model.SheduleModel model = mModel;
        java.lang.String modelWeek = null;
        java.lang.String modelTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.week
                    modelWeek = model.getWeek();
                    // read model.time
                    modelTime = model.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // date receives getTime. Both views are written whenever either bit of 0x3 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, modelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.week, modelWeek);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed. Changes inside the SheduleModel appear only after another
        // setModel.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
