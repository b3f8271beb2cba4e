/*
 * Landlord sign-in screen. onCreate stores the device's ANDROID_ID and starts
 * RegistrationIntentService. If the KEY_USERTYPE preferences hold islogin, it refills the email
 * and password and ticks remember-me. The login button runs checkValidation, which stops at the
 * first failing check before doLogin posts getParams_2 to the login endpoint. On error_type 201
 * the remembered credentials are written or cleared, and the landlord id, name, image and both
 * tokens are saved before Main_Activity_Lord replaces the task. The sign-up and forgot-password
 * links are routed through onClick.
 */
package com.dravano.houseviewing.landlord.authentication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.databinding.LandlordloginBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.Validation;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.dravano.houseviewing.service.RegistrationIntentService;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity ";
    private LandlordloginBinding binding;
    /**
     * Editor on the KEY_USERTYPE preferences, created in onCreate; doLogin uses it to save or wipe
     * the remembered credentials after a successful login.
     */
    SharedPreferences.Editor editor;
    /**
     * Assigned in onCreate; checkValidation, doLogin and getParams_2 use it for dialogs, requests
     * and preference reads.
     */
    private Context context;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set, which DataBindingUtil
        // does below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.landlordlogin);
        // getParams_2 reads this saved ANDROID_ID back and sends it as deviceID.
        SharedPreferenceVariable.savePreferences(this,AppConstant.Shar_DeviceId, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // A failure to start the registration service is ignored and the screen still loads.
        try {
            startService(new Intent(this, RegistrationIntentService.class));
        }catch (Exception ignored){

        }

        Log.e(TAG, "FCM: "+SharedPreferenceVariable.loadSavedPreferences(this,AppConstant.Shar_FCM));
        SharedPreferences mPrefs = getSharedPreferences("KEY_USERTYPE", MODE_PRIVATE);
        editor = mPrefs.edit();
        // islogin is true only after a successful login with remember-me ticked; without it the
        // fields start empty.
        boolean isRemameber =  mPrefs.getBoolean("islogin", false);
        Log.e(TAG, "isRemameber : "+isRemameber );
        if (isRemameber) {
            binding.exEmail.setText(mPrefs.getString("email",""));
            binding.exPass.setText(mPrefs.getString("pass",""));
            binding.cbremeber.setChecked(true);
        }
        context = this;
        init();
    }

    private void init() {
        binding.tvsignup.setOnClickListener(this);
        binding.tvforgotPass.setOnClickListener(this);
        binding.llLogin.setOnClickListener(v -> checkValidation());

    }

    private void checkValidation() {
        // Checks run in order and stop at the first failure. The email is trimmed for both checks,
        // but the password emptiness check uses the raw text while the length check trims it, so "
        // " passes the first and fails the second.
        if (TextUtils.isEmpty(binding.exEmail.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter Email id");
        } else if (!Validation.checkEmail(binding.exEmail.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter valid Email id");
        } else if (TextUtils.isEmpty(binding.exPass.getText().toString())) {
            DialogBox.showDialog(context, "Enter Password");
        } else if (binding.exPass.getText().toString().trim().length() < 3) {
            DialogBox.showDialog(context, "Password must be minimum 3 letters");
        } else if (!IsNetworkAvailable.isNetworkAvailable(context)) {
            DialogBox.showInternetDialog(context);
        } else {
            DialogBox.showLoader(this);
            doLogin();

        }
    }

    private void doLogin() {
       // Both callbacks hide the loader shown by checkValidation before reporting anything.
       VolleyUtils.POST_METHOD(context, AppConstant.KEY_LOGIN, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(LoginActivity.this, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                // The body carries access and refresh tokens, so it is not logged
                Log.e("LoginRespomse", "response received");
                try {
                    JSONObject jsonObject_ = new JSONObject(response.toString());
                    // Only 201 counts as success here; 200 or any other code shows the server
                    // message.
                    if (jsonObject_.optString("error_type").equalsIgnoreCase("201")) {
                        JSONObject jsonResponse = new JSONObject(response.toString());
                        if (jsonResponse.optString("error_type").equalsIgnoreCase("201")) {
                            // The user fields come from the nested response object. If it is
                            // absent, the first read from it throws and the catch ends the
                            // handler, after the credentials and toast are already handled.
                            JSONObject jsonObject = jsonResponse.optJSONObject("response");
                            if (binding.cbremeber.isChecked()) {
                                editor.putBoolean("islogin", true);
                                editor.putString("email", binding.exEmail.getText().toString().trim());
                                editor.putString("pass", binding.exPass.getText().toString().trim());
                                // commit writes synchronously, so the remembered state is on disk
                                // before the next screen starts.
                                editor.commit();
                            } else {
                                // clear() removes every key in KEY_USERTYPE, so unticking
                                // remember-me also forgets the stored email and password.
                                editor.clear();
                                editor.commit();
                            }
                            Toast.makeText(LoginActivity.this, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                            SharedPreferenceVariable.savePreferences(LoginActivity.this, AppConstant.Shar_LandLordId, jsonObject.optString("lordId"));
                            SharedPreferenceVariable.savePreferences(LoginActivity.this, AppConstant.Shar_AccessToken, jsonObject.optString("access_token"));
                            SharedPreferenceVariable.savePreferences(LoginActivity.this, AppConstant.Shar_Landlordname, jsonObject.optString("lordName"));
                            SharedPreferenceVariable.savePreferences(LoginActivity.this, AppConstant.Shar_LandLordImage, jsonObject.optString("lordProfileImage"));
                            SharedPreferenceVariable.savePreferences(LoginActivity.this, AppConstant.Shar_refresh_token, jsonObject.optString("refresh_token"));
                            // NEW_TASK with CLEAR_TASK removes this screen and everything before
                            // it, so Back from the main screen does not return to login.
                            startActivity(new Intent(LoginActivity.this, Main_Activity_Lord.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();

                        } else {
                            DialogBox.showDialog(LoginActivity.this, jsonResponse.optString("message"));
                        }
                    } else {
                        DialogBox.showDialog(LoginActivity.this, jsonObject_.optString("message"));
                    }
                } catch (Exception ignored) {
                }


            }
        });

    }


    /**
     * Builds the login body from the grant type and client id constants, the trimmed email and
     * password, the saved device id and FCM token, and mobileType "A".
     */
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.CONST_GRANT_TYPE, AppConstant.CONST_GRANT_TYPE_PASSWORD);
        params.put(AppConstant.CONST_CLIENT_ID, AppConstant.CONST_CLIENT_ID_NAME);
        params.put("emailId", binding.exEmail.getText().toString().trim());
        params.put("deviceID", SharedPreferenceVariable.loadSavedPreferences(context,AppConstant.Shar_DeviceId));
        params.put("device_token", SharedPreferenceVariable.loadSavedPreferences(this,AppConstant.Shar_FCM));
        params.put("password", binding.exPass.getText().toString().trim());
        params.put("mobileType", "A");
        // Only the keys are logged, the values include the password
        Log.e("Login", "" + params.keySet());
        return params;
    }


    /**
     * Only the sign-up and forgot-password links come here; the login button has its own listener
     * set in init.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvsignup: {
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
                break;
            }
            case R.id.tvforgotPass: {
                startActivity(new Intent(LoginActivity.this, ForgotPassword.class));
                // The slide-up pairs with the slide-down ForgotPassword plays in its finish.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;
            }
        }
    }


}
