/*
 * Bottom sheet for picking a property type on the edit screen: checking either radio button writes
 * "Old" or "New" into the static EditNewPropertyDetails.exType and dismisses
 * EditNewPropertyDetails.dialog. Both static fields must already be set when a button is checked,
 * because this sheet keeps no reference of its own to that screen.
 */
package com.dravano.houseviewing.landlordFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.landlordActivity.EditNewPropertyDetails;

public class EditPropertyTypeWhiteDialog extends BottomSheetDialogFragment {

    public static EditPropertyTypeWhiteDialog getInstance() {
        return new EditPropertyTypeWhiteDialog();
    }

    public EditPropertyTypeWhiteDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogproprtytype, container, false);
        final RadioButton rb_old = view.findViewById(R.id.rbOld);
        final RadioButton rb_new = view.findViewById(R.id.rbNew);


        rb_old.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // An unchecking event passes false and does nothing, so only the button becoming
            // checked writes a value and closes the sheet.
            if (isChecked){
                EditNewPropertyDetails.exType.setText("Old");
                EditNewPropertyDetails.dialog.dismiss();
            }
        });

        rb_new.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                EditNewPropertyDetails.exType.setText("New");
                EditNewPropertyDetails.dialog.dismiss();
            }
        });


        return view;
    }
}
