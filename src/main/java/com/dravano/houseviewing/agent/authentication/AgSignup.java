/*
 * Registers a new agent account from a form, while tracking the device location in the background.
 * onCreate saves the Android ID, starts RegistrationIntentService and calls getcurrentLocation,
 * which keeps lat/lon up to date until onPause. Tapping sign up runs checkValidation. It shows the
 * first failing rule in a dialog, or shows a loader and calls doSignup. doSignup posts the form
 * fields, saved identifiers and the latest lat/lon to the server on OkHttp's worker thread. It
 * saves the returned ids and tokens there, then moves to the UI thread to hide the loader and show
 * the outcome.
 */
package com.dravano.houseviewing.agent.authentication;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.agent.activity.AgentDocuments;
import com.dravano.houseviewing.databinding.ActivityAgSignupBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.Validation;
import com.dravano.houseviewing.service.RegistrationIntentService;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgSignup extends AppCompatActivity {

    /**
     * One request code serves both the location-settings resolution dialog and the location
     * permission request, so onRequestPermissionsResult never checks which one answered.
     */
    private static final int REQUEST_CHECK_SETTINGS = 101;
    private static final String TAG = "AgSignup ";
    private ActivityAgSignupBinding binding;
    private Context context;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Latest coordinates as decimal strings, written by both location listeners and read once by
     * doSignup. They stay empty until a fix arrives, so a signup sent before any fix posts empty
     * agentLatitude/agentLongitude values.
     */
    private String lat = "", lon = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ag_signup);
        // ANDROID_ID is stored under Shar_DeviceId here so that doSignup can later send it as
        // deviceID without querying the content resolver again.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e(TAG, "android_id: "+android_id);
        SharedPreferenceVariable.savePreferences(AgSignup.this,AppConstant.Shar_DeviceId,android_id);
        context = this;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        getcurrentLocation();
        // Any exception from starting the service is swallowed, so a failure there doesn't stop
        // the signup screen from opening.
        try {
            startService(new Intent(AgSignup.this, RegistrationIntentService.class));
        } catch (Exception e) {
            /* ignore */
        }
        // The login link only closes this screen, returning to whatever activity sits below it in
        // the back stack.
        binding.tvLogin.setOnClickListener(view ->
                {
                    finish();
                }
        );
        binding.llSignup.setOnClickListener(view -> {
            checkValidation();
        });
    }


    /**
     * Works only when fine-location permission is already held: it reads the cached fix, checks
     * the device location settings and starts continuous updates. Without permission it asks for
     * it, and onRequestPermissionsResult calls back here. All results arrive asynchronously, so
     * lat/lon may still be empty when this returns.
     */
    private void getcurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // This one-shot result and the updates below write lat/lon. A null location means no
            // cached fix, and the fields keep their previous values.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    Log.e(TAG, "onSuccess: " + location.getLatitude() + " long " + location.getLongitude());
                    lat = location.getLatitude() + "";
                    lon = location.getLongitude() + "";
                }
            });
            // One high-accuracy request with a 4000 ms fastest interval drives both the settings
            // check and the update subscription, so changing it affects both.
            LocationRequest request = LocationRequest.create();
            request.setFastestInterval(4000);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
            task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    Log.e(TAG, "Task  Success :");
                }
            });
            // A resolvable failure means the settings could be changed by the user, so the system
            // dialog is shown. Failures that can't be resolved are dropped without notice.
            task.addOnFailureListener(this, e -> {
                if (e instanceof ResolvableApiException) {
                    Log.e(TAG, "onFailure: " + e.getMessage());
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(AgSignup.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            });
            // Each update logs the fix and keeps it in lat/lon.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // A batch can hold several fixes. After the loop lat/lon hold the last one in
                    // the list, e.g. a batch of three leaves the third.
                    for (Location location : locationResult.getLocations()) {
                        Log.e(TAG, "onCallback : lat "+location.getLatitude()+" long "+location.getLongitude());
                        lat = location.getLatitude() + "";
                        lon = location.getLongitude() + "";
                    }

                }
            };
            // Looper.myLooper() is the main looper here, because this method runs from onCreate or
            // the permission callback. The location callback therefore also runs on the UI thread.
            fusedLocationClient.requestLocationUpdates(request,locationCallback, Looper.myLooper());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CHECK_SETTINGS);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. For example, a two-letter
     * name reports the name-length message even if the email is also blank. The form passes only
     * when no rule fails; then the loader is shown and doSignup sends the request.
     */
    private void checkValidation() {
        Log.e(TAG, "FCM: "+SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM));

        if (TextUtils.isEmpty(binding.exName.getText().toString())) {
            DialogBox.showDialog(context, "Enter Name");
        } else if (binding.exName.getText().toString().length() < 3) {
            DialogBox.showDialog(context, "Name should be minimum 3 letters");
        } else if (TextUtils.isEmpty(binding.exMobile.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter mobile number");
        } else if (binding.exMobile.getText().toString().length() < 10) {
            // Empty checks trim the text, but length checks use the raw text, so surrounding
            // spaces count toward the minimum. For example, " 12345678 " (10 characters) passes
            // here, yet doSignup sends the trimmed 8 digits.
            DialogBox.showDialog(context, "Mobile number should be minimum 10 digits ");
        } else if (TextUtils.isEmpty(binding.exEmail.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter email id");
        } else if (!Validation.checkEmail(binding.exEmail.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter valid email id");
        } else if (TextUtils.isEmpty(binding.exPass.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter password");
        } else if (binding.exPass.getText().toString().length() < 5) {
            DialogBox.showDialog(context, "Password should be minimum 5 letters");
        } else if (TextUtils.isEmpty(binding.exCPass.getText().toString().trim())) {
            DialogBox.showDialog(context, "Enter confirm password");
        } else if (binding.exCPass.getText().toString().length() < 5) {
            DialogBox.showDialog(context, "Confirm password should be minimum 5 letters");
        } else if (!binding.exCPass.getText().toString().equals(binding.exPass.getText().toString())) {
            // Passwords are compared untrimmed, so "abcde " and "abcde" don't match here, although
            // doSignup would send both as "abcde".
            DialogBox.showDialog(context, "Password & Confirm password not matched");
        }
        else if (binding.exAreaCode.getText().toString().equalsIgnoreCase("")) {
            // Address fields are not trimmed before this emptiness check, so a value made only of
            // spaces passes.
            DialogBox.showDialog(context, "Enter Flat No");
        }
        else if (binding.exStreetName.getText().toString().equalsIgnoreCase("")) {
            DialogBox.showDialog(context, "Enter StreetName");
        }
        else if (binding.exCityName.getText().toString().equalsIgnoreCase("")) {
            DialogBox.showDialog(context, "Enter City ");
        }
        else if (binding.exPostCode.getText().toString().equalsIgnoreCase("")) {
            DialogBox.showDialog(context, "Enter Post Code");
        }
        else {
            // The failure, success, error-message and JSON-error branches of doSignup's callback
            // each hide this loader again.
            DialogBox.showLoader(this);
            doSignup();
        }
    }


    /**
     * Builds the form body from the current field values, the saved device ID and FCM token, and
     * whatever lat/lon the location callbacks last wrote. enqueue runs the callback on OkHttp's
     * background thread, which is why every UI change below goes through runOnUiThread.
     */
    private void doSignup() {
        Log.e(TAG, "FCM : "+SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM));
        OkHttpClient client = new OkHttpClient();
        RequestBody form_body = new FormBody.Builder()
                .add("grant_type", "password")
                .add("client_id","landLord")
                .add("agentMobile",binding.exMobile.getText().toString().trim())
                .add("deviceID",SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_DeviceId))
                .add("mobileType","A")
                .add("device_token",SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM))
                .add("agentName",binding.exName.getText().toString().trim())
                .add("agentEmail",binding.exEmail.getText().toString().trim())
                .add("agentCity",binding.exCityName.getText().toString().trim())
                .add("agentPassword",binding.exPass.getText().toString().trim())
                .add("agentStreetName",binding.exStreetName.getText().toString().trim())
                .add("agentPostcode",binding.exPostCode.getText().toString().trim())
                .add("agentDoorNo",binding.exAreaCode.getText().toString().trim())
                .add("agentType","1")
                .add("device_mode","")
                .add("agentLatitude",lat)
                .add("agentLongitude",lon)
                .build();

        // The endpoint is BASE_SERVICE_URL with "agentRegister" appended directly, so the base
        // value must already end with a path separator.
        Request request = new Request.Builder()
                .url(AppConstant.BASE_SERVICE_URL + "agentRegister")
                .post(form_body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // onFailure covers transport errors such as no connection or a timeout, and the
                // exception's message is shown as is.
                AgSignup.this.runOnUiThread(() -> {
                    DialogBox.hide();
                    DialogBox.showDialog(context,e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is only logged. Success is decided by the "error_type" field
                // inside the JSON body, not by the response code.
                String strResponse = response.body().string().trim();
                Log.e(TAG, "onResponse: " + response.code());
                try {
                    JSONObject jsonObject1 = new JSONObject(strResponse);
                    // An error_type of "201" counts as success. The ids and tokens come from the
                    // nested "response" object, and optString stores "" for any missing key
                    // instead of throwing. These preferences are written on the worker thread
                    // before the UI thread is touched.
                    if (jsonObject1.getString("error_type").equalsIgnoreCase("201")) {
                        JSONObject finaljsonObject = jsonObject1.getJSONObject("response");
                        SharedPreferenceVariable.savePreferences(AgSignup.this,AppConstant.Shar_LandLordId,finaljsonObject.optString("agentId"));
                        SharedPreferenceVariable.savePreferences(AgSignup.this,AppConstant.Shar_Landlordname,finaljsonObject.optString("agentName"));
                        SharedPreferenceVariable.savePreferences(AgSignup.this,AppConstant.Shar_AccessToken,finaljsonObject.optString("access_token"));
                        SharedPreferenceVariable.savePreferences(AgSignup.this,AppConstant.Shar_refresh_token,finaljsonObject.optString("refresh_token"));
                        // Records the saved session as an agent session, alongside the id and
                        // tokens just stored.
                        SharedPreferenceVariable.savePreferences(AgSignup.this,AppConstant.KEY_USERTYPE,AppConstant.KEY_AGENT);

                        AgSignup.this.runOnUiThread(() -> {
                            DialogBox.hide();
                            AlertDialog.Builder alertDialog =
                                    new AlertDialog.Builder(context, R.style.MyDialogTheme);
                            alertDialog.setMessage(jsonObject1.optString("message"))
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                        // NEW_TASK with CLEAR_TASK empties the task, so pressing
                                        // back from AgentDocuments can't return to this screen or
                                        // earlier ones.
                                        startActivity(new Intent(AgSignup.this, AgentDocuments.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        finish();
                                    });
                            AlertDialog dialog = alertDialog.create();
                            dialog.show();
                            // getButton returns the button only after show(), which is why the
                            // colour is applied after the dialog is displayed.
                            Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            btn.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                        });
                    } else {

                        // Any other error_type shows the server's message. If "message" is
                        // missing, getString throws, the exception is only printed, and no dialog
                        // appears.
                        AgSignup.this.runOnUiThread(() -> {
                            DialogBox.hide();
                            try {
                                DialogBox.showDialog(context, jsonObject1.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that isn't valid JSON, or a success reply without the "response"
                    // object, only hides the loader, with no message to the user.
                    AgSignup.this.runOnUiThread(DialogBox::hide);
                }
            }
        });
    }

    /**
     * A grant re-enters getcurrentLocation to start tracking. After a denial that still allows a
     * rationale, getcurrentLocation runs again and repeats the request. A denial without rationale
     * ends here, so lat/lon keep their current values.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getcurrentLocation();
            } else {
                Toast.makeText(this, "Give Location Permision", Toast.LENGTH_SHORT).show();
                getcurrentLocation();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getcurrentLocation();
        }
    }

    /**
     * locationCallback stays null when permission was never held, and the null check avoids
     * removing updates that were never started.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
}
