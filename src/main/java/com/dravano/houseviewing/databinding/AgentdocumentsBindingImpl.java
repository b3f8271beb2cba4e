/*
 * Concrete binding for agentdocuments. mapBindings walks the inflated tree into a 22-slot array:
 * slot 0 holds the root ScrollView, and slots 1 to 21 hold the views whose ids the static table
 * lists. The constructor casts each slot into the superclass's field order. There are no variables
 * or expressions, so the dirty flag only records whether the rebind requested during construction
 * has run.
 */
package com.dravano.houseviewing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public class AgentdocumentsBindingImpl extends AgentdocumentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in blocks of five (1 to 5, 6 to 10, 11 to 15, 16 to 20) plus 21 for btnSubmit;
        // each slot must match a constructor cast, for example slot 11 is the first argument,
        // btnDBSCertificate.
        sViewsWithIds.put(R.id.btnIdProof, 1);
        sViewsWithIds.put(R.id.llIdProof, 2);
        sViewsWithIds.put(R.id.ivIdProof, 3);
        sViewsWithIds.put(R.id.ivCloseIdProof, 4);
        sViewsWithIds.put(R.id.tvidProof, 5);
        sViewsWithIds.put(R.id.btnUtilitybill, 6);
        sViewsWithIds.put(R.id.llUtilityBill, 7);
        sViewsWithIds.put(R.id.ivUtility, 8);
        sViewsWithIds.put(R.id.ivcloseUtility, 9);
        sViewsWithIds.put(R.id.tvUtilityBilll, 10);
        sViewsWithIds.put(R.id.btnDBSCertificate, 11);
        sViewsWithIds.put(R.id.llDBSCertificate, 12);
        sViewsWithIds.put(R.id.ivDBSCERTI, 13);
        sViewsWithIds.put(R.id.ivCloseDBSCEr, 14);
        sViewsWithIds.put(R.id.tvDBSCertificate, 15);
        sViewsWithIds.put(R.id.btnDBSS, 16);
        sViewsWithIds.put(R.id.llDBSStatement, 17);
        sViewsWithIds.put(R.id.ivDBSS, 18);
        sViewsWithIds.put(R.id.ivcloseDBSS, 19);
        sViewsWithIds.put(R.id.tvDBSStatement, 20);
        sViewsWithIds.put(R.id.btnSubmit, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public AgentdocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 0 for the root plus 21 mapped ids; adding an id to the table also requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AgentdocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The superclass has no field for the root ScrollView, so it is kept here and its lookup
        // tag cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock so later changes set the flag again; nothing is written to
            // views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always reports no change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
