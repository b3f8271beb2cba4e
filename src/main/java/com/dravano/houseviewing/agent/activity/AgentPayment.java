/*
 * Lets an agent view and update the bank account used for payments. onCreate first loads any saved
 * details from the server when a network is available, then initializeView wires the click
 * handlers and fills mCountryListFinal from the country.json asset. onClick routes each tap. The
 * country field opens the country code dialog on spinner_country, back finishes the screen,
 * history slides in AgentPaymentHistory, and submit validates the form before posting it. Both
 * requests show a loader that every callback dismisses. countryCode and exCountry are public
 * static, so they are shared across instances and reachable from outside the activity.
 */
package com.dravano.houseviewing.agent.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.AgentpaymentBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.hh20.CountryCodeDialog;
import com.dravano.houseviewing.hh20.CountryCodePicker;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.CountryDao;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentPayment extends AppCompatActivity implements View.OnClickListener {
    /**
     * Sent as the "country" parameter on submit. The default applies until something assigns a new
     * value, and being static it keeps that value across activity instances.
     */
    public static String countryCode = "228";
    /**
     * Assigned in initializeView from findViewById, so it refers to the same view that
     * binding.exCountry exposes.
     */
    public static EditText exCountry;
    Popup popup;
    /**
     * Rebuilt from the asset on every jsonParser call.
     */
    public ArrayList<CountryDao> mCountryListFinal;
    public CountryCodePicker spinner_country;
    private AgentpaymentBinding binding;
    private String selectedCountry = "United Kingdom";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.agentpayment);


        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            DialogBox.showLoader(this);
            // The request starts before initializeView runs. Its callback writes only to binding
            // fields, which exist from the setContentView call above.
            getBankDetails();
        }


        initializeView();
    }

    private void initializeView() {

        // These two views are looked up with findViewById rather than through binding, which gives
        // the static field and the dialog a plain view reference.
        spinner_country = findViewById(R.id.spinner_country);
        exCountry = findViewById(R.id.exCountry);

        binding.ivBack.setOnClickListener(this);
        binding.llSubmit.setOnClickListener(this);
        binding.ivHistory.setOnClickListener(this);
        exCountry.setOnClickListener(this);

        jsonParser();
    }


    public void jsonParser() {

        // A fresh list each time, so calling jsonParser again replaces the entries instead of
        // appending duplicates.
        mCountryListFinal = new ArrayList<>();

        try {
            JSONArray m_jArry = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                // getJSONObject throws if an element is not an object. The catch then leaves the
                // entries that were already added in the list.
                mCountryListFinal.add(new CountryDao(jo_inside));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. It
     * returns null if opening or reading throws an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getApplication().getAssets().open("country.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            StatusBarcolor.setStatusbarColor(this);
            IntentFilter filter = new IntentFilter("my.action.string");
            if (popup == null) {
                popup = new Popup();
                ContextCompat.registerReceiver(this, popup, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exCountry:

                try {
                    // The dialog is opened on spinner_country, not on the tapped exCountry view.
                    // Any exception is only logged, so a failed open leaves the screen as it was.
                    CountryCodeDialog.openCountryCodeDialog(spinner_country);
                } catch (Exception e) {
                    Log.e("Ex", e.toString());
                }
                break;

            case R.id.ivBack:
                finish();
                break;

            case R.id.ivHistory:

                Intent intent = new Intent(this, AgentPaymentHistory.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_slide_from_bottom, R.anim.activity_stay);

                break;

            case R.id.llSubmit:

                // Checks run in order: holder name, account number, sort code present, then sort
                // code length. Only the first failure is shown. All are checked after trimming.
                if (TextUtils.isEmpty(binding.exAccountHolderName.getText().toString().trim())) {
                    DialogBox.showDialog(this, "Enter Account Holder Name");
                } else if (TextUtils.isEmpty(binding.exAccNumber.getText().toString().trim())) {
                    DialogBox.showDialog(this, "Enter Account Number");
                } else if (TextUtils.isEmpty(binding.exSortCode.getText().toString().trim())) {
                    DialogBox.showDialog(this, "Enter Short Code");
                }else if (binding.exSortCode.getText().toString().trim().length()<6){
                    DialogBox.showDialog(this, "Enter 6 digits Short Code");
                } else {
                    if (!IsNetworkAvailable.isNetworkAvailable(this)) {
                        DialogBox.showInternetDialog(this);
                    } else {
                        DialogBox.showLoader(this);
                        submitDetails();
                    }
                }
                break;

            default:
        }
    }

    private void submitDetails() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_AGENT_SUBMIT_BANK_DETAILS, params(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentPayment.this, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    Log.e("Respjsne", response.toString());

                    JSONObject jsonObject = new JSONObject(response.toString());
                    // On success the fields are cleared, so the form is empty after the
                    // confirmation message.
                    if (jsonObject.optInt("error_type") == 200) {
                        DialogBox.hide();
                        DialogBox.showDialog(AgentPayment.this, jsonObject.optString("message"));
                        binding.exSortCode.setText("");
                        binding.exAccNumber.setText("");
                        binding.exAccountHolderName.setText("");
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(AgentPayment.this, jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    DialogBox.hide();
                    DialogBox.showDialog(AgentPayment.this, AppConstant.NETWORK_ERROR);
                }
            }
        });
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("accountHolderName", binding.exAccountHolderName.getText().toString().trim());
        params.put("accountNumber", binding.exAccNumber.getText().toString().trim());
        params.put("shortCode", binding.exSortCode.getText().toString().trim());
        // The country comes from the static countryCode, not from the text in exCountry, so the
        // two can differ.
        params.put("country", countryCode);

        return params;
    }

    private void getBankDetails() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_AGENT_BANK_DETAILS, getBankparams(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentPayment.this, message);
            }

            @Override
            public void onResponse(Object response) {
                try {

                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt also converts a numeric string, so both 200 and "200" count as
                    // success here.
                    if (jsonObject.optInt("error_type") == 200) {
                        DialogBox.hide();
                        // Expects a nested "response" object. The country text is filled from
                        // accountCountry, but countryCode is not changed, so a later submit still
                        // sends the current static value.
                        JSONObject response1 = jsonObject.optJSONObject("response");
                        binding.exAccountHolderName.setText(response1.optString("accountHolderName"));
                        binding.exAccNumber.setText(response1.optString("accountNumber"));
                        binding.exSortCode.setText(response1.optString("accountShortCode"));
                        binding.exCountry.setText(response1.optString("accountCountry"));
                    } else {
                        // A non-200 reply only hides the loader, with no dialog, so the form stays
                        // empty for a first-time entry.
                        DialogBox.hide();

                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Returns an empty map, so the bank-details request sends no body fields.
     */
    private Map<String, String> getBankparams() {
        return new HashMap<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Unregisters the receiver that onResume may have registered. The try absorbs the
            // exception thrown when nothing was registered.
            unregisterReceiver(popup);
        } catch (Exception r) {

        }

    }
}
