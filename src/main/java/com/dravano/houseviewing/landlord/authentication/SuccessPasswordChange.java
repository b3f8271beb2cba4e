/*
 * Shows the confirmation of a completed password change, and its back icon returns the user to a
 * login screen. That is the agent login if the intent carries a non-empty KEY_AGENT extra, and the
 * landlord login otherwise.
 */
package com.dravano.houseviewing.landlord.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.authentication.AgLoginActivity;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.StatusBarcolor;

public class SuccessPasswordChange extends AppCompatActivity {
    ImageView ivBack;
    String type = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.successpass);
        ivBack = findViewById(R.id.ivBack);
        // If the extra is absent, type stays empty, which selects the landlord login.
        if (getIntent() != null && getIntent().getStringExtra(AppConstant.KEY_AGENT) != null) {
            type = getIntent().getStringExtra(AppConstant.KEY_AGENT);
        }
        ivBack.setOnClickListener(v->{
            if (!type.equalsIgnoreCase("")){
                // Both branches clear the task, so going back from the login screen does not
                // return to this confirmation.
                startActivity(new Intent(SuccessPasswordChange.this, AgLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }else {
                startActivity(new Intent(SuccessPasswordChange.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The status bar colour is set again on every resume, and any exception it raises is
            // ignored.
            StatusBarcolor.setStatusbarColor(this);
        }catch (Exception e){

        }

    }
}
