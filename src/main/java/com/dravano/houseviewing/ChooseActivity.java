package com.dravano.houseviewing;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.agent.authentication.AgLoginActivity;
import com.dravano.houseviewing.databinding.ActivitychoosBinding;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.landlord.authentication.LoginActivity;

/**
 * Launcher: the user picks the landlord or the agent side. Both logouts come back here.
 */
public class ChooseActivity extends AppCompatActivity {
    private ActivitychoosBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activitychoos);
        binding.btnLandlord.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        binding.btnAgent.setOnClickListener(v -> startActivity(new Intent(this, AgLoginActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {
        }
    }
}
