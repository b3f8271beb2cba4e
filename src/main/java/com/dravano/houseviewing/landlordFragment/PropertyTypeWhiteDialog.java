/*
 * Bottom sheet for picking a property type on the add screen: checking a radio button puts "Old"
 * or "New" into the static AddNewPropertyDetails.exType and dismisses
 * AddNewPropertyDetails.dialog. Those static fields must be set before either button is checked,
 * as this sheet holds no reference to that screen.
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
import com.dravano.houseviewing.landlordActivity.AddNewPropertyDetails;

public class PropertyTypeWhiteDialog extends BottomSheetDialogFragment {

    public static PropertyTypeWhiteDialog getInstance() {
        return new PropertyTypeWhiteDialog();
    }

    public PropertyTypeWhiteDialog() {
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
            // A button being unchecked passes false and is ignored, so only a newly checked button
            // writes its value and closes the sheet.
            if (isChecked){
                AddNewPropertyDetails.exType.setText("Old");
                AddNewPropertyDetails.dialog.dismiss();
            }
        });

        rb_new.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                AddNewPropertyDetails.exType.setText("New");
                AddNewPropertyDetails.dialog.dismiss();
            }
        });


        return view;
    }
}
