/*
 * Checks a one-time code that was sent to an email address during a password reset, then hands the
 * result to ResetPassword. The intent supplies the email and a KEY_AGENT type; a non-empty type
 * switches both endpoints and the response key to the agent variants, and otherwise the landlord
 * ones are used. Resend posts only the email. Verify posts the email and the PIN entry, and when
 * the server answers with error_type "200" it reads the reset key and forwards the email, key and
 * type once the user taps Ok. Each request shows the loader first and hides it in both callbacks.
 */
package com.dravano.houseviewing.landlord.authentication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.Hide_ShowKeyboard;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerifyOtp extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack;
    Button btnVerify;
    PinView pinview;
    TextView tvResend;
    String emailid = "";
    String lordKey = "";
    /**
     * Stays "" only when the intent has no extras at all. If extras exist but lack this key,
     * getString returns null, which is why every check on type tests for null first.
     */
    String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp);
        Hide_ShowKeyboard.hideSoftKeyboard(this);
        init();
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            emailid = bundle.getString("emailid");
            type = bundle.getString(AppConstant.KEY_AGENT);
        }
        Log.e("Verify ", "getIntentData: type "+type );
    }

    private void init() {
        ivBack = findViewById(R.id.ivBack);
        btnVerify = findViewById(R.id.btnVerify);
        pinview = findViewById(R.id.firstPinView);
        tvResend = findViewById(R.id.tvResend);

        ivBack.setOnClickListener(this);
        tvResend.setOnClickListener(this);
        btnVerify.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvResend:
                // The loader is shown before the request and hidden in either of resendOTP's
                // callbacks.
                DialogBox.showLoader(this);
                if (type != null && !type.equalsIgnoreCase("")){
                    resendOTP(AppConstant.KEY_FORGOT_AGENT_PASSWORD);
                }else {
                    resendOTP(AppConstant.KEY_FORGOT_PASSWORD);
                }
                break;
            case R.id.btnVerify:
                checkValidation();
                break;

        }
    }

    private void resendOTP(String url) {
        VolleyUtils.POST_METHOD(this, url, getParamsOTP(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                    DialogBox.hide();
                    DialogBox.showDialog(VerifyOtp.this, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    DialogBox.hide();
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Both branches show the server's message, so a resend is only reported and
                    // never changes any state here.
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        DialogBox.showDialog(VerifyOtp.this, jsonObject.optString("message"));
                    }else {
                        DialogBox.showDialog(VerifyOtp.this, jsonObject.optString("message"));
                    }
                } catch (Exception e) {

                }
            }

        });
    }

    private Map<String, String> getParamsOTP() {

        Map<String, String> params = new HashMap<>();
        params.put("emailId", emailid);
        Log.e("Resend", "" + params);
        return params;
    }


    private void checkValidation() {
        // Checks stop at the first failure. A code shorter than four characters is refused before
        // connectivity is checked, so an offline user with an incomplete code sees the length
        // message, not the internet dialog.
        if (TextUtils.isEmpty(pinview.getText().toString())) {
            DialogBox.showDialog(this, "Enter OTP");
        } else if (pinview.getText().length() < 4) {
            DialogBox.showDialog(this, "Enter 4 digits OTP");
        } else if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            DialogBox.showLoader(this);
            if (type != null && !type.equalsIgnoreCase("")){
                verifyOTP(AppConstant.KEY_VERIFY_AGENT_OTP);
            }else {
                verifyOTP(AppConstant.KEY_VERIFY_OTP);
            }
        }
    }

    private void verifyOTP(String url) {
        VolleyUtils.POST_METHOD(this, url, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(VerifyOtp.this, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // An error_type of "200" means the code was accepted. Any other code shows the
                    // server's message and keeps the user on this screen.
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        // The reset key comes from agentKey for agents and from lordKey for
                        // landlords. In both cases it is passed on as the lordKey extra.
                        if (type != null && !type.equalsIgnoreCase("")){
                            lordKey = jsonObject.optString("agentKey");
                        }else {
                            lordKey = jsonObject.optString("lordKey");
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(VerifyOtp.this, R.style.MyDialogTheme);
                        builder.setMessage(jsonObject.optString("message")).setCancelable(false)
                                .setPositiveButton("Ok", (dialog, id) -> {
                                    dialog.dismiss();
                                    // This screen is not finished here, so going back from
                                    // ResetPassword returns to it.
                                    startActivity(new Intent(VerifyOtp.this, ResetPassword.class)
                                            .putExtra("emailid", emailid)
                                            .putExtra("lordKey", lordKey)
                                            .putExtra(AppConstant.KEY_AGENT, type));
                                });
                        final AlertDialog alert = builder.create();
                        alert.show();
                        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                VerifyOtp.this.getResources().getColor(R.color.colorPrimaryDark));
                    } else {
                        DialogBox.showDialog(VerifyOtp.this, jsonObject.optString("message"));
                    }
                } catch (Exception e) {

                }
            }

        });
    }

    private Map<String, String> getParams_2() {

        Map<String, String> params = new HashMap<>();
        params.put("emailId", emailid);
        // The code is sent trimmed, whereas checkValidation measured the raw text, spaces
        // included.
        params.put("verificationCode", pinview.getText().toString().trim());
        // Log without the verification code
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("verificationCode");
        Log.e("ParamsORP", "" + logParams);
        return params;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.exit, R.anim.enter);
    }
}
