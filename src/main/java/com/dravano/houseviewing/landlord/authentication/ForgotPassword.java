/*
 * Starts a password reset by posting an email address to the server and, on success, moves on to
 * VerifyOtp. Tapping Next runs checkValidations. It stops at an empty or malformed address or a
 * missing network; otherwise it shows a loader and getOTP posts the trimmed email. The agent
 * endpoint is used when the launching intent carried the agent extra, and the landlord endpoint
 * otherwise. An error_type of 200 or 201 shows the server message in a dialog whose Ok button
 * opens VerifyOtp with the email and type; any other code shows the message alone.
 */
package com.dravano.houseviewing.landlord.authentication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.helper.Validation;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotPassword extends AppCompatActivity {
    EditText exEmailid;
    Button btnNext;
    ImageView ivBack;
    /**
     * Stays empty for landlords and becomes AppConstant.KEY_AGENT when the launching intent has
     * that extra; it picks the endpoint and is forwarded to VerifyOtp.
     */
    String type ="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpass);
        exEmailid = findViewById(R.id.exEmailid);
        btnNext = findViewById(R.id.btnNext);
        ivBack = findViewById(R.id.ivBack);
        if (getIntent() != null) {

            // Only the presence of the extra matters; its value is not used.
            if (getIntent().getStringExtra(AppConstant.KEY_AGENT) != null) {
                type = AppConstant.KEY_AGENT;
            }
        }

        btnNext.setOnClickListener(v -> checkValidations());
        ivBack.setOnClickListener(v -> finish());
    }

    private void checkValidations() {
        if (TextUtils.isEmpty(exEmailid.getText().toString())) {
            DialogBox.showDialog(this, "Enter Emaild id");
        } else if (!Validation.checkEmail(exEmailid.getText().toString())) {
            DialogBox.showDialog(this, "Enter valid Emaild id");
        } else if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            // The loader is hidden in both getOTP callbacks before any dialog is shown.
            DialogBox.showLoader(this);
            // A non-empty type means the agent flow.
            if(!type.equalsIgnoreCase(""))
            {
                getOTP(AppConstant.KEY_FORGOT_AGENT_PASSWORD);
            }else {
                getOTP(AppConstant.KEY_FORGOT_PASSWORD);
            }

        }
    }

    private void getOTP(String url) {
        VolleyUtils.POST_METHOD(ForgotPassword.this, url, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(ForgotPassword.this, message);
            }

            @Override
            public void onResponse(Object response) {
                Log.e("ResponseForgogt", response.toString());
                DialogBox.hide();
                // A body that is not JSON ends here with the loader already hidden and no dialog
                // shown.
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Both 200 and 201 count as success; any other or missing error_type shows the
                    // server message instead.
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200") || jsonObject.optString("error_type").equalsIgnoreCase("201")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPassword.this, R.style.MyDialogTheme);
                        // setCancelable(false) means the only way out is Ok, so the user always
                        // continues to VerifyOtp.
                        builder.setMessage(jsonObject.optString("message"))
                                .setCancelable(false)
                                .setPositiveButton("Ok", (dialog, id) -> {
                                    dialog.dismiss();
                                    // The email is read from the field before it is cleared two
                                    // lines below, so VerifyOtp gets the value that was sent.
                                    startActivity(new Intent(ForgotPassword.this, VerifyOtp.class).
                                            putExtra("emailid", exEmailid.getText().toString().trim())
                                    .putExtra(AppConstant.KEY_AGENT,type));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    exEmailid.setText("");


                                });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                        // The dialog button exists only after show(), so its color is set after
                        // the dialog is displayed.
                        alert11.getButton(DialogInterface.BUTTON_POSITIVE).
                                setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    } else {
                        DialogBox.showDialog(ForgotPassword.this, jsonObject.optString("message"));
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The body carries only the trimmed email under emailId.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("emailId", exEmailid.getText().toString().trim());
        Log.e("ParamsForgot", "" + params);
        return params;
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Every finish, including the back arrow, plays the slide-down animation, which pairs with the
     * slide-up LoginActivity uses when opening this screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
