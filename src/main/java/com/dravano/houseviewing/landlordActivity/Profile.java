/*
 * Shows the signed-in landlord's profile and opens the edit screen with the current values.
 * onCreate binds the layout and wires the edit and back clicks through init. If a network is
 * available, it then posts an empty-parameter profile request. The response handler fills the
 * name, email, mobile, location and image views from the "lordDetails" array. It also stores the
 * entry it used in ob, which the edit click later reads to fill the EditProfile extras.
 */
package com.dravano.houseviewing.landlordActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.databinding.ProfileBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Profile extends AppCompatActivity {
    /**
     * Holds the last entry parsed from "lordDetails" and is shared with the edit click in init. It
     * stays null until a response with error_type "200" and a non-empty array arrives.
     */
    private JSONObject ob;
    /**
     * Static, so each onCreate replaces the binding that any code reading Profile.binding sees.
     */
    public static ProfileBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.profile);
        // Listeners are wired before the network check, so back works and edit is attached even
        // when no request is made.
        init();
        // When offline, only the dialog is shown and no request is sent, so the views keep their
        // layout defaults.
        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            getProfile();
        }
    }

    private void getProfile() {
        // The loader is shown here, and both callbacks hide it before doing anything else.
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_GET_MY_PROFILE, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(Profile.this, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e("ResProgile", response.toString());
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // Only error_type "200" fills the views. Any other value, or a parse failure
                    // caught below, leaves the screen unchanged and shows no message.
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {
                        JSONArray array = obj.optJSONObject("response").optJSONArray("lordDetails");
                        // Each element overwrites the views and ob, so with several entries the
                        // last one is shown and handed to edit.
                        for (int i = 0; i < array.length(); i++) {
                            ob = array.optJSONObject(i);
                            binding.tvName.setText(ob.optString("lordName"));
                            binding.tvEmail.setText(ob.optString("lordEmail"));
                            binding.tvMobile.setText(ob.optString("lordMobile"));
                            // The four address parts are joined with single spaces, and a missing
                            // key gives an empty part. For example, door "12", street "", city
                            // "Leeds" and zip "LS1" show as "12  Leeds LS1".
                            binding.tvLocation.setText(ob.optString("lordDoorNumber") + " " + ob.optString("lordStreetName") + " " + ob.optString("lordCity") + " " + ob.optString("lordZipCode"));
                            try {
                                // Both NO_CACHE policies make every load skip Picasso's memory
                                // cache and the HTTP cache. user_default covers both the wait and
                                // a failed load.
                                Picasso.get().load(ob.optString("lordProfileImage")).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.user_default).error(R.drawable.user_default).into(binding.profileImage);
                            } catch (Exception e) {
                                // Runs only if the call above throws at once, as Picasso does for
                                // an empty path, for instance when optString returns "" for a
                                // missing key.
                                binding.profileImage.setImageDrawable(getResources().getDrawable(R.drawable.tranparentapplogo));
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The profile request sends no fields.
     */
    public Map<String, String> getParams_2() {
        return new HashMap<>();
    }


    private void init() {
        // Extras are read from ob when the click happens, so they reflect the latest parsed
        // response. Before a response has been parsed the click does nothing.
        binding.tvEdit.setOnClickListener(v -> { if (ob != null) startActivity(new Intent(this, EditProfile.class).putExtra("image", ob.optString("lordProfileImage")).putExtra("name", ob.optString("lordName")).putExtra("email", ob.optString("lordEmail")).putExtra("mobile", ob.optString("lordMobile"))
                .putExtra("doorNumber", ob.optString("lordDoorNumber")).putExtra("streetName", ob.optString("lordStreetName"))
                .putExtra("zipCode", ob.optString("lordZipCode")).putExtra("city", ob.optString("lordCity")).putExtra("image", ob.optString("lordProfileImage"))); });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("OnResue", "OnResume");
        try {
            // Failures while colouring the status bar are ignored, so onResume never fails here.
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {
        }
    }
}
