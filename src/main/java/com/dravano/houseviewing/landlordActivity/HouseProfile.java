/*
 * Shows one landlord property on an Android screen. The property id comes from the launching
 * intent, is posted to the house-profile endpoint, and the reply is bound to the layout, a banner
 * image pager and a Google map with house and agent markers. The map arrives asynchronously in
 * onMapReady, and the map field stays null until then; a profile that loads first is fetched again
 * once the map exists. Edit and delete taps are routed through onClick: delete confirms in a
 * dialog, posts to the delete endpoint, and returns to the landlord main screen with a cleared
 * task.
 */
package com.dravano.houseviewing.landlordActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.dravano.houseviewing.databinding.HouseprofileBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HouseProfile extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    private static final String TAG = "HouseProfile ";
    private HouseprofileBinding binding;
    /**
     * Banner list from the last profile response that reached it. It is null until then, so it
     * also works as the "profile loaded" flag for the camera tap and for onMapReady.
     */
    private JSONArray arImages;
    /**
     * Property id from the intent extra "id". It is empty until getIntentData runs and is sent as
     * "propertyId" in every request this screen makes.
     */
    private String id = "";
    /**
     * Both start at 0.0, so a map that is ready before the data centres on (0,0). A coordinate
     * that fails to parse keeps its previous value, and the circle is still drawn there.
     */
    private Double lat = 0.0, lon = 0.0;
    /**
     * Null until onMapReady runs. Map calls made before that throw, and the callers catch the
     * exception.
     */
    private GoogleMap map;
    /**
     * Kept so a reload can remove the previous circle before adding a new one. Without this the
     * overlays would stack.
     */
    private Circle circle;
    private LandlordHouseImage_Adapter adap;

    /**
     * binding must be set before initComponenets, because that method wires listeners on binding
     * views. getIntentData may finish the activity when no id was passed.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.houseprofile);
        initComponenets();
        getIntentData();

        Log.e(TAG, "date: "+Utils.getdate()+" time : "+Utils.getTime());

        // Opens the scheduling screen for this property and closes this one, but only when the
        // network is reachable.
        binding.btnRequest.setOnClickListener( view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(HouseProfile.this))
                DialogBox.showInternetDialog(this);
            else {
                startActivity(new Intent(this,ScheduleTime.class).putExtra("id", id));
                finish();
            }
        });

    }

    /**
     * Requires a non-null "id" string extra and finishes otherwise. Without network only the
     * dialog is shown; nothing here retries the load later.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.getString("id")!=null) {
            id = extras.getString("id");
            if (!IsNetworkAvailable.isNetworkAvailable(HouseProfile.this))
                DialogBox.showInternetDialog(this);
            else {
                getData();
            }
        } else
            finish();
    }

    /**
     * Posts the id with the current date and time to the request-view endpoint. Success needs
     * error_type "200" and status "true", compared case-insensitively. On success the screen is
     * restarted with the same id so a fresh instance reloads the profile. Parse errors are
     * swallowed after the loader is hidden.
     */
    private void funSendRequest() {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_REQUEST_VIEW, getParams1(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfile.this, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                try {
                    Log.e("RespnHousePr", response.toString());
                    JSONObject jObj = new JSONObject(response.toString());

                    if (jObj.optString("error_type").equalsIgnoreCase("200") && jObj.optString("status").equalsIgnoreCase("true")) {
                        Toast.makeText(HouseProfile.this, ""+jObj.optString("message"), Toast.LENGTH_SHORT).show();
                        startActivity( new Intent(HouseProfile.this, HouseProfile.class).putExtra("id", id));
                        finish();
                    } else {
                        DialogBox.showDialog(HouseProfile.this, jObj.optString("message"));
                    }

                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Posts the id to the house-profile endpoint and, when error_type is "200", fills every view
     * from the "response" object. Each failure path hides the loader: a network error, a non-200
     * reply with its server message, or a parse exception.
     */
    private void getData() {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_HOUSE_PROFILE, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfile.this, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    Log.e("HouseProfile", response.toString());
                    JSONObject jObj = new JSONObject(response.toString());
                    if (jObj.optString("error_type").equalsIgnoreCase("200")) {
                        JSONObject respon = jObj.optJSONObject("response");

                        binding.tvName.setText(respon.optString("propertyName"));
                        // optString gives an empty string for a missing key, so absent parts leave
                        // extra spaces between the pieces.
                        binding.tvLocation.setText(respon.optString("propertyStreetName")+" "+respon.optString("propertyLocation")+" "+respon.optString("propertyPostcode"));
                        binding.tvBedrooms.setText(respon.optString("propertyBedroom"));
                        binding.tvBathrooms.setText(respon.optString("propertyBathroom"));
                        binding.tvFloor.setText(respon.optString("propertyFloor"));
                        binding.tvOwnerName.setText(respon.optString("propertyOwnerName"));
                        binding.tvHouseDesc.setText(respon.optString("propertyDescription"));
                        // Only the value "1" shows "New"; any other value, including a missing
                        // one, shows "Old".
                        if (respon.optString("propertyType").equalsIgnoreCase("1") ){
                            binding.tvNew.setText("New");
                        }else {
                            binding.tvNew.setText("Old");}

                        // Date formatting has its own try block, so a bad date does not stop the
                        // rest of the binding.
                        try {
                            Utils.printDifference(respon.optString("propertyCreatedDate"), binding.tvDate);
                        } catch (Exception e) {
                            Log.e("DIDN'T WORK", "exception " + e);
                        }

                        // An empty or non-numeric coordinate throws NumberFormatException, and a
                        // null map throws on addMarker. Both are caught here, which skips the
                        // house marker and camera move but lets the rest of the binding continue.
                        try {
                            lat = Double.parseDouble(respon.optString("propertyLatitude"));
                            lon = Double.parseDouble(respon.optString("propertyLogitude"));
                            Log.e(TAG, "House Lat : " + lat + " long: " + lon);

                            // The house icon is scaled to 50x50 pixels, larger than the 40x40
                            // agent icons.
                            Bitmap bmHouse = Bitmap.createScaledBitmap((
                                    (BitmapDrawable) getResources().getDrawable(R.drawable.homemarker)).getBitmap(), 50, 50, false);
                            map.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title("home")
                                    .icon(BitmapDescriptorFactory.fromBitmap(bmHouse)));
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 10));
                        } catch (Exception e) {
                            Log.e(TAG, "House propertyLatitude is empty ");
                        }
                        // The circle has its own try block, so a missing map only skips the
                        // circle. The radius is in metres, centred on the house coordinates.
                        try {
                            if (circle != null) {
                                circle.remove();
                            }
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
                        // optJSONArray returns null when the key is absent. Then length() throws,
                        // the outer catch hides the loader, arImages stays null and the agent
                        // binding is skipped.
                        arImages = respon.optJSONArray("propertyBannerList");

                        // An adapter is set only for a non-empty list, so an empty reply leaves
                        // any earlier adapter in the pager while the count reads 0.
                        if (arImages.length()>0){
                            binding.tvImageCount.setText(String.valueOf(arImages.length()));
                            adap = new LandlordHouseImage_Adapter(HouseProfile.this, arImages);
                            binding.viewPager.setAdapter(adap);
                        }else {
                            binding.tvImageCount.setText("0");
                        }

                        // The tab layout is linked to the pager only when there is more than one
                        // page.
                        if (arImages.length()>1) {
                            binding.tabLayout.setupWithViewPager(binding.viewPager);
                        }

                        JSONArray agentList = respon.optJSONArray("agentList");

                        // Each agent adds a marker and moves the camera. The view therefore ends
                        // centred on the last agent in the list, for example the third of three.
                        if (agentList.length()>0) {
                            binding.tvViewAgent.setText("Viewing Agent ("+agentList.length()+")");
                            for (int i = 0;i<agentList.length();i++){
                                JSONObject jobj_agent = agentList.optJSONObject(i);
                                addAgentMarker(jobj_agent.optString("agentLatitude"),jobj_agent.optString("agentLongitude"));
                            }
                        }else
                        {
                            binding.tvViewAgent.setText("Viewing Agent (0)");
                        }

                        // The loader is hidden once every field has been bound. Any exception
                        // before this point goes to the catch below, which hides it too.
                        DialogBox.hide();
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(HouseProfile.this, jObj.optString("message"));
                    }

                } catch (Exception e) {
                    DialogBox.hide();
                }
            }
        });

    }

    /**
     * Profile request body: the single key "propertyId".
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("propertyId", id);
        return params;
    }

    /**
     * The date and time are read from Utils when the request is built, not when the screen opened.
     */
    private Map<String, String> getParams1() {
        Map<String, String> params = new HashMap<>();
        params.put("propertyId", id);
        params.put("date", Utils.getdate());
        params.put("time", Utils.getTime());
        return params;
    }

    /**
     * Parses both strings with no local try, so a bad value or a null map throws into getData's
     * outer catch. That stops the remaining agents and hides the loader. Agent markers carry no
     * title and use a 40x40 icon. The camera jumps to each agent at zoom 10.
     */
    private void addAgentMarker(String lat, String lon) {
        Log.e("ADdd",lat+","+lon);
        Bitmap bm = Bitmap.createScaledBitmap((
                (BitmapDrawable) getResources().getDrawable(R.drawable.agentmarker)).getBitmap(), 40, 40, false);

        map.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                .icon(BitmapDescriptorFactory.fromBitmap(bm)));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), 10));

    }

    /**
     * The map is requested asynchronously, and onMapReady fires later on this activity. The cast
     * assumes the layout holds a SupportMapFragment with id map.
     */
    private void initComponenets() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // The banner list is handed to the full-screen viewer as JSON text.
        binding.llcamera.setOnClickListener(view -> {
            // The banner list is passed as JSON text. arImages is set only after a successful
            // load; until then the tap does nothing.
            if (arImages != null) startActivity(new Intent(this, FullscreenImage.class).putExtra("images", arImages.toString()));
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // Edit and delete share onClick, which tells them apart by view id.
        binding.llEdit.setOnClickListener(this);
        binding.llDelete.setOnClickListener(this);

    }

    /**
     * The status bar colour is reapplied on every resume, and any failure is ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {

        }
    }

    /**
     * Stores the map, then leaves only scroll gestures enabled among the gesture settings shown.
     * It animates to the current lat/lon at zoom 17, bearing 90 and tilt 30. If the profile is not
     * loaded yet, that point is (0,0), and a later getData moves the camera to zoom 10.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        // Create a LatLng object for the house position
        LatLng latLng = new LatLng(lat, lon);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(17)                   // Sets the zoom
                .bearing(90)                // Sets the orientation of the camera to east
                .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                .build();                   // Creates a CameraPosition from the builder
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // A profile that arrived before the map could not place its markers, so it is loaded again.
        if (arImages != null) getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The edit screen receives the id under "propertyId", not "id". This screen stays open
            // behind it.
            case R.id.llEdit:
                if (!IsNetworkAvailable.isNetworkAvailable(HouseProfile.this))
                    DialogBox.showInternetDialog(this);
                else {
                    startActivity(new Intent(this,EditNewPropertyDetails.class).putExtra("propertyId", id));

                }
                break;
            case R.id.llDelete:
                if (!IsNetworkAvailable.isNetworkAvailable(HouseProfile.this))
                    DialogBox.showInternetDialog(this);
                else {
                    // A non-cancelable confirmation dialog. Cancel only dismisses it; OK dismisses
                    // it and starts the delete request.
                    Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.deletepropertydialog);

                    TextView tvCancel = dialog.findViewById(R.id.tvCancel);
                    TextView tvOk = dialog.findViewById(R.id.tvOk);
                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);

                    tvCancel.setOnClickListener(v -> dialog.dismiss());


                    tvOk.setOnClickListener(v -> {
                        dialog.dismiss();

                        deleteProperty(id);
                    });

                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    Window window = dialog.getWindow();
                    wmlp.copyFrom(window.getAttributes());
                    wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.show();
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


                }
                break;
        }
    }


    /**
     * Posts the id to the delete endpoint. On error_type "200" it shows the server message in a
     * non-cancelable alert. Other replies show the message in the standard dialog.
     */
    public void deleteProperty(String propertyId) {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_DELETE_PROPERTY, getDeleteParams(propertyId), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfile.this, message);

            }

            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject jObj = new JSONObject(response.toString());

                    if (jObj.optString("error_type").equalsIgnoreCase("200")) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(HouseProfile.this, R.style.MyDialogTheme);
                        builder1.setMessage(jObj.optString("message"));
                        builder1.setCancelable(false);
                        // CLEAR_TASK with a new landlord main screen removes this screen and the
                        // rest of the back stack. finish() then closes this instance.
                        builder1.setPositiveButton("Ok", (dialog, id) -> {
                            dialog.dismiss();
                            startActivity(new Intent(HouseProfile.this, Main_Activity_Lord.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                        // The positive button exists only after show(), so its colour is set
                        // afterwards.
                        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(HouseProfile.this, jObj.optString("message"));
                    }

                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Delete request body: the single key "propertyId" holding the passed id.
     */
    private Map<String, String> getDeleteParams(String propertyId) {
        Map<String, String> params = new HashMap<>();
        params.put("propertyId", propertyId);
        return params;
    }
}
