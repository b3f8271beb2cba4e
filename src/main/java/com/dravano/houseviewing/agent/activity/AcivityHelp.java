/*
 * Shows help text fetched from the server. onCreate sets up the layout, makes the back arrow
 * finish the screen, and then either shows the no-internet dialog or shows a loader and calls
 * getHelp. getHelp posts an empty parameter map, hides the loader in every callback that handles a
 * result, and puts the returned "content" into tvText when the status is 200. onResume sets the
 * status bar colour and registers a receiver once, and onDestroy unregisters it.
 */
package com.dravano.houseviewing.agent.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.HelpBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AcivityHelp extends AppCompatActivity {
    private HelpBinding binding;

    /**
     * Set in onCreate and read inside the anonymous Volley listener, where "this" would refer to
     * the listener rather than the activity.
     */
    private Context context;
 /**
  * Stays null until the first onResume, so the null check registers the receiver only once even
  * though onResume runs on every return to the screen.
  */
 Popup popup;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.help);
        // Must be assigned before getHelp runs, because both error and response paths pass it to
        // DialogBox.
        context = this;

        /*OnClick*/
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            // The loader is shown only when a request is actually sent, so the hide calls in the
            // callbacks always have something to dismiss.
            DialogBox.showLoader(this);
            getHelp();
        }
    }

    private void getHelp() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_AGENT_HELP, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context, message);
            }

            @Override
            public void onResponse(Object response) {
                try {

                    Log.e("Help", response.toString());

                    DialogBox.hide();

                    JSONObject jsonObject = new JSONObject(response.toString());

                    // Compares the status as a string, so a numeric 200 and a string "200" both
                    // match, because optString turns the number into "200".
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        binding.tvText.setText(jsonObject.optString("content"));
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(context, jsonObject.optString("message"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Returns an empty map, so the help request sends no body fields.
     */
    private Map<String, String> getParams_2() {
        return new HashMap<>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            StatusBarcolor.setStatusbarColor(this);
            IntentFilter filter = new IntentFilter("my.action.string");
            if (popup == null) {
                popup = new Popup();
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this
                // receiver on the "my.action.string" action.
                ContextCompat.registerReceiver(this, popup, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws if the receiver was never registered, and the surrounding
            // try keeps that from interrupting teardown.
            unregisterReceiver(popup);
        } catch (Exception r) {

        }
    }
}
