/*
 * Shows one property's details to an agent, loaded from the server by property id, and lets the
 * agent accept or decline it or scan a QR code. onCreate reads the id and list position from the
 * intent, hides the action views, requests the map and calls getData. The response fills the text
 * views, picks which buttons show from propertyStatus, draws a house marker, a shaded circle and
 * one marker per agent, and stores the image list. The map and the first response can arrive in
 * either order, so a non-null arImages tells onMapReady to load again. Accept and decline post to
 * the server, and the list position plus a status code go back to the caller through setResult,
 * while a QR scan result triggers getRefreshData, which repeats the load and may open a key
 * collected or dropped dialog.
 */
package com.dravano.houseviewing.agent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.adapter.LandlordHouseImage_Adapter;
import com.dravano.houseviewing.agent.activity.ScanQr;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.ActivityAgHouseDetailsBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordActivity.FullscreenImage;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in onCreate hands the map to onMapReady.
 */
public class AgHouseDetails extends AppCompatActivity implements OnMapReadyCallback {
    private static final String TAG = "AgHouseDetails ";
    private ActivityAgHouseDetailsBinding binding;
    /**
     * Image list from the last successful load. It stays null until a response with
     * propertyBannerList arrives, and both the gallery button and onMapReady treat non-null as
     * "details loaded".
     */
    private JSONArray arImages;
    private LandlordHouseImage_Adapter adap;
    /**
     * Property id sent as propertyId in every details, accept and decline request. It stays ""
     * when the intent has no "id" extra.
     */
    private String id = "";
    /**
     * Null until onMapReady runs. Map calls in the response handlers throw while it is null and
     * are caught there, so nothing is drawn until the map exists.
     */
    private GoogleMap map;
    /**
     * The chained initializer sets lat to 0.0 first and then copies it into lon, so both start at
     * 0.0 and onMapReady aims at (0, 0) if it runs before any response.
     */
    private Double lat,lon=lat =0.0;
    /**
     * Kept so that each reload can remove the previous circle before adding a new one.
     */
    private Circle circle;

    /**
     * QR code value from the scanner result. It is null when the result has no "UUID" extra, and
     * getRefreshData resets it to "" when keyStatusId is "0".
     */
    String UUID = "";
    /**
     * Set only after a successful accept. onBackPressed then returns a result to the caller
     * instead of finishing silently.
     */
    boolean isChange = false;
 /**
  * Position received from the caller, sent back unchanged with the result so the caller can locate
  * the row.
  */
 int pos =0;
 /**
  * Status returned to the caller: "1" after decline, "2" after accept. The response handlers
  * declare a local status of their own, which leaves this field unchanged.
  */
 String status ="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the layout as content and returns the generated binding that every
        // later view access goes through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ag_house_details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // When "id" is missing, the field keeps its "" default.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("id") != null) {
                id = getIntent().getStringExtra("id");
            }
        }
        // Buttons start hidden and the load response reveals the ones that fit propertyStatus.
        // This call also attaches the QR scan listener.
        setVisibitlity();
        getIntentData();
        // The cast relies on R.id.map in this layout being a SupportMapFragment. Any other
        // fragment type throws ClassCastException here.
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady may run before or after the first response arrives. When the response came
        // first, onMapReady loads the details again so the markers are drawn on the map.
        mapFragment.getMapAsync(this);
        // The gallery button needs arImages from a successful load. Before that, arImages is still
        // null and a tap does nothing.
        binding.llcamera.setOnClickListener(v -> {
            if (arImages != null) startActivity(
                        new Intent(this, FullscreenImage.class)
                                .putExtra("images", arImages.toString())
                );
        });
        binding.ivBack.setOnClickListener(v ->
                onBackPressed());
        // When offline, only the dialog is shown and nothing is loaded. arImages then stays null,
        // so onMapReady does not load either.
        if (!IsNetworkAvailable.isNetworkAvailable(this))
            DialogBox.showInternetDialog(this);
        else {
            getData();
        }


        // The status field is set before the request so a successful decline reports "1" to the
        // caller.
        binding.btnDecline.setOnClickListener(v -> {
            status="1";
            funAccpetDecline(AppConstant.KEY_HOUSE_AGENT_DECLINE);

        });
        // Sets "2" up front, and the success branch of funAccpetDecline sets it again.
        binding.btnAccept.setOnClickListener(v -> {
            status="2";
            funAccpetDecline(AppConstant.KEY_HOUSE_AGENT_ACCEPTPROPERTY);
        });

        binding.btnconform.setOnClickListener(v -> {
        });


    }

    /**
     * getInt returns 0 when "pos" is absent, so the caller would receive position 0 back.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pos =bundle.getInt("pos");

        }
    }

    /**
     * Sets the initial hidden state of every view that the status branches may later show. Because
     * those branches only turn views on or off as listed, this is the only full reset.
     */
    private void setVisibitlity() {
        binding.btnAccept.setVisibility(View.GONE);
        binding.btnDecline.setVisibility(View.GONE);
        binding.btnaccepted.setVisibility(View.GONE);
        binding.btnconform.setVisibility(View.GONE);
        binding.btncomplited.setVisibility(View.GONE);
        binding.liphone.setVisibility(View.GONE);
        binding.liemail.setVisibility(View.GONE);
        binding.ivQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 80 is the value onActivityResult checks to recognise the scanner's
                // result.
                startActivityForResult(new Intent(AgHouseDetails.this, ScanQr.class), 80);
            }
        });
    }

    /**
     * Posts propertyId and desc to the completed endpoint. On success it cancels the given dialog
     * and reloads the details with getData.
     */
    private void funConfirm(AlertDialog alertDialog, String propertyId, String desc) {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_HOUSE_PROPERTY_COMPLITED, getParams(propertyId, desc), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgHouseDetails.this, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e(TAG, "funDecline: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Success is the string "200" in error_type. optString gives "" when the key
                    // is absent, so that case counts as a failure.
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        alertDialog.cancel();
                        getData();
                    }
                    // The server message is shown on success and on failure alike. When "message"
                    // is missing, getString throws, the dialog is skipped and the exception is
                    // only logged.
                    DialogBox.showDialog(AgHouseDetails.this, jsonObject.getString("message"));
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Two-argument overload for the completion request. The one-argument getParams further down
     * builds the QR request instead.
     */
    protected Map<String, String> getParams(String propertyId, String desc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("propertyId", propertyId);
        params.put("desc", desc);
        return params;
    }

    /**
     * Shared by accept and decline. The url passed in decides what happens after a "200" reply.
     */
    private void funAccpetDecline(String url) {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, url, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgHouseDetails.this, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e(TAG, "funDecline: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        // Decline closes the screen and reports position and status "1" to the
                        // caller. Accept stays open and reloads so the buttons change to the
                        // accepted state.
                        if (url.equalsIgnoreCase(AppConstant.KEY_HOUSE_AGENT_DECLINE)) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("pos",pos);
                            returnIntent.putExtra("status",status);
                            setResult(RESULT_OK,returnIntent);
                            // finish() runs before the message dialog on the next lines is
                            // created, so after a decline the activity is already finishing when
                            // that dialog is shown.
                            finish();
                        }
                        else {
                            // Marks the list row as changed so that leaving with back still
                            // reports the accept.
                            isChange = true;
                            status="2";
                            getData();
                        }
                    }
                    DialogBox.showDialog(AgHouseDetails.this, jsonObject.getString("message"));
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Shows the loader and posts propertyId to the profile endpoint. The callback fills the screen
     * and draws on the map, and getRefreshData repeats the same steps with key dialogs added.
     */
    private void getData() {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_HOUSE_AGENT_PROFILE, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgHouseDetails.this, message);
            }

            @Override
            public void onResponse(Object response) {
                // The loader is hidden before parsing, so it also closes when parsing fails.
                DialogBox.hide();
                try {
                    Log.e("AgHouse", response.toString());
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        // When "response" is absent, jsonObjres is null and the next line throws.
                        // The outer catch swallows that, so the screen is left unchanged and no
                        // message appears.
                        JSONObject jsonObjres = jsonObject.optJSONObject("response");
                        binding.tvTitle.setText(jsonObjres.optString("propertyName"));
                        binding.tvName.setText(jsonObjres.optString("propertyName"));
                        // Street, location and postcode are joined with single spaces. A missing
                        // field becomes "", which leaves extra spaces.
                        binding.tvLocation.setText(jsonObjres.optString("propertyStreetName") + " " + jsonObjres.optString("propertyLocation") + " " + jsonObjres.optString("propertyPostcode"));
                        binding.tvBedrooms.setText(jsonObjres.optString("propertyBedroom"));
                        binding.tvBathrooms.setText(jsonObjres.optString("propertyBathroom"));
                        binding.tvFloor.setText("Floor : " + jsonObjres.optString("propertyFloor"));
                        binding.tvOwnerName.setText(jsonObjres.optString("propertyOwnerName"));
                        binding.tvHouseDesc.setText(jsonObjres.optString("propertyDescription"));
                        binding.tvMobile.setText(jsonObjres.optString("propertyOwnerMobile"));
                        binding.tvkey.setText(jsonObjres.optString("propertyDoorKey"));
                        binding.tvAddress.setText(jsonObjres.optString("propertyDoorKeyAddress"));
                        binding.tvemail.setText(jsonObjres.optString("propertyOwnerEmail"));

                        // Local variable that shadows the status field. Trimming lets " 4 " match
                        // "4".
                        String status = jsonObjres.optString("propertyStatus").trim();
                        Log.e(TAG, "status: " + status);
                        // "1" offers accept and decline, "2" shows the accepted label, "4" reveals
                        // owner contact, confirm and QR, and "5" shows completed. Any other value
                        // leaves the views as they already were.
                        if (status.equalsIgnoreCase("1")) {
                            binding.btnAccept.setVisibility(View.VISIBLE);
                            binding.btnDecline.setVisibility(View.VISIBLE);
                            binding.llQr.setVisibility(View.GONE);
                        } else if (status.equalsIgnoreCase("2")) {
                            binding.btnaccepted.setVisibility(View.VISIBLE);
                            binding.btnAccept.setVisibility(View.GONE);
                            binding.btnDecline.setVisibility(View.GONE);
                            binding.llQr.setVisibility(View.GONE);
                        }  else if (status.equalsIgnoreCase("4")) {
                            binding.liphone.setVisibility(View.VISIBLE);
                            binding.liemail.setVisibility(View.VISIBLE);
                            binding.btnconform.setVisibility(View.VISIBLE);
                            binding.llQr.setVisibility(View.VISIBLE);
                            // Sets the same text as the common assignment above, so this branch
                            // does not change the result.
                            binding.tvAddress.setText(jsonObjres.optString("propertyDoorKeyAddress"));
                        } else if (status.equalsIgnoreCase("5")) {
                            binding.btncomplited.setVisibility(View.VISIBLE);
                            binding.btnaccepted.setVisibility(View.GONE);
                            binding.btnconform.setVisibility(View.GONE);
                            binding.btnAccept.setVisibility(View.GONE);
                            binding.btnDecline.setVisibility(View.GONE);
                            binding.liphone.setVisibility(View.VISIBLE);
                            binding.liemail.setVisibility(View.VISIBLE);
                            binding.llQr.setVisibility(View.GONE);
                        }

                        // Only "1" gives "New". Any other value, including a missing field, shows
                        // "Old".
                        if (jsonObjres.optString("propertyType").equalsIgnoreCase("1")) {
                            binding.tvNew.setText("New");
                        } else {
                            binding.tvNew.setText("Old");
                        }
                        Utils.printDifference(jsonObjres.optString("propertyCreatedDate"), binding.tvDate);

                        // A coordinate that does not parse, or a null map, skips the house marker
                        // and camera move. If latitude parses but longitude fails, lat is updated
                        // while lon keeps its old value.
                        try {
                            lat = Double.parseDouble(jsonObjres.optString("propertyLatitude"));
                            lon = Double.parseDouble(jsonObjres.optString("propertyLogitude"));
                            Bitmap imageBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.homemarker)).getBitmap();
                            // The marker icon is scaled to 50 by 50 pixels without filtering.
                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, 50, 50, false);
                            map.addMarker(new MarkerOptions()
                                    .position(new LatLng(lat, lon))
                                    .icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap))

                            );
                            // Zoom 10 replaces the zoom 17 that onMapReady sets when the map first
                            // opens.
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 10));


                        } catch (Exception ex) {
                        }

                        try {
                            // Removing the old circle first keeps repeated loads from layering
                            // circles on top of each other.
                            if (circle != null)
                                circle.remove();
                            // Radius is in metres. Stroke and fill use the same colour with zero
                            // stroke width, so only the fill shows.
                            circle = map.addCircle(new CircleOptions()
                                    .center(new LatLng(lat, lon))
                                    .radius(6437.36)
                                    .strokeWidth(0f)
                                    .strokeColor(getResources().getColor(R.color.green_color_overlay))
                                    .fillColor(getResources().getColor(R.color.green_color_overlay))
                                    .clickable(false));

                            circle.isVisible();
                        } catch (Exception e) {
                        }

                        // optJSONArray returns null when the key is missing. The length check
                        // below then throws into the outer catch, which ends the handler before
                        // the agent list is handled.
                        arImages = jsonObjres.optJSONArray("propertyBannerList");
                        // For example, a list of 3 images sets the count to "3" and feeds the
                        // pager adapter. An empty list only sets "0" and keeps the old adapter.
                        if (arImages.length() > 0) {
                            binding.tvImageCount.setText(String.valueOf(arImages.length()));
                            adap = new LandlordHouseImage_Adapter(AgHouseDetails.this, arImages);
                            binding.viewPager.setAdapter(adap);
                        } else {
                            binding.tvImageCount.setText("0");
                        }
                        // Tabs are linked to the pager only for two or more images, so a single
                        // image shows no tab strip.
                        if (arImages.length() > 1)

                            binding.tabLayout.setupWithViewPager(binding.viewPager);

                        // The count label uses the list length. For example, 2 agents gives
                        // "Viewing Agent (2)".
                        JSONArray arAgents = jsonObjres.optJSONArray("agentList");
                        if (arAgents.length()>0) {
                            binding.tvViewAgent.setText("Viewing Agent (" + arAgents.length() + ")");


                            // Each agent marker also moves the camera, so the view ends on the
                            // last agent in the list rather than on the house.
                            for (int i = 0; i < arAgents.length(); i++) {
                                JSONObject jsonObject1 = arAgents.optJSONObject(i);
                                addAgentMarker(jsonObject1.optString("agentLatitude"), jsonObject1.optString("agentLongitude"));
                            }
                        }else {
                            binding.tvViewAgent.setText("Viewing Agent (0)");

                        }
                    } else
                        DialogBox.showDialog(AgHouseDetails.this, jsonObject.optString("message"));

                } catch (Exception e) {
                }
            }


        });

    }

    /**
     * Adds an agent marker and recentres the camera on it at zoom 10. A non-numeric
     * coordinate throws NumberFormatException, which reaches the caller's catch and stops the
     * agent loop.
     */
    private void addAgentMarker(String agentLatitude, String agentLongitude) {
        Log.e("ADdd",""+agentLatitude + "," +agentLongitude);
        Bitmap imageBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.agentmarker)).getBitmap();
        // Agent icons are 40 pixels square, smaller than the 50-pixel house icon.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, 40, 40, false);
        map.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(agentLatitude), Double.parseDouble(agentLongitude)))
                .icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap)));


        // The strings are parsed again here rather than reused, so both parses see the same input
        // and fail the same way.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(agentLatitude), Double.parseDouble(agentLongitude)), 10));
    }

    /**
     * Single-key body shared by getData, getRefreshData and funAccpetDecline.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("propertyId", id);
        return params;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Scrolling is the only gesture left on. Rotation and tilt are off, and the toolbar and
        // zoom buttons are hidden.
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(false);
        // Before any response, lat and lon are 0.0, so the first animation targets (0, 0) at zoom
        // 17 with bearing 90 and tilt 30.
        LatLng position = new LatLng(lat, lon);
        CameraPosition cp = new CameraPosition.Builder()
                .target(position).zoom(17).bearing(90).tilt(30).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
        // If a successful load already ran while map was null, its drawing failed, so it is loaded
        // again now that map is set.
        if (arImages != null) getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the ScanQr launch in setVisibitlity use code 80. Cancelled scans do
        // nothing.
        if (requestCode == 80) {
            if (resultCode == RESULT_OK) {
                if (data != null)
                    UUID = data.getStringExtra("UUID");

                // getRefreshData does not show a loader itself, so it is shown here before the
                // call.
                DialogBox.showLoader(AgHouseDetails.this);
                getRefreshData();
            }
        }
    }

    /**
     * Same request and screen filling as getData, plus a dialog picked by keyStatusId. The loader
     * shown by onActivityResult is hidden in both callbacks.
     */
    private void getRefreshData() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_HOUSE_AGENT_PROFILE, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgHouseDetails.this, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                try {
                    Log.e("Resfresh", response.toString());
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        JSONObject jsonObjres = jsonObject.optJSONObject("response");
                        binding.tvTitle.setText(jsonObjres.optString("propertyName"));
                        binding.tvName.setText(jsonObjres.optString("propertyName"));
                        binding.tvLocation.setText(jsonObjres.optString("propertyStreetName") + " " + jsonObjres.optString("propertyLocation") + " " + jsonObjres.optString("propertyPostcode"));
                        binding.tvBedrooms.setText(jsonObjres.optString("propertyBedroom"));
                        binding.tvBathrooms.setText(jsonObjres.optString("propertyBathroom"));
                        binding.tvFloor.setText("Floor : " + jsonObjres.optString("propertyFloor"));
                        binding.tvOwnerName.setText(jsonObjres.optString("propertyOwnerName"));
                        binding.tvHouseDesc.setText(jsonObjres.optString("propertyDescription"));
                        binding.tvMobile.setText(jsonObjres.optString("propertyOwnerMobile"));
                        binding.tvkey.setText(jsonObjres.optString("propertyDoorKey"));
                        binding.tvAddress.setText(jsonObjres.optString("propertyDoorKeyAddress"));
                        binding.tvemail.setText(jsonObjres.optString("propertyOwnerEmail"));

                        // Local variable that shadows the status field, as in getData.
                        String status = jsonObjres.optString("propertyStatus").trim();
                        Log.e(TAG, "status: " + status);
                        if (status.equalsIgnoreCase("1")) {
                            binding.btnAccept.setVisibility(View.VISIBLE);
                            binding.btnDecline.setVisibility(View.VISIBLE);
                            binding.llQr.setVisibility(View.GONE);
                        } else if (status.equalsIgnoreCase("2")) {
                            binding.btnaccepted.setVisibility(View.VISIBLE);
                            binding.btnAccept.setVisibility(View.GONE);
                            binding.btnDecline.setVisibility(View.GONE);
                            binding.llQr.setVisibility(View.GONE);
                        }
                        else  if (status.equalsIgnoreCase("4")) {
                            binding.liphone.setVisibility(View.VISIBLE);
                            binding.liemail.setVisibility(View.VISIBLE);
                            binding.btnconform.setVisibility(View.VISIBLE);
                            binding.llQr.setVisibility(View.VISIBLE);
                            binding.tvAddress.setText(jsonObjres.optString("propertyDoorKeyAddress"));
                        }
                        else if (status.equalsIgnoreCase("5")) {
                            binding.btncomplited.setVisibility(View.VISIBLE);
                            binding.btnaccepted.setVisibility(View.GONE);
                            binding.btnconform.setVisibility(View.GONE);
                            binding.btnAccept.setVisibility(View.GONE);
                            binding.btnDecline.setVisibility(View.GONE);
                            binding.liphone.setVisibility(View.VISIBLE);
                            binding.liemail.setVisibility(View.VISIBLE);
                            binding.llQr.setVisibility(View.GONE);
                        }

                        Log.e("stasssss", jsonObjres.optString("keyStatusId"));
                        // "0" clears the scanned code, "1" opens the collected dialog, "2" opens
                        // the dropped dialog. Other values show no dialog.
                        if (jsonObjres.optString("keyStatusId").equalsIgnoreCase("0")) {
                            UUID ="";
                        } else if (jsonObjres.optString("keyStatusId").equalsIgnoreCase("1")) {
                            final Dialog dialog = new Dialog(AgHouseDetails.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The dialog cannot be closed with back or by touching outside. Only
                            // its two buttons close it.
                            dialog.setCancelable(false);
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialogcollected);

                            TextView tvAddress
                                    = dialog.findViewById(R.id.tvAddress);
                            LinearLayout llCancel = dialog.findViewById(R.id.llCancel);
                            LinearLayout llCollected = dialog.findViewById(R.id.llCollected);


                            // Door key address, then a new line, then location and postcode joined
                            // by a comma, for example "Lodge\nTown,AB1".
                            tvAddress.setText(

                                    jsonObjres.optString("propertyDoorKeyAddress") +"\n"+jsonObjres.optString("propertyLocation")+"," +jsonObjres.optString("propertyPostcode"));

                            llCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Both buttons only dismiss the dialog. Neither sends anything
                                    // to the server.
                                    dialog.dismiss();
                                }
                            });
                            llCollected.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            // Copying the current attributes keeps everything else as it was and
                            // changes only width and height to full screen. This must happen
                            // before show().
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.copyFrom(dialog.getWindow().getAttributes());
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                            dialog.getWindow().setAttributes(layoutParams);
                            dialog.show();
                        } else if (jsonObjres.optString("keyStatusId").equalsIgnoreCase("2")) {


                            final Dialog dialog = new Dialog(AgHouseDetails.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialogdroped);

                            TextView tvAddress
                                    = dialog.findViewById(R.id.tvAddress);
                            LinearLayout llCancel = dialog.findViewById(R.id.llCancel);
                            LinearLayout llDropped = dialog.findViewById(R.id.llDropped);

                            // Unlike the collected dialog, only the door key address is shown.
                            tvAddress.setText(jsonObjres.optString("propertyDoorKeyAddress"));
                            llDropped.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            llCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.copyFrom(dialog.getWindow().getAttributes());
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                            dialog.getWindow().setAttributes(layoutParams);
                            dialog.show();
                        }

                        if (jsonObjres.optString("propertyType").equalsIgnoreCase("1")) {
                            binding.tvNew.setText("New");
                        } else {
                            binding.tvNew.setText("Old");
                        }
                        Utils.printDifference(jsonObjres.optString("propertyCreatedDate"), binding.tvDate);

                        // Same marker, circle, image and agent handling as in getData, with the
                        // same fallbacks when fields are missing or the map is not ready.
                        try {
                            lat = Double.parseDouble(jsonObjres.optString("propertyLatitude"));
                            lon = Double.parseDouble(jsonObjres.optString("propertyLogitude"));
                            Bitmap imageBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.homemarker)).getBitmap();
                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, 50, 50, false);
                            map.addMarker(new MarkerOptions()
                                    .position(new LatLng(lat, lon))
                                    .icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap))

                            );
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 10));


                        } catch (Exception ex) {
                        }

                        try {
                            if (circle != null)
                                circle.remove();
                            circle = map.addCircle(new CircleOptions()
                                    .center(new LatLng(lat, lon))
                                    .radius(6437.36)
                                    .strokeWidth(0f)
                                    .strokeColor(getResources().getColor(R.color.green_color_overlay))
                                    .fillColor(getResources().getColor(R.color.green_color_overlay))
                                    .clickable(false));

                            circle.isVisible();
                        } catch (Exception e) {
                        }

                        arImages = jsonObjres.optJSONArray("propertyBannerList");
                        if (arImages.length() > 0) {
                            binding.tvImageCount.setText(String.valueOf(arImages.length()));
                            adap = new LandlordHouseImage_Adapter(AgHouseDetails.this, arImages);
                            binding.viewPager.setAdapter(adap);
                        } else {
                            binding.tvImageCount.setText("0");
                        }
                        if (arImages.length() > 1)

                            binding.tabLayout.setupWithViewPager(binding.viewPager);

                        JSONArray arAgents = jsonObjres.optJSONArray("agentList");
                        if (arAgents.length()>0) {
                            binding.tvViewAgent.setText("Viewing Agent (" + arAgents.length() + ")");


                            for (int i = 0; i < arAgents.length(); i++) {
                                JSONObject jsonObject1 = arAgents.optJSONObject(i);
                                addAgentMarker(jsonObject1.optString("agentLatitude"), jsonObject1.optString("agentLongitude"));
                            }
                        }else {
                            binding.tvViewAgent.setText("Viewing Agent (0)");

                        }
                    } else
                        DialogBox.showDialog(AgHouseDetails.this, jsonObject.optString("message"));

                } catch (Exception e) {
                }
            }


        });
    }
    /**
     * Posts the scanned code as propertyQRCode and reloads with getData on "200". When offline it
     * returns without any message.
     */
    public void sendToken(String UUID ){
        if (IsNetworkAvailable.isNetworkAvailable(this)) {
            VolleyUtils.POST_METHOD(this, AppConstant.KEY_AGENT_PROPERTY_QR, getParams(UUID), new VolleyResponseListener() {
                @Override
                public void onError(String message) {
                    // No loader is shown by this method, but both callbacks hide one, which closes
                    // any loader a caller left open.
                    DialogBox.hide();
                    DialogBox.showDialog(AgHouseDetails.this, message);
                }

                @Override
                public void onResponse(Object response) {
                    Log.e("RScan", response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if(jsonObject.optString("error_type").equalsIgnoreCase("200")){
                            DialogBox.hide();
                            // getData shows its own loader and redraws the screen with the new
                            // status.
                            getData();

                        }
                        else {
                            DialogBox.hide();
                            DialogBox.showDialog(AgHouseDetails.this, jsonObject.optString("message"));

                        }
                    }
                    catch (Exception e){

                    }
                }

            });
        }
    }
    /**
     * One-argument overload. Java picks it over the two-argument getParams by argument count.
     */
    public Map<String, String> getParams(String UUID) {
        Map<String, String> params = new HashMap<>();
        params.put("propertyQRCode",UUID);
        return params;
    }
    /**
     * After an accept, the result carries pos and the status field, which is "2" at that point.
     * Without an accept no result is set, so the caller gets the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        if(isChange){
            Log.e("chane",isChange+"");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("pos",pos);
            returnIntent.putExtra("status",status);

            setResult(RESULT_OK,returnIntent);

            finish();
        }
        else {
            Log.e("chane","no");
            finish();
        }

        // the result has to be set before the activity finishes
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // set status bar color
        try {
            // Any exception from setting the colour is swallowed so that resuming continues.
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {


        }
    }
    /**
     * Receiver field passed to unregisterReceiver in onDestroy.
     */
    Popup popup;
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws when the receiver was never registered. That exception is
        // swallowed so destruction completes.
        try {
            unregisterReceiver(popup);
        } catch (Exception exception) {
        }


    }
}
