/*
 * Signs an agent in with email and password and restores remembered credentials. onCreate makes
 * the screen fullscreen. If the "KEY_AGENT" preferences have islogin set, it fills in the saved
 * email and password. It also starts RegistrationIntentService and wires the sign-up,
 * forgot-password and login taps. A login tap runs checkValidation, and only if that passes and
 * the network is available does doLogin post the form with OkHttp. The response arrives on a
 * background thread, so every view and dialog change is posted back with runOnUiThread. On success
 * the code stores the ids and tokens, updates the remember-me preferences and replaces the task
 * with AgHomeActivity.
 */
package com.dravano.houseviewing.agent.authentication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.databinding.ActivityAgLoginBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.Validation;
import com.dravano.houseviewing.landlord.authentication.ForgotPassword;
import com.dravano.houseviewing.service.RegistrationIntentService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AgLoginActivity extends AppCompatActivity {
    private static final String TAG = "AgLoginActivity ";
    private Context context;


    private ActivityAgLoginBinding binding;
    /**
     * Created in onCreate from the "KEY_AGENT" preferences and used later in the login response
     * callback, so onCreate must have run before any login completes.
     */
    private SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of DataBindingUtil.setContentView; otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ag_login);
        context = this;

        Log.e(TAG, "FCM: " + SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM));
        SharedPreferences preferences = getSharedPreferences("KEY_AGENT", MODE_PRIVATE);
        editor = preferences.edit();
        // islogin is set true only after a successful login with the remember box checked; a
        // successful login with it unchecked clears the file.
        boolean islogin = preferences.getBoolean("islogin", false);
        Log.e(TAG, "isRemameber : " + islogin);
        if (islogin) {
            binding.exEmail.setText(preferences.getString("email", ""));
            binding.exPass.setText(preferences.getString("pass", ""));
            binding.cbremeber.setChecked(true);
        }

        // Any failure to start the service is ignored, so the login screen still loads.
        try {
            startService(new Intent(this, RegistrationIntentService.class));

        } catch (Exception e) {
        }
        binding.tvsignup.setOnClickListener(view -> {
            startActivity(new Intent(this, AgSignup.class));
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        });
        binding.tvforgotPass.setOnClickListener(view -> {
            Intent intent = new Intent(this, ForgotPassword.class);
            // ForgotPassword sits in the landlord package; the extra carries KEY_AGENT under its
            // own name as the key.
            intent.putExtra(AppConstant.KEY_AGENT, AppConstant.KEY_AGENT);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        });
        binding.llLogin.setOnClickListener(view -> {
            checkValidation();
        });

    }

    /**
     * The checks run in order, and the first failure shows its message and stops. The
     * empty-password check uses the raw text, but the length check trims it. For example, "   " is
     * not empty, yet it trims to length 0, which is below 3, so it gets the minimum-length
     * message. "abc" passes.
     */
    private void checkValidation() {
        String email = binding.exEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            DialogBox.showDialog(context, "Enter Email id");

        } else if (!Validation.checkEmail(email)) {
            DialogBox.showDialog(context, "Enter valid Email id");

        } else if (TextUtils.isEmpty( binding.exPass.getText().toString())) {
            DialogBox.showDialog(context, "Enter Password");
        } else if (binding.exPass.getText().toString().trim().length() < 3) {
            DialogBox.showDialog(context, "Password must be minimum 3 letters");
        } else {
            if (IsNetworkAvailable.isNetworkAvailable(context)) {
                // The loader is shown before the request; the failure, error-message and exception
                // paths in the callback hide it.
                DialogBox.showLoader(this);
                doLogin();
            } else {
                DialogBox.showInternetDialog(context);
            }
        }


    }

    private void doLogin() {
        Log.e(TAG, "doLogin:FCM " + " " + SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM));
        // A new client is built for each login attempt.
        OkHttpClient okHttpClient = new OkHttpClient();
        // The device ID and FCM token are read from saved preferences when the request is built,
        // so whatever values are stored at that moment are sent.
        FormBody formBody = new FormBody.Builder()
                .add("grant_type", "password")
                .add("client_id", "landLord")
                .add("emailId", binding.exEmail.getText().toString().trim())
                .add("deviceID", SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_DeviceId))
                .add("device_token", SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM))
                .add("password", binding.exPass.getText().toString().trim())
                .add("mobileType", "A")
                .build();
        Request request = new Request.Builder()
                .url(AppConstant.BASE_SERVICE_URL + "agentLogin").post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and OkHttp calls onFailure or onResponse on its own thread, not
        // the main one.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: " + e.getMessage());
                runOnUiThread(() -> {
                    DialogBox.hide();
                    DialogBox.showDialog(AgLoginActivity.this, e.getMessage());
                });


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resdata = response.body().string().trim();
                try {
                    JSONObject obj = new JSONObject(resdata);
                    // Success is only the string "201" in error_type; optString yields "" when the
                    // key is missing, so such a reply takes the else branch and shows the server's
                    // message.
                    if (obj.optString("error_type").equalsIgnoreCase("201")) {
                        try {
                            JSONObject response1 = obj.optJSONObject("response");
                            // The agent's id is saved under Shar_LandLordId, and KEY_USERTYPE is
                            // set to KEY_AGENT, together with both tokens.
                            SharedPreferenceVariable.savePreferences(AgLoginActivity.this, AppConstant.Shar_LandLordId, response1.optString("agentId"));
                            SharedPreferenceVariable.savePreferences(AgLoginActivity.this, AppConstant.Shar_AccessToken, response1.optString("access_token"));
                            SharedPreferenceVariable.savePreferences(AgLoginActivity.this, AppConstant.Shar_refresh_token, response1.optString("refresh_token"));
                            SharedPreferenceVariable.savePreferences(AgLoginActivity.this, AppConstant.KEY_USERTYPE, AppConstant.KEY_AGENT);
                            // This work runs on the UI thread because it reads the checkbox and
                            // edit texts. commit writes the preferences synchronously, before the
                            // activity switch.
                            runOnUiThread(() -> {
                                if (binding.cbremeber.isChecked()) {
                                    editor.putBoolean("islogin", true);
                                    editor.putString("email", binding.exEmail.getText().toString().trim());
                                    editor.putString("pass", binding.exPass.getText().toString().trim());
                                    editor.commit();
                                } else {
                                    // clear removes every key in the "KEY_AGENT" file, including
                                    // islogin, so the next launch shows empty fields.
                                    editor.clear();
                                    editor.commit();
                                }
                                Toast.makeText(AgLoginActivity.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                                // NEW_TASK with CLEAR_TASK removes the existing task, so pressing
                                // back from the home screen does not return here.
                                startActivity(new Intent(AgLoginActivity.this, AgHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();

                            });

                        } catch (Exception e) {
                            // This catch handles a failure while reading the success reply, such
                            // as a missing response object. It only hides the loader and shows no
                            // message.
                            Log.e(TAG, "Exception: " + e.getMessage());
                            runOnUiThread(DialogBox::hide);
                        }


                    } else {
                        runOnUiThread(() -> {
                            DialogBox.hide();
                            DialogBox.showDialog(AgLoginActivity.this, obj.optString("message"));

                        });


                    }

                } catch (Exception e) {
                    // This catch handles a body that is not valid JSON. It hides the loader and
                    // logs the error, but shows no dialog.
                    runOnUiThread(DialogBox::hide);
                    Log.e(TAG, "edsdfdsfdf: " + e.getMessage());
                }


            }
        });
    }


}
