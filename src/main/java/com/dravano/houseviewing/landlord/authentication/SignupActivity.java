/*
 * Registers a new landlord account from a full-screen form and, on success, stores the returned
 * identity and tokens and opens the landlord main screen. onCreate saves the device's Android ID
 * into shared preferences, and getParams_2 later reads it back as the deviceID field together with
 * the saved FCM token. Two option buttons set keyType; choosing the local-business option fetches
 * the businesses for the entered postcode into a list, and getType records which one is picked.
 * Pressing signup runs checkValidation, which shows the loader and calls doSignup only when every
 * field check passes; doSignup hides the loader in both of its callbacks.
 */
package com.dravano.houseviewing.landlord.authentication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterBusinessList;
import com.dravano.houseviewing.databinding.LandlordsignupBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.Hide_ShowKeyboard;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.Validation;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.dravano.houseviewing.model.BusinessList;
import com.dravano.houseviewing.service.RegistrationIntentService;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignupActivity extends AppCompatActivity implements View.OnClickListener {

    private Context context;
    /**
     * exDoorNo is bound to the view whose id is exAreaCode. The address fields are sent as typed,
     * and checkValidation never checks them.
     */
    private EditText exName, exMobile, exEmail, exPass, exCPass, exDoorNo, exStreetName, exCityName, exPostCode;
    private LinearLayout llSignup;
    private TextView tvLogin;
    private LandlordsignupBinding binding;
    private static final String TAG = "SignUp ";
    // "1": managed by myself, "2": managed by a local business
    String keyType = "1";
    /**
     * Holds the business chosen through getType. It is sent as businessId on every signup and is
     * reset to empty whenever the self-managed option becomes checked.
     */
    String busineessId = "";
    AdapterBusinessList adap;
    /**
     * Reused across lookups. getBusinessList clears it before refilling it, so repeated postcode
     * lookups do not stack old entries.
     */
    ArrayList<BusinessList> mBusinessList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before any content is set, because Android
        // throws if requestFeature runs after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.landlordsignup);
        context = this;
        try {
            // Starts the registration service before the form is used. Any exception from starting
            // it is ignored, so the screen still opens.
            startService(new Intent(this, RegistrationIntentService.class));
        } catch (Exception e) {

        }
        // ANDROID_ID is the per-device id from the system secure settings. It is stored here so
        // that getParams_2 can read it back as deviceID.
        SharedPreferenceVariable.savePreferences(this, AppConstant.Shar_DeviceId,
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        init();
    }

    private void init() {
        exName = findViewById(R.id.exName);
        exMobile = findViewById(R.id.exMobile);
        exEmail = findViewById(R.id.exEmail);
        exPass = findViewById(R.id.exPass);
        exCPass = findViewById(R.id.exCPass);
        exDoorNo = findViewById(R.id.exAreaCode);
        exStreetName = findViewById(R.id.exStreetName);
        exCityName = findViewById(R.id.exCityName);
        exPostCode = findViewById(R.id.exPostCode);
        llSignup = findViewById(R.id.llSignup);
        tvLogin = findViewById(R.id.tvLogin);

        llSignup.setOnClickListener(this);
        tvLogin.setOnClickListener(this);


        // Each option listener acts only when its button becomes checked. Unchecking one button
        // from inside the other's listener therefore fires a listener that does nothing, and the
        // pair cannot bounce back and forth.
        binding.rbMySelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Choosing self-management clears any chosen business and hides the list, so a
                // business picked earlier is not sent with keyType "1".
                if (b) {
                    binding.rbLocal.setChecked(false);
                    keyType = "1";
                    busineessId = "";
                    binding.rvBusiness.setVisibility(View.GONE);
                }
            }
        });

        binding.rbLocal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    // The business lookup is keyed on the postcode. Without one, the choice is
                    // undone and the user is asked for a postcode.
                    if (!TextUtils.isEmpty(binding.exPostCode.getText().toString().trim())){
                        binding.rbMySelf.setChecked(false);
                        keyType = "2";
                        binding.rvBusiness.setVisibility(View.VISIBLE);
                        // When offline, the choice falls back to self-managed. Checking rbMySelf
                        // fires its listener, which clears the business id and hides the list that
                        // was just made visible.
                        if (!IsNetworkAvailable.isNetworkAvailable(SignupActivity.this)) {
                            binding.rbLocal.setChecked(false);
                            binding.rbMySelf.setChecked(true);
                            keyType = "1";
                        } else {
                            // The loader shown here is hidden by getBusinessList on success, on a
                            // parse failure and on a request error.
                            DialogBox.showLoader(SignupActivity.this);
                            getBusinessList();
                        }
                    }else {
                        binding.rbLocal.setChecked(false);
                        binding.rbMySelf.setChecked(true);
                        keyType = "1";
                        binding.rvBusiness.setVisibility(View.GONE);
                        DialogBox.showDialog(SignupActivity.this, "Enter Postcode");
                    }

                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the signup button and the login link are registered with this listener, in init.
        switch (view.getId()) {
            case R.id.llSignup:
                checkValidation();
                break;

            case R.id.tvLogin:
                // finish removes the signup screen, so going back from the login screen does not
                // return here.
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                break;
        }
    }


    private void checkValidation() {

        Log.e(TAG, "Land FMC: " + SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM));

        // Checks run in order and stop at the first failure, so each press shows at most one
        // message. The length checks measure the text as typed, with spaces included, while the
        // emptiness checks for mobile, email and passwords use the trimmed text.
        if (TextUtils.isEmpty(exName.getText().toString())) {
            DialogBox.showDialog(context, "Enter Name");
        } else if (exName.getText().toString().length() < 3) {
            DialogBox.showDialog(context, "Name should be minimum 3 letters");
        } else if (TextUtils.isEmpty(exMobile.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter mobile number");
        } else if (exMobile.getText().toString().length() < 10) {
            DialogBox.showDialog(context, "Mobile number should be minimum 10 digits ");

        } else if (TextUtils.isEmpty(exEmail.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter email id");
        } else if (!Validation.checkEmail(exEmail.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter valid email id");
        } else if (TextUtils.isEmpty(exPass.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter password");
        } else if (exPass.getText().toString().length() < 5) {
            DialogBox.showDialog(context, "Password should be minimum 5 letters");
        } else if (TextUtils.isEmpty(exCPass.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter confirm password");
        } else if (exCPass.getText().toString().length() < 5) {
            DialogBox.showDialog(context, "Confirm password should be minimum 5 letters");
        } else if (!exCPass.getText().toString().equalsIgnoreCase(exPass.getText().toString())) {
            DialogBox.showDialog(context, "Password & Confirm password not matched");
        } else {
            // The loader stays up until one of doSignup's callbacks hides it.
            DialogBox.showLoader(this);
            doSignup();
        }
    }


    private void doSignup() {
        // getParams_2 runs once, when the call is made, so the request carries the form, keyType
        // and busineessId as they are at that moment.
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_REGISTER, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // An error_type of "201" marks a created account. Any other code shows the
                    // server's message and leaves the user on the form.
                    if (jsonObject.optString("error_type").equalsIgnoreCase("201")) {
                        final JSONObject jResponse = jsonObject.optJSONObject("response");
                        // The new landlord's id, access token, refresh token and name are saved
                        // before the dialog appears, so they are already stored by the time the
                        // main screen opens.
                        SharedPreferenceVariable.savePreferences(SignupActivity.this, AppConstant.Shar_LandLordId, jResponse.optString("lordId"));
                        SharedPreferenceVariable.savePreferences(SignupActivity.this, AppConstant.Shar_AccessToken, jResponse.optString("access_token"));
                        SharedPreferenceVariable.savePreferences(SignupActivity.this, AppConstant.Shar_refresh_token, jResponse.optString("refresh_token"));
                        SharedPreferenceVariable.savePreferences(SignupActivity.this, AppConstant.Shar_Landlordname, jResponse.optString("lordName"));

                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
                        // The dialog cannot be cancelled, so its only exit is Ok, which opens the
                        // main screen.
                        builder.setMessage(jsonObject.optString("message")).setCancelable(false)
                                .setPositiveButton("Ok", (dialog, id) -> {
                                    dialog.dismiss();
                                    // NEW_TASK combined with CLEAR_TASK drops every earlier
                                    // screen, so going back from the main screen cannot reach
                                    // signup or login.
                                    startActivity(new Intent(SignupActivity.this, Main_Activity_Lord.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                });
                        final AlertDialog alert = builder.create();
                        alert.show();
                        // The dialog's button exists only after show, which is why its colour is
                        // set after alert.show().
                        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                context.getResources().getColor(R.color.colorPrimaryDark));
                    } else {
                        DialogBox.showDialog(SignupActivity.this, jsonObject.optString("message"));
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }


    /**
     * Builds the signup body from the trimmed form fields, the stored device id and FCM token, and
     * the current keyType and busineessId. businessId is an empty string unless a business was
     * picked.
     */
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.CONST_GRANT_TYPE, AppConstant.CONST_GRANT_TYPE_PASSWORD);
        params.put(AppConstant.CONST_CLIENT_ID, AppConstant.CONST_CLIENT_ID_NAME);
        params.put("mobile", exMobile.getText().toString().trim());
        params.put("deviceID", SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_DeviceId));
        params.put("mobileType", "A");
        params.put("device_token", SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM));
        params.put("name", exName.getText().toString().trim());
        params.put("email", exEmail.getText().toString().trim());
        params.put("city", exCityName.getText().toString().trim());
        params.put("password", exPass.getText().toString().trim());
        params.put("streetName", exStreetName.getText().toString().trim());
        params.put("postcode", exPostCode.getText().toString().trim());
        params.put("doorNo", exDoorNo.getText().toString().trim());
        params.put("type", "1");
        params.put("keyType",keyType);
        params.put("businessId",busineessId);
        // Log without the password
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("password");
        Log.e("ParamSignup", "" + logParams);
        return params;
    }

    /**
     * Posts the trimmed postcode and shows the returned businesses in rvBusiness. It is called
     * only from rbLocal's listener, after that listener has shown the loader.
     */
    private void getBusinessList() {
        Hide_ShowKeyboard.hideSoftKeyboard(SignupActivity.this);
        VolleyUtils.POST_METHOD(SignupActivity.this, AppConstant.KEY_GET_BUSINESSLIST, getBusinessParams(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(SignupActivity.this, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    Log.e("BuisnesSList", response.toString());
                    JSONObject json = new JSONObject(response.toString());
                    // If the response lacks the response object or the businessList array, this
                    // throws before the list is cleared. The catch then only hides the loader, and
                    // the previous entries stay.
                    JSONArray array = json.optJSONObject("response").optJSONArray("businessList");
                    mBusinessList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        String businessId = object.optString("businessId");
                        String businessName = object.optString("businessName");
                        String businessDoorNo = object.optString("businessDoorNo");
                        String businessStreetName = object.optString("businessStreetName");
                        String businessCity = object.optString("businessCity");
                        String businessPostcode = object.optString("businessPostcode");

                        BusinessList list = new BusinessList(businessId, businessName, businessDoorNo, businessStreetName, businessCity,
                                businessPostcode);
                        mBusinessList.add(list);
                    }
                    // A new adapter and layout manager are attached after every successful lookup,
                    // rather than the existing adapter being refreshed.
                    adap = new AdapterBusinessList(SignupActivity.this, mBusinessList);
                    binding.rvBusiness.setLayoutManager(new LinearLayoutManager(SignupActivity.this, LinearLayoutManager.VERTICAL, false));
                    binding.rvBusiness.setAdapter(adap);
                    adap.notifyDataSetChanged();
                    DialogBox.hide();
                } catch (Exception e) {
                    DialogBox.hide();
                }
            }
        });
    }

    public Map<String, String> getBusinessParams() {
        Map<String, String> params = new HashMap<>();
        params.put("postcode", exPostCode.getText().toString().trim());
        Log.e("ParamsBusiness", "" + params);
        return params;
    }

    /**
     * Records the chosen business id for the next signup request. The self-managed option's
     * listener resets it to empty.
     */
    public void getType(String Id){
        Log.e("Id",Id);
        busineessId = Id;
    }
}
