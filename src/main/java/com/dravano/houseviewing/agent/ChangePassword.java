/*
 * Lets a signed-in user change their password. The save button checks the old, new and confirm
 * fields in order and stops at the first failure with a toast. When all checks pass and the device
 * is online, it sends the change to either the agent or the landlord endpoint, chosen by the
 * stored user type. changePas shows a loader, posts the current and new passwords, and shows the
 * server's message in a dialog, whether or not the change succeeded. onResume sets the status bar
 * colour and registers a Popup broadcast receiver once, and onDestroy unregisters it.
 */
package com.dravano.houseviewing.agent;

import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.ActivityChangePasswordBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.PubNubs;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {

    private ActivityChangePasswordBinding binding;
    MediaPlayer mediaPlayer;
    int endTime = 250;
    int myProgress = 0; // current progress
    int progress;
    private PubNubs pubNubs;
    CountDownTimer countDownTimer ;
    Popup popup;
    private static final String TAG = "ChangePassword ";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ChangePassword.this, R.layout.activity_change_password);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });


        // The checks run in order: old password present, old at least 4 characters, new present,
        // new at least 4, new equals confirm, then network. Only the first failure is reported.
        binding.btnSave.setOnClickListener(view -> {
            // Text is trimmed first, so a field holding only spaces counts as empty.
            if (binding.oldPass.getText().toString().trim().equalsIgnoreCase("")){
                Toast.makeText(this, "Enter "+binding.oldPass.getHint().toString(), Toast.LENGTH_SHORT).show();
            }else if (binding.oldPass.getText().toString().trim().length()<4){
                Toast.makeText(this, "Enter 4 Digit "+binding.oldPass.getHint().toString(), Toast.LENGTH_SHORT).show();
            }
            else if (binding.newPass.getText().toString().trim().equalsIgnoreCase("")){
                Toast.makeText(this, "Enter "+binding.newPass.getHint().toString(), Toast.LENGTH_SHORT).show();
            }else if (binding.newPass.getText().toString().trim().length()<4){
                Toast.makeText(this, "Enter 4 Digit "+binding.newPass.getHint().toString(), Toast.LENGTH_SHORT).show();
            }else if (!binding.newPass.getText().toString().trim().equals(binding.confimPass.getText().toString().trim())){
                Toast.makeText(this, "Enter Same confirm Password", Toast.LENGTH_SHORT).show();
            }
            else if (!IsNetworkAvailable.isNetworkAvailable(ChangePassword.this)) {
                DialogBox.showInternetDialog(ChangePassword.this);
            } else {
                // Only a stored user type equal to the agent constant (ignoring case) uses the
                // agent endpoint; every other value goes to the landlord endpoint.
                if (SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.KEY_USERTYPE).equalsIgnoreCase(AppConstant.KEY_AGENT)) {
                    changePas(AppConstant.KEY_AGENT_CHANGEPASS);
                }else {
                    changePas(AppConstant.KEY_LANDLORD_CHANGEPASS);
                }
            }
        });
    }

    private void changePas(String url) {
        Log.e(TAG, "changePas: "+url );
        // The loader is shown once per request and hidden at the start of both callbacks.
        DialogBox.showLoader(ChangePassword.this);
        VolleyUtils.POST_METHOD(this,url, getParams_1(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(ChangePassword.this, message);

            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e("ResProgile", response.toString());
                try {
                    JSONObject objectResponse = new JSONObject(response.toString());
                    // Both branches show the server's "message". getString throws if that key is
                    // absent; the catch then only logs it, so the user sees nothing after the
                    // loader closes.
                    if (objectResponse.optString("error_type").equalsIgnoreCase("200")) {

                        DialogBox.showDialog(ChangePassword.this,objectResponse.getString("message"));
                    } else {
                        DialogBox.showDialog(ChangePassword.this,objectResponse.getString("message"));
                    }
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }
            }
        });

    }

    /**
     * Reads the fields when the request is built, so the values are the ones that just passed
     * validation.
     */
    private Map<String, String> getParams_1() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPassword", binding.oldPass.getText().toString().trim());
        // newPassword is read from the confirm field, which the save check has matched to the new
        // field exactly.
        params.put("newPassword", binding.confimPass.getText().toString().trim());
        return params;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item finishes the activity but still passes through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
            // Only broadcasts with the action "my.action.string" reach the Popup.
            IntentFilter filter = new IntentFilter("my.action.string");
            if (popup == null) {
                popup = new Popup();
                // The null check keeps later resumes from registering a second receiver.
                // RECEIVER_NOT_EXPORTED blocks broadcasts sent by other apps.
                ContextCompat.registerReceiver(this, popup, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        try {
            // The empty catch absorbs the exception unregisterReceiver throws if the Popup was
            // never registered.
            unregisterReceiver(popup);
        } catch (Exception e) {
        }
    }
}
