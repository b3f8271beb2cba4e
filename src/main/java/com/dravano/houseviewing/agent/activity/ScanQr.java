/*
 * Scans a QR code with the camera, posts its text to the agent property QR endpoint, and returns
 * it to the caller on success. onCreate builds a full-screen ZXingScannerView and restores flash,
 * auto-focus and camera id. Each onResume runs the permission check, which starts the camera with
 * this activity as result handler, and onPause stops it. handleResult stores the scanned text in
 * uuID, stops the camera and, when online, shows a loader and calls sendToken, whose response
 * either finishes with RESULT_OK and a "UUID" extra or shows the server's message. A Popup
 * receiver is registered once per instance in onResume and unregistered in onDestroy.
 */
package com.dravano.houseviewing.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.PermissionUtil;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;

public class ScanQr extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private static final int REQUEST_CAMERA = 1;
    private ZXingScannerView mScannerView;
    private final int REQUEST_CODE_CAMERA_PERMISSION = 10;
    private Context context;

    private static final String FLASH_STATE = "FLASH_STATE";
    private static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";
    private static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    private static final String CAMERA_ID = "CAMERA_ID";
    String lastScannedCode = "";
    Popup popup;
    /**
     * uuID holds the text of the last scan and is what the success path returns; price comes from
     * the launching intent's "price" extra and stays "" without extras.
     */
    String uuID = "", price = "";
    ZXingScannerView.ResultHandler resultHandler;

    private boolean mFlash;
    private boolean mAutoFocus;
    private ArrayList<Integer> mSelectedIndices;
    /**
     * -1 is the value passed to startCamera when no camera id has been saved; it is kept across
     * recreation through onSaveInstanceState.
     */
    private int mCameraId = -1;
    /**
     * Set once the permission has been requested; it is not saved in the state bundle, so a
     * recreated activity may ask again.
     */
    private boolean cameraAsked;
    private static int camId;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;

        // getExtras is null when the activity is started without extras, so price keeps its ""
        // default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            price = bundle.getString("price");
        }
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);

        // A non-null state means recreation, so the saved camera settings are read back; the
        // defaults passed here match the else branch, with auto-focus on and flash off.
        if (state != null) {
            mFlash = state.getBoolean(FLASH_STATE, false);
            mAutoFocus = state.getBoolean(AUTO_FOCUS_STATE, true);
            mSelectedIndices = state.getIntegerArrayList(SELECTED_FORMATS);
            mCameraId = state.getInt(CAMERA_ID, -1);
        } else {
            mFlash = false;
            mAutoFocus = true;
            mSelectedIndices = null;
            mCameraId = -1;
        }
    }

    /**
     * Runs from every onResume because onPause always stops the camera. On API 23+ without camera
     * permission it only requests the permission: the first time, and after a denial only while
     * the system would still show its dialog. The permission dialog pauses the activity, so the
     * onResume that follows calls this again.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.isCameraPermissionGranted(this)) {
                initCamera();
            } else if (!cameraAsked || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                cameraAsked = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
            }
        } else initCamera();

    }

    private void initCamera() {
        // The handler is set again on every start so decoded codes reach handleResult after each
        // pause and resume.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera(mCameraId);
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(mAutoFocus);
    }


    /**
     * Posts only when a network is available; the body is the single field built by getParams, and
     * the response decides between returning a result and showing a message.
     */
    public void sendToken(String uuID) {
        if (IsNetworkAvailable.isNetworkAvailable(this)) {
            VolleyUtils.POST_METHOD(ScanQr.this, AppConstant.KEY_AGENT_PROPERTY_QR, getParams(uuID), new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    DialogBox.hide();
                    DialogBox.showDialog(ScanQr.this, message);
                }

                @Override
                public void onResponse(Object response) {
                    DialogBox.hide();
                    Log.e("RScan", response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());

                        // Success is the string "200", compared ignoring case. A missing field
                        // gives "" from optString and takes the failure branch, which shows the
                        // message and finishes without setting a result when Ok is tapped.
                        if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                            Intent returnIntent = new Intent();
                            // Reads the field set by handleResult rather than the parameter; when
                            // called from handleResult both hold the same scanned text.
                            returnIntent.putExtra("UUID", ScanQr.this.uuID);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        } else {
                            DialogBox.showDialogtoFinishActity(ScanQr.this, jsonObject.optString("message"), true);
                        }

                    } catch (Exception e) {

                    }
                }
            });
        }

    }


    /**
     * Wraps the scanned text under the key "propertyQRCode", which is the whole request body.
     */
    public Map<String, String> getParams(String uuID) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("propertyQRCode", uuID);
        return stringStringMap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume because onPause stopped the camera; this is what restarts
        // scanning.
        checkPermissions();
        try {
            StatusBarcolor.setStatusbarColor(ScanQr.this);
            IntentFilter intentFilter = new IntentFilter("my.action.string");
            // The null check keeps the receiver from being registered twice across resumes;
            // RECEIVER_NOT_EXPORTED limits it to broadcasts of "my.action.string" sent from inside
            // the app.
            if (popup == null) {
                popup = new Popup();
                ContextCompat.registerReceiver(this, popup, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean(FLASH_STATE, mFlash);
        state.putBoolean(AUTO_FOCUS_STATE, mAutoFocus);
        state.putIntegerArrayList(SELECTED_FORMATS, mSelectedIndices);
        state.putInt(CAMERA_ID, mCameraId);
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.e("TAG", rawResult.getText());
        Log.v("TAG", rawResult.getBarcodeFormat().toString());

        uuID = rawResult.getText();
        // Stopping the camera prevents further decodes while the request is in flight; scanning
        // starts again only on the next onResume.
        mScannerView.stopCamera();
        // When offline only the internet dialog is shown and no request is made.
        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            DialogBox.showLoader(this);
            sendToken(uuID);
        }
        resultHandler = this;
    }


    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity without setting a result; the item is still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because unregisterReceiver throws when the receiver was never registered,
            // for example when the activity is destroyed before its first onResume.
            unregisterReceiver(popup);
        } catch (Exception e) {

        }
    }
}
