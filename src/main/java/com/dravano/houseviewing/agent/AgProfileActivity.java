/*
 * Shows the agent's profile as fetched from the server and opens an edit screen with that data.
 * onResume checks connectivity, shows a loader and calls getProfile, so the profile is requested
 * again each time the screen comes to the foreground, including on return from the edit screen.
 * getProfile stores the "response" object of a "200" reply in objRes and fills the name, email,
 * mobile, location and image views from it. The edit button reads that same objRes, so it only
 * works once a load has succeeded.
 */
package com.dravano.houseviewing.agent;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.ActivityAgProfileBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.PubNubs;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AgProfileActivity extends AppCompatActivity {
    private ActivityAgProfileBinding binding;
    private JSONObject objRes;
    int progress;
    private PubNubs pubNubs;
    MediaPlayer mediaPlayer;
    int endTime = 250;
    int myProgress = 0; // current progress
   CountDownTimer countDownTimer ;
    Popup popup;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_ag_profile);

        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvEdit.setOnClickListener(view -> {
            // The network check runs before the objRes check, so an offline tap always shows the
            // internet dialog.
            if (!IsNetworkAvailable.isNetworkAvailable(this)) {
                DialogBox.showInternetDialog(this);
                return;
            }
            if (objRes == null) return;
            Intent intent = new Intent(this, AgEditprofile.class);
            // Hands the last loaded profile to the edit screen as a JSON string under "key".
            // objRes is only set by a "200" response in getProfile; until then a tap does nothing.
            intent.putExtra("key", objRes.toString());
            startActivity(intent);
        });
    }
    /**
     * Runs after onCreate and on every return to this screen, so the profile request repeats each
     * time; the loader shown here is hidden in both callbacks of getProfile.
     */
    protected void onResume() {
        super.onResume();
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        StatusBarcolor.setStatusbarColor(this);
        // When offline only the dialog appears; no loader is shown and no request is made, so the
        // views keep any earlier values.
        if (!IsNetworkAvailable.isNetworkAvailable(AgProfileActivity.this)) {
            DialogBox.showInternetDialog(AgProfileActivity.this);
        }else{
            DialogBox.showLoader(AgProfileActivity.this);
            getProfile();
        }
    }


    private void getProfile() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_GET_MY_AGENT_PROFILE, getParams_1(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgProfileActivity.this, message);
            }

            @Override
            public void onResponse(Object response) {
                // The loader is hidden before parsing, so a malformed reply cannot leave it on
                // screen.
                DialogBox.hide();
                Log.e("ResProgile", response.toString());
                try {
                    JSONObject   objectResponse = new JSONObject(response.toString());
                    // Any error_type other than "200" leaves the views and objRes unchanged and
                    // shows no message.
                    if(objectResponse.optString("error_type").equalsIgnoreCase("200")){
                        // If "response" is absent, optJSONObject gives null, the next setText
                        // throws, and the outer catch logs it.
                        objRes = objectResponse.optJSONObject("response");
                        binding.tvName.setText(objRes.optString("agentName"));
                        binding.tvEmail.setText(objRes.optString("agentEmail"));
                        binding.tvMobile.setText(objRes.optString("agentMobile"));

                        // Joins four fields with single spaces; optString turns a missing field
                        // into "", e.g. "12", "Main St", "Springfield" and no zip give "12 Main St
                        // Springfield ".
                        binding.tvLocation.setText(objRes.optString("agentDoorNumber") + " " + objRes.optString("agentStreetName") + " " + objRes.optString("agentCity") + " " + objRes.optString("agentZipCode"));


                        try {
                            // Both caches are bypassed so that an image changed on the edit screen
                            // is fetched fresh; user_default shows while loading and when the load
                            // fails.
                            Picasso.get()
                                    .load(objRes.optString("agentImage"))
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .placeholder(R.drawable.user_default)
                                    .error(R.drawable.user_default)
                                    .into
                                    (binding.profileImage);
                        } catch (Exception e) {
                            // Used only if building the Picasso request throws right away; load
                            // failures after that fall to the error drawable.
                            binding.profileImage.setImageDrawable(getResources().getDrawable(R.drawable.tranparentapplogo));
                        }




                    }


                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }
            }
        });
    }


    /**
     * The request carries no parameters.
     */
    private Map<String, String> getParams_1() {
        return new HashMap<>();
    }


    @Override protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws when the receiver is null or not registered; the empty
            // catch absorbs that.
            unregisterReceiver(popup);
        } catch (Exception e) {
        }
    }

}
