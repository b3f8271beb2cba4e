/*
 * Lets a landlord or agent set a new password at the end of the reset flow. It reads the email, a
 * reset key and the agent marker from the launching intent, and each password field has an eye
 * icon that toggles hidden and visible text. Update runs checkValidations, which stops at the
 * first failing check. changePassword then posts to the agent or landlord reset endpoint. A 200
 * error_type opens SuccessPasswordChange with the same type; any other code, or an unreadable
 * body, shows a dialog.
 */
package com.dravano.houseviewing.landlord.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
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
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class is used to set ResetPassword of Landlord account
 */
public class ResetPassword extends AppCompatActivity implements View.OnClickListener {
    private EditText exNew, exConfirm;
    private ImageView ivEyeN, ivEyeC;
    /**
     * These start empty but are overwritten from the bundle. Bundle.getString returns null for a
     * missing key, which is why type is null-checked wherever it is used.
     */
    private String emailId = "", lordKey = "", type = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetpass);
        initComponents();
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the empty defaults remain, so the landlord endpoint and the lordKey
        // parameter are used.
        if (bundle != null) {
            emailId = bundle.getString("emailid");
            lordKey = bundle.getString("lordKey");
            type = bundle.getString(AppConstant.KEY_AGENT);


        }
        Log.e("Reset Pass ", "getIntentData:type  " + type);
    }

    private void initComponents() {
        Button btnUpdate = findViewById(R.id.btnUpdate);
        exNew = findViewById(R.id.exNew);
        exConfirm = findViewById(R.id.exConfirm);
        ivEyeN = findViewById(R.id.ivEyeN);
        ivEyeC = findViewById(R.id.ivEyeC);
        ImageView ivBack = findViewById(R.id.ivBack);
        btnUpdate.setOnClickListener(this);
        ivEyeN.setOnClickListener(this);
        ivEyeC.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpdate:
                checkValidations();
                break;
            case R.id.ivEyeN:
                // The state is read from the icon. If ic_eye is showing, the click reveals the
                // text and switches to ic_uneye; otherwise it masks the text again and restores
                // ic_eye.
                if (ivEyeN.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_eye).getConstantState()) {
                    // Changing the transformation method can move the cursor, so the selection is
                    // saved first and restored afterwards.
                    int start = exNew.getSelectionStart();
                    int end = exNew.getSelectionEnd();
                    ivEyeN.setImageDrawable(getResources().getDrawable(R.drawable.ic_uneye));
                    exNew.setTransformationMethod(null);
                    exNew.setSelection(start, end);

                } else {
                    int start = exNew.getSelectionStart();
                    int end = exNew.getSelectionEnd();
                    ivEyeN.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    exNew.setTransformationMethod(new PasswordTransformationMethod());
                    exNew.setSelection(start, end);

                }
                break;
            case R.id.ivEyeC:
                // Same toggle as the new-password eye, applied to the confirm field.
                if (ivEyeC.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_eye).getConstantState()) {
                    int start = exConfirm.getSelectionStart();
                    int end = exConfirm.getSelectionEnd();
                    ivEyeC.setImageDrawable(getResources().getDrawable(R.drawable.ic_uneye));
                    exConfirm.setTransformationMethod(null);
                    exConfirm.setSelection(start, end);

                } else {
                    int start = exConfirm.getSelectionStart();
                    int end = exConfirm.getSelectionEnd();
                    ivEyeC.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    exConfirm.setTransformationMethod(new PasswordTransformationMethod());
                    exConfirm.setSelection(start, end);

                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void checkValidations() {
        // Both fields are trimmed before every check, so a new password "abc" and a confirmation "
        // abc " match and pass.
        if (TextUtils.isEmpty(exNew.getText().toString().trim())) {
            DialogBox.showDialog(this, "Enter new password");
        } else if (exNew.getText().toString().trim().length() < 3) {
            DialogBox.showDialog(this, "Password must be minimum 3 letters");
        } else if (TextUtils.isEmpty(exConfirm.getText().toString().trim())) {
            DialogBox.showDialog(this, "Enter confirm password");
        } else if (exConfirm.getText().toString().trim().length() < 3) {
            DialogBox.showDialog(this, "Confirm Password must be minimum 3 letters");
        } else if (!exConfirm.getText().toString().trim().equals(exNew.getText().toString().trim())) {
            DialogBox.showDialog(this, "Confirm password & New password not matched");
        } else if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            DialogBox.showLoader(this);
            // A non-null, non-empty type means the agent flow, matching the choice made in
            // getParams_2.
            if (type != null && !type.equalsIgnoreCase("")) {
                changePassword(AppConstant.KEY_RESET_AGENT_PASSWORD);
            } else {
                changePassword(AppConstant.KEY_RESET_PASSWORD);
            }
        }

    }

    private void changePassword(String url) {
        VolleyUtils.POST_METHOD(this, url, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(ResetPassword.this, message);
            }

            @Override
            public void onResponse(Object response) {
                Log.e("ResetPass", response.toString());
                try {
                    // The loader is hidden before parsing, so it closes even when the body is not
                    // JSON and the catch shows NETWORK_ERROR.
                    DialogBox.hide();

                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Only 200 counts as success here, while ForgotPassword also accepts 201.
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        // This screen is not finished, so it stays in the back stack behind
                        // SuccessPasswordChange, which receives the same type.
                        startActivity(new Intent(ResetPassword.this, SuccessPasswordChange.class)
                        .putExtra(AppConstant.KEY_AGENT,type));
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    } else {
                        DialogBox.showDialog(ResetPassword.this, jsonObject.optString("message"));
                    }
                } catch (Exception ignored) {
                    DialogBox.showDialog(ResetPassword.this, AppConstant.NETWORK_ERROR);
                }

            }
        });
    }

    /**
     * The email and password come from the intent and the new-password field, alongside the same
     * grant type and client id constants used at login.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("emailId", emailId);
        // The reset key from the intent goes under agentKey for agents and under lordKey for
        // landlords; lordKey holds it in both cases.
        if (type != null && !type.equalsIgnoreCase("")) {
            params.put("agentKey", lordKey);
        } else {
            params.put("lordKey", lordKey);
        }
        params.put(AppConstant.CONST_GRANT_TYPE, AppConstant.CONST_GRANT_TYPE_PASSWORD);
        params.put(AppConstant.CONST_CLIENT_ID, AppConstant.CONST_CLIENT_ID_NAME);
        params.put("password", exNew.getText().toString().trim());
        // Only the keys are logged, the values include the password and reset key
        Log.e("ResetPass", params.keySet().toString());
        return params;
    }


}
