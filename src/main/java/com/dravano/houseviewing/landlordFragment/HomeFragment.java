/*
 * Landlord home screen: greets the user by the hour, then on every resume asks the server for the
 * property list and fills both a RecyclerView and a Google map with it. The same response carries
 * the drawer menu, which is rebuilt into the static rvLeftMenu of Main_Activity_Lord. The map
 * arrives asynchronously through onMapReady, and markers can only be drawn once mMap is set. Both
 * adapters are given this fragment; deleteProperty and requests are its public entry points, and a
 * successful delete reloads through getList.
 */
package com.dravano.houseviewing.landlordFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterHomeLandlord;
import com.dravano.houseviewing.adapter.AdapterLandlordLeftMenu;
import com.dravano.houseviewing.agent.SearchActivity;
import com.dravano.houseviewing.databinding.HomefragmentBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordActivity.AddNewPropertyDetails;
import com.dravano.houseviewing.landlordActivity.ScheduleTime;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.dravano.houseviewing.model.LeftMenuBean;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements OnMapReadyCallback {
    private Activity activity;
    private HomefragmentBinding binding;
    private AdapterHomeLandlord adap;
    /**
     * Public static, so the value outlives this fragment; it is overwritten from each successful
     * list response and stays empty until one arrives.
     */
    public static String stripePublishKey = "";
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    /**
     * Holds only the most recently added marker; earlier ones stay on the map until mMap.clear().
     */
    Marker markerRed;
    String lat = "", lng = "";
    AdapterLandlordLeftMenu adapterLandlordLeftMenu;

    /**
     * Reused across loads and cleared before each rebuild, so entries from earlier responses do
     * not pile up.
     */
    ArrayList<LeftMenuBean> mLeftMenuList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomefragmentBinding.inflate(inflater, container, false);
        binding.btnAddProperty.setOnClickListener(v -> startActivity(new Intent(activity, AddNewPropertyDetails.class)));
        binding.llNew.setOnClickListener(v -> startActivity(new Intent(activity, AddNewPropertyDetails.class)));
        Main_Activity_Lord.tvTitle.setText("Properties");

        // The layout must hold a SupportMapFragment with id map as a child of this fragment;
        // otherwise the cast yields null and getMapAsync throws.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Hours 0–11 give morning, 12–15 afternoon, 16–20 evening and 21–23 night: at 15:30 the
        // hour is 15, so "Good Afternoon"; at 16:00 it is "Good Evening". Any failure leaves the
        // layout's default text.
        try {
            Calendar c = Calendar.getInstance();
            int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

            if (timeOfDay >= 0 && timeOfDay < 12) {
                binding.tvName.setText("Good Morning, " + SharedPreferenceVariable.loadSavedPreferences(getActivity(), AppConstant.Shar_Landlordname));
            } else if (timeOfDay >= 12 && timeOfDay < 16) {
                binding.tvName.setText("Good Afternoon, " + SharedPreferenceVariable.loadSavedPreferences(getActivity(), AppConstant.Shar_Landlordname));
            } else if (timeOfDay >= 16 && timeOfDay < 21) {
                binding.tvName.setText("Good Evening, " + SharedPreferenceVariable.loadSavedPreferences(getActivity(), AppConstant.Shar_Landlordname));
            } else if (timeOfDay >= 21 && timeOfDay < 24) {
                binding.tvName.setText("Good Night, " + SharedPreferenceVariable.loadSavedPreferences(getActivity(), AppConstant.Shar_Landlordname));
            }
        } catch (Exception e) {
        }


        // Without a network only the dialog is shown; the view is still built and returned.
        if (!IsNetworkAvailable.isNetworkAvailable(activity))
            DialogBox.showInternetDialog(activity);


        // The floating button checks the network again at tap time before opening search.
        binding.fab.setOnClickListener(v -> {
            if (!IsNetworkAvailable.isNetworkAvailable(activity))
                DialogBox.showInternetDialog(activity);
            else
                startActivity(new Intent(activity, SearchActivity.class));
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SearchActivity.class));
            }
        });

        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer held statically by the hosting activity, which must already
                // be set when the icon is tapped.
                if (Main_Activity_Lord.drawer.isDrawerOpen(Gravity.START))
                    Main_Activity_Lord.drawer.closeDrawer(Gravity.START);
                else
                    Main_Activity_Lord.drawer.openDrawer(Gravity.START);
            }
        });
        return binding.getRoot();
    }

    /**
     * Shows a loader, posts to the property list endpoint, and hides the loader in both callbacks
     * before touching any view.
     */
    private void getList() {
        DialogBox.showLoader(activity);
        VolleyUtils.POST_METHOD(activity, AppConstant.KEY_PROPERTY_LIST, getParams(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(activity, message);
            }

            @Override
            public void onResponse(Object response) {
                Log.e("RespnHome", "" + response);
                DialogBox.hide();
                try {
                    JSONObject mainObj = new JSONObject(response.toString());
                    JSONObject response_ = mainObj.optJSONObject("response");

                    // optString turns a numeric 200 into "200", so either a string or a number in
                    // the JSON matches.
                    if (mainObj.optString("error_type").equalsIgnoreCase("200")) {
                        stripePublishKey = response_.optString("stripePublishKey");
                        Log.e("Keysss", stripePublishKey);
                        // A missing propertyList gives null here; the length call below then
                        // throws into the outer catch, skipping the menu rebuild too.
                        JSONArray propertyList = response_.optJSONArray("propertyList");

                        // Each load draws the markers again, so the old ones go first.
                        if (mMap != null) mMap.clear();
                        if (propertyList.length() > 0) {
                            binding.llNO.setVisibility(View.GONE);
                            binding.llNew.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.VISIBLE);
                            binding.cvMap.setVisibility(View.VISIBLE);
                            adap = new AdapterHomeLandlord(activity, propertyList, HomeFragment.this);
                            binding.rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                            binding.rv.setAdapter(adap);
                            adap.notifyDataSetChanged();

                            // Each marker moves the camera, so the map ends centred on the last
                            // property at zoom 14. A blank or non-numeric coordinate skips only
                            // that property; if the map is not ready, every call throws and no
                            // markers appear.
                            for (int i = 0; i < propertyList.length(); i++) {
                                JSONObject innerObj1 = propertyList.optJSONObject(i);
                                try {
                                    showMarkerOnMap(innerObj1.optString("propertyLatitude"), innerObj1.optString("propertyLongitude"));
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            // An empty array still gets an adapter so the list is reset, with the
                            // empty-state view shown beside it.
                            binding.llNO.setVisibility(View.VISIBLE);
                            binding.llNew.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.VISIBLE);
                            binding.cvMap.setVisibility(View.VISIBLE);
                            adap = new AdapterHomeLandlord(activity, propertyList, HomeFragment.this);
                            binding.rv.setAdapter(adap);
                        }
                    } else {
                        // Any other error_type keeps the current adapter and markers, since the
                        // map is cleared only on success.
                        binding.llNO.setVisibility(View.GONE);
                        binding.llNew.setVisibility(View.VISIBLE);
                        binding.rv.setVisibility(View.VISIBLE);
                        binding.cvMap.setVisibility(View.VISIBLE);
                    }

                    // The menu is read even when error_type is not 200; a missing response object
                    // or leftmenu array throws into the catch before a new drawer adapter is set.
                    mLeftMenuList.clear();
                    JSONArray leftmenu = response_.optJSONArray("leftmenu");
                    for (int i = 0; i < leftmenu.length(); i++) {
                        JSONObject obj1 = leftmenu.optJSONObject(i);

                        String leftmenuId = obj1.optString("leftmenuId");
                        String leftmenuName = obj1.optString("leftmenuName");
                        String leftmenuStatusId = obj1.optString("leftmenuStatusId");
                        String leftmenuIcon = obj1.optString("leftmenuIcon");
                        String is_new = obj1.optString("is_new");

                        LeftMenuBean mLeftMenuBean = new LeftMenuBean(leftmenuId, leftmenuName, leftmenuStatusId, leftmenuIcon, is_new);
                        mLeftMenuList.add(mLeftMenuBean);
                    }
                    adapterLandlordLeftMenu = new AdapterLandlordLeftMenu(getActivity(), mLeftMenuList, HomeFragment.this);
                    Main_Activity_Lord.rvLeftMenu.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    Main_Activity_Lord.rvLeftMenu.setAdapter(adapterLandlordLeftMenu);
                    adapterLandlordLeftMenu.notifyDataSetChanged();

                } catch (Exception e) {
                    Log.e("Ex", e.toString());
                }
            }
        });
    }


    /**
     * The list request sends no fields.
     */
    private Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Hides a loader that may still be showing; any failure from hide is ignored.
            DialogBox.hide();
        } catch (Exception e) {
        }
        // Runs on every resume, so the list, markers and menu are rebuilt each time the fragment
        // returns to the foreground.
        if (!IsNetworkAvailable.isNetworkAvailable(activity))
            DialogBox.showInternetDialog(activity);
        else
            getList();
    }

    /**
     * On success the loader is hidden and getList shows its own while reloading. On failure it is
     * hidden here before the message is shown.
     */
    public void deleteProperty(final String id) {
        DialogBox.showLoader(activity);
        VolleyUtils.POST_METHOD(activity, AppConstant.KEY_DELETE_PROPERTY, getDeleteParams(id), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(activity, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject mainObj = new JSONObject(response.toString());
                    if (mainObj.optString("error_type").equalsIgnoreCase("200")) {
                        // The loader is hidden, getList shows a new one and starts the reload, and
                        // the server's message appears while that reload runs.
                        DialogBox.hide();
                        getList();
                        DialogBox.showDialog(activity, mainObj.optString("message"));
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(activity, mainObj.optString("message"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void requests(String id) {
        // Opens ScheduleTime with the property id under the extra key id.
        startActivity(new Intent(activity, ScheduleTime.class).putExtra("id", id));
    }

    private Map<String, String> getDeleteParams(String id) {
        Map<String, String> map = new HashMap<>();
        // The delete request carries one field, propertyId.
        map.put("propertyId", id);
        return map;
    }

    @Override
    public void onAttach(@NonNull Activity a) {
        super.onAttach(a);
        // activity stays null until attachment and is used by the requests, dialogs and intents
        // here.
        activity = a;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this runs mMap is null; a list that loads earlier draws no markers and is not
        // redrawn when the map arrives.
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
    }

    void showMarkerOnMap(String latitude, String longitude) {

        // Throws NumberFormatException on a blank or non-numeric string; getList catches it for
        // each property.
        double lati = Double.parseDouble(latitude);
        double longi = Double.parseDouble(longitude);

        // The marker drawable, which must be a bitmap for the cast below, is scaled to 50 by 50
        // pixels without filtering, whatever its source size.
        int height = 50;
        int width = 50;
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.marker);
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, width, height, false);
        markerRed = mMap.addMarker(new MarkerOptions().position(new LatLng(lati, longi))
                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lati, longi), 14f));
    }

}
