package com.dravano.houseviewing.landlordActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.StatusBarcolor;

/**
 * Landlord entry screen whose only action opens AddNewPropertyDetails.
 */
public class AddProperty extends AppCompatActivity implements View.OnClickListener{
    Button btnAddProperty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmentaddproperty);
        initView(findViewById(android.R.id.content));

    }
    /**
     * Binds the add button and routes its clicks to onClick.
     */
    private void initView(View v) {
        btnAddProperty=v.findViewById(R.id.btnAddProperty);
        btnAddProperty.setOnClickListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any failure while tinting the status bar is swallowed so that resuming the screen
            // still completes.
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnAddProperty:{
                startActivity(new Intent(AddProperty.this,AddNewPropertyDetails.class));
                break;
            }
            default:{
                break;
            }
        }
    }
}
