/*
 * Runs the landlord's main screen: a drawer layout with a toolbar, a content frame that starts on
 * HomeFragment, and drawer entries that open other screens. onCreate binds the layout, wires every
 * click listener through init, loads the home fragment and starts RegistrationIntentService. Each
 * onResume first requires the GPS provider, then the fine location permission, and only when both
 * hold does setToken post the device id, push token and current coordinates to the server. The
 * permission result callback re-enters that same setToken path, so a grant made through the system
 * dialog still triggers the upload.
 */
package com.dravano.houseviewing.landlordnavigational;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.ChooseActivity;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.ChangePassword;
import com.dravano.houseviewing.databinding.ActivityMainLordBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordActivity.AcivityHelp;
import com.dravano.houseviewing.landlordActivity.ChatList;
import com.dravano.houseviewing.landlordActivity.LandlordPayment;
import com.dravano.houseviewing.landlordActivity.Notification;
import com.dravano.houseviewing.landlordActivity.Profile;
import com.dravano.houseviewing.landlordFragment.HomeFragment;
import com.dravano.houseviewing.service.GPSTracker;
import com.dravano.houseviewing.service.RegistrationIntentService;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Main_Activity_Lord extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MainLand ";
    private ActivityMainLordBinding binding;
    /**
     * Public static view references are reassigned by init on every onCreate, so they always point
     * at the views of the most recently created instance.
     */
    public static RecyclerView rvLeftMenu;
    private Toolbar toolbar;
    public static DrawerLayout drawer;
    private ImageView ivMenu;
    private FrameLayout framedrawer;
    public static TextView tvTitle;
    /**
     * Holds a single permission: index 0 is used for the self-check and the rationale check, while
     * the whole array is passed to requestPermissions.
     */
    private String[] mPermissionLocation = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because init looks views up with findViewById and through the
        // binding, and both need the inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main___lord);
        init();
        // loadFragment adds this transaction to the back stack, so the home fragment is already a
        // back stack entry when onBackPressed first runs.
        loadFragment(new HomeFragment());

        try {
            startService(new Intent(this, RegistrationIntentService.class));
        } catch (Exception e) {

        }
    }

    /**
     * The dialog cannot be cancelled and has only a positive button. After the user returns from
     * location settings, onResume runs again and repeats the GPS check.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));

        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS is checked before the permission, so the permission is never requested while the
        // provider is off; the token is sent only once both checks pass.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            if ((ActivityCompat.checkSelfPermission(this, mPermissionLocation[0]) != PackageManager.PERMISSION_GRANTED)) {
                // Request code 88 is the value matched in onRequestPermissionsResult; changing it
                // here means changing it there too.
                ActivityCompat.requestPermissions(this, mPermissionLocation, 88);
            } else {
                setToken();
            }
        }
    }

    private void init() {
        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        rvLeftMenu = findViewById(R.id.rv);
        ivMenu = findViewById(R.id.ivMenu);
        framedrawer = findViewById(R.id.framedrawer);
        tvTitle = findViewById(R.id.tvTitle);
        // The shared toolbar layout contains a switch button that this screen hides.
        findViewById(R.id.switchButton).setVisibility(View.GONE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The navigation icon is removed and the toggle's indicator is disabled below, so the
        // drawer opens from the custom ivMenu image instead; the toggle is still registered as a
        // drawer listener.
        toolbar.setNavigationIcon(null);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        drawerToggle.setDrawerIndicatorEnabled(false);
        ivMenu.setOnClickListener(this);
        binding.llProfile.setOnClickListener(this);
        binding.llLogout.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.llPayment.setOnClickListener(this);
        binding.llchangepass.setOnClickListener(this);
        binding.llHelp.setOnClickListener(this);
        binding.llNoti.setOnClickListener(this);
        binding.llChat.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it runs the default back handling, launches
        // the home screen in a new, cleared task and finishes this activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Replaces whatever is shown in framedrawer and records the change on the back stack under the
     * fragment's toString value.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.framedrawer, fragment);
        ft.addToBackStack(fragment.toString());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    /**
     * The dialog is not cancellable, so it closes only through Cancel, which just dismisses it, or
     * OK, which clears the stored preferences, opens ChooseActivity and finishes this screen.
     */
    public void doLogout() {
        // closeDrawer toggles the drawer; it is reached from a drawer item, where the drawer is
        // open, so this call closes it.
        closeDrawer();
        final Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.logoutpop);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            SharedPreferenceVariable.ClearSharePref(Main_Activity_Lord.this);
            startActivity(new Intent(Main_Activity_Lord.this, ChooseActivity.class));
            finish();
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Posts the parameters from getParams_1 to the land token endpoint. An error message is shown
     * in a dialog; on success the body is parsed as JSON and counts as accepted when error_type
     * equals "200", ignoring case. A parse failure is only logged.
     */
    private void setToken() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_UPDATE_LAND_TOKEN, getParams_1(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.showDialog(Main_Activity_Lord.this, message);
            }

            @Override
            public void onResponse(Object response) {
                Log.e(TAG, "SetTokenRes: " + response.toString());
                try {
                    JSONObject mainObject = new JSONObject(response.toString());
                    if (mainObject.optString("error_type").equalsIgnoreCase("200")) {

                        JSONObject response1 = mainObject.optJSONObject("response");

                    }
                } catch (Exception ex) {

                    Log.e("SetTokenRes  ", "Exception: " + ex.getMessage());

                }
            }
        });
    }

    /**
     * Builds the form fields for setToken. The device id and push token are read from shared
     * preferences, and latitude and longitude come from a new GPSTracker created for each call.
     */
    private Map<String, String> getParams_1() {
        GPSTracker gps = new GPSTracker(this);
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a missing preference into the text "null" instead of a null
        // value in the map.
        params.put("deviceID", "" + SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_DeviceId));
        params.put("mobileType", "I");
        params.put("device_token", "" + SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_FCM));
        params.put("latitude", "" + gps.getLatitude());
        params.put("longitude", "" + gps.getLongitude());

        // The push token is left out of the log
        Map<String, String> logged = new HashMap<>(params);
        logged.remove("device_token");
        Log.e(TAG, " SetToken : " + logged.toString());
        return params;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 88:
                // Only one permission is requested, so a grant is exactly one result equal to
                // PERMISSION_GRANTED. An empty results array, as when the request is interrupted,
                // goes to the else branch.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setToken();
                } else {
                    // While the permission is still missing and the system would still show its
                    // dialog, it is requested again, so the user keeps being asked until they
                    // grant it or tick "don't ask again".
                    Toast.makeText(this, "Please allow permissions to get your Location", Toast.LENGTH_SHORT).show();
                    if ((ActivityCompat.checkSelfPermission(this, mPermissionLocation[0]) != PackageManager.PERMISSION_GRANTED)
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, mPermissionLocation[0])) {
                        ActivityCompat.requestPermissions(this, mPermissionLocation, 88);
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // ivClose and ivMenu both toggle the drawer. Payment, profile, notifications, chat and
        // help first check the network and show the internet dialog instead of opening when it is
        // down. Change password opens without that check.
        switch (view.getId()) {
            case R.id.ivClose:
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.ivMenu:
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.llLogout:
                doLogout();
                break;
            case R.id.llchangepass:
                closeDrawer();
                startActivity(new Intent(Main_Activity_Lord.this, ChangePassword.class));
                break;
            case R.id.llPayment:
                closeDrawer();
                if (!IsNetworkAvailable.isNetworkAvailable(Main_Activity_Lord.this)) {
                    DialogBox.showInternetDialog(Main_Activity_Lord.this);
                } else {
                    startActivity(new Intent(this, LandlordPayment.class));
                }
                break;
            case R.id.llProfile:
                closeDrawer();
                if (!IsNetworkAvailable.isNetworkAvailable(Main_Activity_Lord.this)) {
                    DialogBox.showInternetDialog(Main_Activity_Lord.this);
                } else {
                    startActivity(new Intent(this, Profile.class));
                }
                break;
            case R.id.llNoti:
                closeDrawer();
                if (!IsNetworkAvailable.isNetworkAvailable(Main_Activity_Lord.this)) {
                    DialogBox.showInternetDialog(Main_Activity_Lord.this);
                } else {
                    startActivity(new Intent(this, Notification.class));
                }
                break;
            case R.id.llChat:
                closeDrawer();
                if (!IsNetworkAvailable.isNetworkAvailable(Main_Activity_Lord.this)) {
                    DialogBox.showInternetDialog(Main_Activity_Lord.this);
                } else {
                    startActivity(new Intent(this, ChatList.class));
                }
                break;
            case R.id.llHelp:
                closeDrawer();
                if (!IsNetworkAvailable.isNetworkAvailable(Main_Activity_Lord.this)) {
                    DialogBox.showInternetDialog(Main_Activity_Lord.this);
                } else {
                    startActivity(new Intent(this, AcivityHelp.class));
                }
                break;
        }
    }

    /**
     * Despite the name, this toggles: an open drawer is closed and a closed one is opened. The
     * menu item handlers rely on it closing because they run while the drawer is open.
     */
    public void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
