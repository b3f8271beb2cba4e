package com.dravano.houseviewing.agent.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.AgHouseDetails;
import com.dravano.houseviewing.agent.SearchActivity;
import com.dravano.houseviewing.agent.adapter.AdapterProperty;
import com.dravano.houseviewing.agent.bean.PropertyModel;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.DialogConfirmAgentBinding;
import com.dravano.houseviewing.databinding.FragmentAgHomeBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.service.GPSTracker;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgHomeFrag extends Fragment implements OnMapReadyCallback {
    Popup popup;
    public static FragmentAgHomeBinding binding;
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    Marker markerRed;
    private Activity activity;
    /**
     * Matched in onRequestPermissionsResult to recognise this fragment's location request.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    private String[] mPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private PackageManager packageManager;
    private List<PropertyModel> list = new ArrayList();
    private AdapterProperty adapterProperty;
    private static final String TAG = "AgHomeFrag ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAgHomeBinding.inflate(inflater, container, false);
        View v = binding.getRoot();

        packageManager = getActivity().getPackageManager();

        try {
            if (ActivityCompat.checkSelfPermission(getActivity(), mPermission[0])
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(mPermission, REQUEST_CODE_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        AgHomeActivity.tvTitle.setText("Agent Viewing Property");
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called once the map is ready, not during this call.
        mapFragment.getMapAsync(this);
        binding.fab.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(activity)) {
                DialogBox.showInternetDialog(activity);
            } else {
                startActivity(new Intent(activity, SearchActivity.class));
            }
        });
        // Binds the current list straight away. Real data arrives from the fetch in onResume.
        setAdapter();

        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the activity's drawer from the start edge.
                if (AgHomeActivity.drawer.isDrawerOpen(GravityCompat.START))
                    AgHomeActivity.drawer.closeDrawer(GravityCompat.START);
                else
                    AgHomeActivity.drawer.openDrawer(GravityCompat.START);
            }
        });

        binding.ivGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus("1");
            }
        });

        binding.ivstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus("2");
            }
        });

        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // A single permission is requested, so exactly one result is expected.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-runs the map setup now that location permission is held, so the pin and
                    // camera move happen without waiting for another map callback.
                    onMapReady(mMap);
                } else if (ActivityCompat.checkSelfPermission(getActivity(), mPermission[0])
                        != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(mPermission[0])) {
                    requestPermissions(mPermission, REQUEST_CODE_PERMISSION);
                }
                break;
            default:
                break;
        }
    }


    private void apiCall() {
        DialogBox.showLoader(activity);
        VolleyUtils.POST_METHOD(activity, AppConstant.KEY_PROPERTY_AGENT_LIST, new HashMap<>(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                // The error callback may not run on the UI thread, so dialog work is posted there.
                activity.runOnUiThread(() -> {
                    DialogBox.hide();
                    DialogBox.showDialog(activity, message);
                });
            }

            @Override
            public void onResponse(Object response) {
                Log.e("RespnHome", "" + response);
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // The outcome is read from the error_type string in the body, not from the
                    // HTTP status. Only "200" counts as success, and a missing key yields "" and
                    // takes the failure branch.
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {
                        list.clear();
                        // Any missing field makes getString throw. The catch below only hides the
                        // loader, so setAdapter is skipped and the list keeps the items added
                        // before the failure.
                        JSONArray jsonArray = obj.optJSONObject("response").optJSONArray("propertyList");
                        // An empty propertyList is a success with nothing to show, so the no-data
                        // view replaces the list.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject resObj = jsonArray.getJSONObject(i);

                                PropertyModel model = new PropertyModel();
                                model.setId(resObj.getString("propertyId"));
                                model.setImage(resObj.getString("propertyImage"));
                                model.setPropertyName(resObj.getString("propertyName"));
                                model.setPropertyDescription(resObj.getString("propertyDescription"));
                                model.setPropertyDoorNo(resObj.getString("propertyDoorNo"));
                                model.setPropertyStreetName(resObj.getString("propertyStreetName"));
                                model.setPropertyLocation(resObj.getString("propertyLocation"));
                                model.setPropertyPostcode(resObj.getString("propertyPostcode"));
                                model.setPropertyBedroom(resObj.getString("propertyBedroom"));
                                model.setPropertyBathroom(resObj.getString("propertyBathroom"));
                                model.setPropertyFloor(resObj.getString("propertyFloor"));
                                model.setPropertyType(resObj.getString("propertyType"));
                                model.setPropertyStatus(resObj.getString("propertyStatus"));
                                model.setPropertyStatusText(resObj.getString("propertyStatusText"));
                                model.setPropertyCreatedDate(resObj.getString("propertyCreatedDate"));
                                model.setPropertyOwnerName(resObj.getString("propertyOwnerName"));
                                list.add(model);
                            }
                            hide();
                        } else {
                            hide();
                            binding.llNO.setVisibility(View.VISIBLE);
                            binding.rcy.setVisibility(View.GONE);
                        }

                    } else {
                        hide();
                        binding.llNO.setVisibility(View.VISIBLE);
                        binding.rcy.setVisibility(View.GONE);
                    }
                    // Rebuilds the adapter from list on the UI thread, because the response may
                    // arrive on another thread. Empty or full is decided again inside setAdapter.
                    activity.runOnUiThread(() -> setAdapter());
                } catch (Exception e) {
                    hide();
                }
            }
        });
    }


    /**
     * Posts to the UI thread, so it can be called from network callbacks on any thread.
     */
    public void hide() {
        activity.runOnUiThread(() -> DialogBox.hide());
    }

    /**
     * Creates a new adapter on every call, so the click handlers always index into the current
     * list.
     */
    private void setAdapter() {
        Log.e("Meee", "" + list.size());
        if (list.size() == 0) {
            binding.llNO.setVisibility(View.VISIBLE);
            binding.rcy.setVisibility(View.GONE);
        } else {
            binding.llNO.setVisibility(View.GONE);
            binding.rcy.setVisibility(View.VISIBLE);
        }
        // The adapter is given the same list instance. In-place changes made elsewhere need
        // notifyItem calls on this adapter.
        adapterProperty = new AdapterProperty(list);
        binding.rcy.setAdapter(adapterProperty);
        adapterProperty.setOnclic(new AdapterProperty.ItemClick() {
            @Override
            public void onClick(int position) {
                if (!IsNetworkAvailable.isNetworkAvailable(activity)) {
                    DialogBox.showInternetDialog(activity);
                } else {
                    // The details screen gets the property id under the key "id".
                    startActivity(new Intent(activity, AgHouseDetails.class).putExtra("id", list.get(position).getId()));
                }
            }

            @Override
            public void onAccept(int position) {
                Log.e(TAG, "onAccept: " + list.get(position).getId());
                if (!IsNetworkAvailable.isNetworkAvailable(activity)) {
                    DialogBox.showInternetDialog(activity);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("propertyId", list.get(position).getId());
                    funAccpetDecline(AppConstant.KEY_HOUSE_AGENT_ACCEPTPROPERTY, map, position);
                }

            }

            @Override
            public void onDecline(int position) {
                Log.e(TAG, "onDecline: " + list.get(position).getId());
                if (!IsNetworkAvailable.isNetworkAvailable(activity)) {
                    DialogBox.showInternetDialog(activity);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("propertyId", list.get(position).getId());
                    funAccpetDecline(AppConstant.KEY_HOUSE_AGENT_DECLINE, map, position);
                }
            }

            @Override
            public void onConfirm(int position) {
                if (!IsNetworkAvailable.isNetworkAvailable(activity)) {
                    DialogBox.showInternetDialog(activity);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    DialogConfirmAgentBinding b = DialogConfirmAgentBinding.inflate(LayoutInflater.from(activity), null);
                    builder.setView(b.getRoot());
                    builder.setCancelable(true);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();

                    b.cancel.setOnClickListener(view -> {

                        alertDialog.cancel();
                    });

                    b.libtn.setOnClickListener(view -> {
                        // A blank or whitespace-only description is rejected before any request is
                        // made.
                        if (b.disc.getText().toString().trim().equalsIgnoreCase("")) {
                            Toast.makeText(activity, "Description Is Empty ", Toast.LENGTH_SHORT).show();
                        } else {
                            funConfirm(alertDialog, list.get(position).getId(), b.disc.getText().toString().trim());
                        }
                    });
                }
            }

            @Override
            public void onAccpeted(int position) {
                if (!IsNetworkAvailable.isNetworkAvailable(activity)) {
                    DialogBox.showInternetDialog(activity);
                } else {
                    startActivity(new Intent(activity, AgHouseDetails.class).putExtra("id", list.get(position).getId()));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Hides a loader still showing from before the fragment was left.
            DialogBox.hide();
            try {
                LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false, network_enabled = false;
                // A provider that throws is treated as disabled.
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ignored) {
                }

                try {
                    network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ignored) {
                }

                // The prompt appears only when both GPS and network location are off.
                if (!gps_enabled && !network_enabled) {
                    buildAlertMessageNoGps();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            Log.e(TAG, "onResume: NoDialog ");
        }
        // Every resume clears the list and fetches it again. Changes made on the details screen
        // therefore show up on return.
        list.clear();
        adapterProperty.notifyDataSetChanged();
        if (!IsNetworkAvailable.isNetworkAvailable(activity)) {
            DialogBox.showInternetDialog(activity);
            // Offline, the cleared list is bound, which shows the no-data view.
            setAdapter();
        } else {
            apiCall();
        }
    }

    //View Modify when Ag AcceptProperty and Delined Property
    private void funAccpetDecline(String url, Map<String, String> map, int pos) {
        DialogBox.showLoader(activity);
        VolleyUtils.POST_METHOD(activity, url, map, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(activity, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e(TAG, "funDecline: " + response.toString());
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {
                        if (url.equalsIgnoreCase(AppConstant.KEY_HOUSE_AGENT_ACCEPTPROPERTY)) {
                            // Accept keeps the row and marks its status "2" in place, so only that
                            // item is redrawn.
                            list.get(pos).setPropertyStatus("2");
                            adapterProperty.notifyItemChanged(pos);
                            Utils.SuccessDialg(activity);
                        } else {
                            // Decline removes the row. Later rows shift down one position, e.g.
                            // after removing position 1, the item that was at 2 is now at 1.
                            list.remove(pos);
                            adapterProperty.notifyItemRemoved(pos);
                        }
                    }
                    // The server message is shown for both success and failure codes.
                    DialogBox.showDialog(activity, obj.getString("message"));
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }
            }
        });
    }

    private void funConfirm(AlertDialog alertDialog, String propertyId, String desc) {
        DialogBox.showLoader(activity);
        VolleyUtils.POST_METHOD(activity, AppConstant.KEY_HOUSE_PROPERTY_COMPLITED, getParams(propertyId, desc), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(activity, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e(TAG, "funDecline: " + response.toString());
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {
                        // On success the dialog closes and the whole list is fetched again. On
                        // failure the dialog stays open, so the description can be sent again.
                        alertDialog.cancel();
                        apiCall();
                    }
                    DialogBox.showDialog(activity, obj.getString("message"));
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }
            }
        });
    }

    protected Map<String, String> getParams(String propertyId, String desc) {
        Map<String, String> params = new HashMap<>();
        params.put("propertyId", propertyId);
        params.put("desc", desc);

        return params;
    }

    /**
     * Stores the activity used by the callbacks and listeners, since they can run after
     * onCreateView returns.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            Toast.makeText(activity, "Heyyy", Toast.LENGTH_SHORT).show();
        }

        // Returns true for every item, so all menu selections are consumed here.
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }


        try {

            // Without permission, the setup stops here and asks for it. The grant comes back
            // through onRequestPermissionsResult, which calls onMapReady again.
            if (ActivityCompat.checkSelfPermission(getActivity(), mPermission[0])
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(mPermission, REQUEST_CODE_PERMISSION);
            } else {
                GPSTracker gpsTracker = new GPSTracker(getActivity());
                double latitudeGPS = gpsTracker.getLatitude();
                double longitudeGPS = gpsTracker.getLongitude();
                BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.pin);
                Bitmap b = bitmapdraw.getBitmap();
                // Scales the pin to 50×50 pixels without filtering.
                Bitmap smallMarker = Bitmap.createScaledBitmap(b, 50, 50, false);
                markerRed = mMap.addMarker(new MarkerOptions().position(new LatLng(latitudeGPS, longitudeGPS)).icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                // Centres on the tracker position at zoom level 12.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitudeGPS, longitudeGPS), 12.0f));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * The argument is sent as activeStatus: "1" from the go button, "2" from the stop button.
     */
    private void setStatus(String activeStatus) {
        DialogBox.showLoader(getActivity());
        VolleyUtils.POST_METHOD(getActivity(), AppConstant.KEY_GET_MY_AGENT_STATUS, getParamsStatus(activeStatus), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(getActivity(), message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e("KEY_GET_MY_AGENT_STATUS", response.toString());
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {

                        // "1" shows the online state with the stop button, "2" the offline state
                        // with the go button, and "0" the sorry view with both buttons hidden. Any
                        // other value leaves the views as they were.
                        if (obj.optString("activeStatus").equalsIgnoreCase("1")) {
                            binding.ivGoBtn.setVisibility(View.GONE);
                            binding.ivstop.setVisibility(View.VISIBLE);
                            binding.llOnline.setVisibility(View.VISIBLE);
                            binding.llOffline.setVisibility(View.GONE);
                            binding.llSorry.setVisibility(View.GONE);
                        } else if (obj.optString("activeStatus").equalsIgnoreCase("2")) {
                            binding.ivGoBtn.setVisibility(View.VISIBLE);
                            binding.ivstop.setVisibility(View.GONE);
                            binding.llOnline.setVisibility(View.GONE);
                            binding.llOffline.setVisibility(View.VISIBLE);
                            binding.llSorry.setVisibility(View.GONE);
                        } else if (obj.optString("activeStatus").equalsIgnoreCase("0")) {
                            binding.llSorry.setVisibility(View.VISIBLE);
                            binding.ivGoBtn.setVisibility(View.GONE);
                            binding.ivstop.setVisibility(View.GONE);
                            binding.llOnline.setVisibility(View.GONE);
                            binding.llOffline.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }
            }
        });
    }

    /**
     * The argument is sent unchanged as the activeStatus parameter.
     */
    private Map<String, String> getParamsStatus(String activeStatus) {
        Map<String, String> p = new HashMap<>();
        p.put("activeStatus", activeStatus);
        return p;
    }

}
