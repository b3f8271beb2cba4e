/*
 * Fills an item_property row from a PropertyModel. Owner name, location and property name go to
 * three text views, and the property status string picks which action buttons are shown. setModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the model once, and pushes text and visibility to the
 * views. Status "1" shows btnAccept and btnDecline, "2" shows btnaccepted, "4" shows btnconform
 * and "5" shows btncompleted. Any other value, or a null model or status, hides all five.
 */
package com.dravano.houseviewing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class ItemPropertyBindingImpl extends ItemPropertyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding expression but are still collected by id. The numbers 9, 10
        // and 11 are their slots in the bindings array that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.tvday, 10);
        sViewsWithIds.put(R.id.tvdateortime, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 12-slot array of views. The private
        // constructor casts each slot to the type of the matching parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[6]
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on the views that receive values are reset to null once the views are captured. The
        // id-only views image, tvday and tvdateortime are left as they are.
        this.btnAccept.setTag(null);
        this.btnDecline.setTag(null);
        this.btnaccepted.setTag(null);
        this.btncompleted.setTag(null);
        this.btnconform.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBedrooms.setTag(null);
        this.tvLocation.setTag(null);
        this.tvOwnerName.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full pass even before any model is set. With a null model that pass hides
        // all five buttons and sets the three texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing is enough, because this bit alone already makes
                // executeBindings take its full path under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the model bit 0x1 raised by setModel.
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
        // The field is written before the dirty bit is raised, so the pass that follows reads the
        // new model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 hear about the change at once, but the views only change when
        // executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setModel arriving during this
            // pass raises fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravano.houseviewing.agent.bean.PropertyModel model = mModel;
        java.lang.String modelPropertyLocation = null;
        boolean modelPropertyStatus2 = false;
        boolean modelPropertyStatus5 = false;
        java.lang.String modelPropertyStatus = null;
        boolean modelPropertyStatus4 = false;
        int btnacceptedVISIBLEGONE = 0;
        java.lang.String modelPropertyOwnerName = null;
        java.lang.String modelPropertyName = null;
        boolean modelPropertyStatus1 = false;
        int btnconformVISIBLEGONE = 0;
        int btnAcceptVISIBLEGONE = 0;
        int btncompletedVISIBLEGONE = 0;

        // 0x3 covers both the model bit and the full-refresh bit. When neither is set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.propertyLocation
                    modelPropertyLocation = model.getPropertyLocation();
                    // read model.propertyStatus
                    modelPropertyStatus = model.getPropertyStatus();
                    // read model.propertyOwnerName
                    modelPropertyOwnerName = model.getPropertyOwnerName();
                    // read model.propertyName
                    modelPropertyName = model.getPropertyName();
                }


                // A null status leaves all four flags false, which later hides every action
                // button.
                if (modelPropertyStatus != null) {
                    // read model.propertyStatus.equalsIgnoreCase("2")
                    modelPropertyStatus2 = modelPropertyStatus.equalsIgnoreCase("2");
                    // read model.propertyStatus.equalsIgnoreCase("5")
                    modelPropertyStatus5 = modelPropertyStatus.equalsIgnoreCase("5");
                    // read model.propertyStatus.equalsIgnoreCase("4")
                    modelPropertyStatus4 = modelPropertyStatus.equalsIgnoreCase("4");
                    // read model.propertyStatus.equalsIgnoreCase("1")
                    modelPropertyStatus1 = modelPropertyStatus.equalsIgnoreCase("1");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPropertyStatus2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPropertyStatus5) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPropertyStatus4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPropertyStatus1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: status "4" gives btnconform VISIBLE and the other four GONE. Status "3"
                // gives all five GONE.
                btnacceptedVISIBLEGONE = (modelPropertyStatus2) ? android.view.View.VISIBLE : android.view.View.GONE;
                btnconformVISIBLEGONE = (modelPropertyStatus4) ? android.view.View.VISIBLE : android.view.View.GONE;
                btncompletedVISIBLEGONE = (modelPropertyStatus5) ? android.view.View.VISIBLE : android.view.View.GONE;
                btnAcceptVISIBLEGONE = (modelPropertyStatus1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAccept.setVisibility(btnAcceptVISIBLEGONE);
            // btnDecline reuses btnAccept's visibility, so the two appear together and only for
            // status "1".
            this.btnDecline.setVisibility(btnAcceptVISIBLEGONE);
            this.btnaccepted.setVisibility(btnacceptedVISIBLEGONE);
            this.btncompleted.setVisibility(btncompletedVISIBLEGONE);
            this.btnconform.setVisibility(btnconformVISIBLEGONE);
            // tvBedrooms receives getPropertyName. The three text writes run on either dirty bit,
            // so a null model clears all of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedrooms, modelPropertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelPropertyLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerName, modelPropertyOwnerName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed. Changes made inside the model show
        // only after another setModel.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
