/*
 * Runs the agent's home screen: a drawer with profile, change-password, logout, help and a
 * server-built menu, plus a frame that hosts AgHomeFrag. On creation it fetches the agent profile,
 * which stores the PubNub keys, subscribes to the agent's channel and history, fills the menu and
 * sets the online switch and the fragment's panels from activeStatus. On every resume it checks
 * GPS and location permission before posting the device token and coordinates. Chat payloads reach
 * onRefreshChatList, which broadcasts their propertyId to the registered Popup receiver.
 * showLoader opens a request dialog with a looping bell and a countdown, where the agent can
 * accept that property.
 */
package com.dravano.houseviewing.agent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.dravano.houseviewing.ChooseActivity;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.activity.AcivityHelp;
import com.dravano.houseviewing.agent.adapter.AdapterAgentLeftMenu;
import com.dravano.houseviewing.agent.fragment.AgHomeFrag;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.ActivityAgHomeBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.PubNubs;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.ChatHistoryCallback;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.LeftMenuBean;
import com.dravano.houseviewing.service.GPSTracker;
import com.dravano.houseviewing.service.RegistrationIntentService;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity handles the help row's clicks itself and implements ChatHistoryCallback, whose
 * methods at the end of the class receive PubNub history and chat messages.
 */
public class AgHomeActivity extends AppCompatActivity implements View.OnClickListener,ChatHistoryCallback {
    private static final String TAG = "AgHomeActivity ";
    private ActivityAgHomeBinding binding;

    private Toolbar toolbar;

    private LinearLayout llProfile;
    private ImageView ivMenu;
    private ImageView ivClose;
    private FrameLayout framedrawer;
    private LinearLayout llLogout;
    /**
     * Only index 0 is used for permission checks, while the whole array is passed to each
     * permission request.
     */
    private String[] mPermissionLocation = { Manifest.permission.ACCESS_FINE_LOCATION };
    private TextView aSwitch;
    /**
     * Holds "1" for online, "2" for offline and "3" for the profile's other case (the sorry
     * panel). It starts at "2", so a switch tap before the profile loads asks the server for "1".
     */
    public static String isOn="2";
    private LinearLayout llchangepass;
    Popup popup;
    /**
     * Rebuilt by every successful profile load and cleared first, so repeated loads do not
     * duplicate menu rows.
     */
    ArrayList<LeftMenuBean> mLeftMenuList = new ArrayList<>();
    private PubNubs pubNubs;
    /**
     * The alert cannot be cancelled and offers only Yes, which opens the location settings screen.
     * Returning from settings runs onResume again, which checks the provider once more.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        builder.create().show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("OnResume","OnResume");
        try {
            StatusBarcolor.setStatusbarColor(AgHomeActivity.this);
        } catch (Exception e) {
        }
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
           buildAlertMessageNoGps();
        }else {
            if (ActivityCompat.checkSelfPermission(AgHomeActivity.this, mPermissionLocation[0]) != PackageManager.PERMISSION_GRANTED) {
                // Request code 88 is matched in onRequestPermissionsResult, which calls setToken
                // once the permission is granted.
                ActivityCompat.requestPermissions(AgHomeActivity.this, mPermissionLocation, 88);
            } else {
                setToken();
            }
        }
    }
    /**
     * Static and assigned in init; the drawer toggles and closeDrawer act on it.
     */
    public static DrawerLayout drawer;
    AdapterAgentLeftMenu adapterAgentLeftMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ag_home);
        // This activity is passed for both arguments; as the ChatHistoryCallback implementation it
        // receives the chat and history results below.
        pubNubs = new PubNubs(this, this);
        // init starts the profile request, whose reply writes into AgHomeFrag.binding. It
        // therefore relies on the fragment loaded on the next line having built its views before
        // the network reply arrives.
        init();
        loadFragment( new AgHomeFrag());
        try {
            // Starts the registration service on each creation; any failure to start it is
            // ignored.
            startService(new Intent(this, RegistrationIntentService.class));
        }catch (Exception e){}

        binding.llHelp.setOnClickListener(this);
    }
    public static TextView tvTitle;
    private void init() {
        drawer =  findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        ivMenu = findViewById(R.id.ivMenu);
        framedrawer = findViewById(R.id.framedrawer);


        llLogout = findViewById(R.id.llLogout);
        tvTitle = findViewById(R.id.tvTitle);
        llProfile = findViewById(R.id.llProfile);
        llchangepass = findViewById(R.id.lichangepass);
        ivClose=findViewById(R.id.ivClose);
        aSwitch = findViewById(R.id.switchButton);
        aSwitch.setVisibility(View.VISIBLE);
        // The toolbar's own navigation icon and the toggle's indicator are turned off, so the
        // drawer opens only through the ivMenu and ivClose handlers. The toggle is still attached
        // as a drawer listener.
        toolbar.setNavigationIcon(null);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);
        // The profile is fetched only if the network is available at creation. Otherwise only the
        // internet dialog appears, and nothing here retries the fetch.
        if(!IsNetworkAvailable.isNetworkAvailable(AgHomeActivity.this)) {
            DialogBox.showInternetDialog(AgHomeActivity.this);
        }else {
            getProfile();
        }
        aSwitch.setOnClickListener(view -> {
            if(!IsNetworkAvailable.isNetworkAvailable(AgHomeActivity.this)) {
                DialogBox.showInternetDialog(AgHomeActivity.this);
            }else {
                Log.e(TAG,"toggel: "+isOn);
                    // A tap requests the opposite of the current state: "2" sends "1", while "1"
                    // or "3" sends "2". isOn changes only when setStatus receives a successful
                    // reply.
                    if(isOn.equals("2")){
                        setStatus("1");
                    }else {
                        setStatus("2");
                    }



            }
        });
        // ivClose and ivMenu both toggle the drawer, closing it when open and opening it
        // otherwise.
        ivClose.setOnClickListener(view -> {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        llProfile.setOnClickListener(view -> {
            closeDrawer();
            startActivity(new Intent(AgHomeActivity.this,AgProfileActivity.class));
        });
        llLogout.setOnClickListener(view -> doLogout());
        ivMenu.setOnClickListener(view -> {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        llchangepass.setOnClickListener(view -> {
            closeDrawer();
            startActivity(new Intent(AgHomeActivity.this, ChangePassword.class));
        });
        // Registers Popup for "my.action.string" without exporting it. This matches the
        // package-scoped broadcast in onRefreshChatList. onStop unregisters the receiver and
        // onRestart registers a fresh instance.
        try {
            IntentFilter filter = new IntentFilter("my.action.string");
            popup=new Popup();
            ContextCompat.registerReceiver(this, popup, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }catch (Exception e){
        }
    }
    @Override
    public void onBackPressed() {
        // Looks up the same drawer view as the static field; the local variable only shadows it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With the drawer closed, back goes to the device home screen in a new, cleared task
            // and finishes this activity.
            super.onBackPressed();
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startMain);
            finish();
        }
    }
    /**
     * Replaces whatever is in framedrawer and records the transaction on the back stack under the
     * fragment's toString().
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.framedrawer, fragment);
        ft.addToBackStack(fragment.toString());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }
    /**
     * closeDrawer toggles the drawer, so called from the open drawer it closes it. The dialog
     * cannot be cancelled; OK clears all shared preferences, opens ChooseActivity and finishes
     * this screen.
     */
    public void doLogout(){
        closeDrawer();
        final Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.logoutpop);
        TextView tvCancel=dialog.findViewById(R.id.tvCancel);
        TextView tvOk=dialog.findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        tvOk.setOnClickListener(view -> {
            dialog.dismiss();
            SharedPreferenceVariable.ClearSharePref(AgHomeActivity.this);
            startActivity(new Intent(AgHomeActivity.this, ChooseActivity.class));
            finish();
        });
        // Copies the window's current attributes so that only the size changes: full width, height
        // fitted to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    /**
     * Toggles rather than only closing: it closes the drawer if open and opens it otherwise. Every
     * caller in this class invokes it before starting another screen.
     */
    public void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }
    /**
     * Posts an empty parameter map. Only an error_type of "200" (any case) is acted on; any other
     * reply is ignored, and network errors show a dialog.
     */
    private void getProfile() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_GET_MY_AGENT_PROFILE, new HashMap<>(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.showDialog(AgHomeActivity.this,message);
            }
            @Override
            public void onResponse(Object response) {
                Log.e("ResProgile", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        JSONObject obj = jsonObject.optJSONObject("response");
                        // The keys are saved before the PubNub calls that follow. Those calls then
                        // run in order: initialise, subscribe to the channel named by agentId,
                        // attach the listener, and fetch up to 1000000 history items.
                        SharedPreferenceVariable.savePreferences(AgHomeActivity.this,AppConstant.Shar_publishKey,obj.optString("publishKey"));
                        SharedPreferenceVariable.savePreferences(AgHomeActivity.this,AppConstant.Shar_subscribeKey,obj.optString("subscribeKey"));
                        pubNubs.initPubNub(AgHomeActivity.this);
                        pubNubs.subscribePubNubChannel(obj.optString("agentId"));
                        pubNubs.subscribePubNubListener();
                        pubNubs.fetchPubNubHistory(obj.optString("agentId"), 1000000);

                        mLeftMenuList.clear();
                        // If "leftmenu" is absent, optJSONArray gives null and length() throws.
                        // The catch below then skips the rest, so the menu and switch stay as they
                        // were.
                        JSONArray jsonArray = obj.optJSONArray("leftmenu");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.optJSONObject(i);
                            String leftmenuId = data.optString("leftmenuId");
                            String leftmenuName = data.optString("leftmenuName");
                            String leftmenuStatusId = data.optString("leftmenuStatusId");
                            String leftmenuIcon = data.optString("leftmenuIcon");
                            String is_new = data.optString("is_new");
                            LeftMenuBean leftMenuBean = new LeftMenuBean(leftmenuId,leftmenuName,leftmenuStatusId,leftmenuIcon,is_new);
                            mLeftMenuList.add(leftMenuBean);
                        }
                        // A new adapter is built over the refilled list on each load rather than
                        // reusing the old one.
                        adapterAgentLeftMenu = new AdapterAgentLeftMenu(AgHomeActivity.this,mLeftMenuList);
                        binding.rvLeftMenu.setLayoutManager(new LinearLayoutManager(AgHomeActivity.this, LinearLayoutManager.VERTICAL,false));
                        binding.rvLeftMenu.setAdapter(adapterAgentLeftMenu);
                        adapterAgentLeftMenu.notifyDataSetChanged();
                        // Three cases by activeStatus: "1" shows the online panels, "2" the
                        // offline panels, and anything else, including a missing value (optString
                        // gives ""), sets isOn to "3" and shows only the sorry panel.
                        if (obj != null && obj.optString("activeStatus").equalsIgnoreCase("1")) {
                            aSwitch.setBackgroundResource(R.drawable.on_switch);
                            isOn="1";
                            AgHomeFrag.binding.ivGoBtn.setVisibility(View.GONE);
                            AgHomeFrag.binding.ivstop.setVisibility(View.VISIBLE);
                            AgHomeFrag.binding.llOnline.setVisibility(View.VISIBLE);
                            AgHomeFrag.binding.llOffline.setVisibility(View.GONE);
                            AgHomeFrag.binding.llSorry.setVisibility(View.GONE);
                        } else if (obj != null && obj.optString("activeStatus").equalsIgnoreCase("2")){
                            aSwitch.setBackgroundResource(R.drawable.off_switch);
                            isOn="2";
                            AgHomeFrag.binding.ivGoBtn.setVisibility(View.VISIBLE);
                            AgHomeFrag.binding.ivstop.setVisibility(View.GONE);
                            AgHomeFrag.binding.llOnline.setVisibility(View.GONE);
                            AgHomeFrag.binding.llOffline.setVisibility(View.VISIBLE);
                            AgHomeFrag.binding.llSorry.setVisibility(View.GONE);
                        }else{
                            isOn="3";
                            aSwitch.setBackgroundResource(R.drawable.on_switch);
                            AgHomeFrag.binding.ivGoBtn.setVisibility(View.GONE);
                            AgHomeFrag.binding.ivstop.setVisibility(View.GONE);
                            AgHomeFrag.binding.llOnline.setVisibility(View.GONE);
                            AgHomeFrag.binding.llOffline.setVisibility(View.GONE);
                            AgHomeFrag.binding.llSorry.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    Log.e("AGProfile ","Exception: "+e.getMessage());
                }

            }
        });
    }

    /**
     * Sends device id, token and current coordinates. On success the "response" object is read,
     * but nothing is done with it.
     */
    private void setToken() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_UPDATE_AGENT_TOKEN, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.showDialog(AgHomeActivity.this,message);
            }
            @Override
            public void onResponse(Object response) {
                Log.e(TAG, "SetTokenRes: "+response.toString() );
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        JSONObject obj = jsonObject.optJSONObject("response");
                    }
                } catch (Exception e) {
                    Log.e("SetTokenRes  ","Exception: "+e.getMessage());
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On denial the permission is requested again while the system would still show its
        // dialog, so the token is only sent once it is granted.
        if (requestCode == 88) {
            // Exactly one result is expected because only one permission is requested under code
            // 88.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setToken();

            } else {
                Toast.makeText(AgHomeActivity.this, "Please allow permissions to get your Location", Toast.LENGTH_SHORT).show();
                if (ActivityCompat.checkSelfPermission(AgHomeActivity.this, mPermissionLocation[0]) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(AgHomeActivity.this, mPermissionLocation[0])) {
                    ActivityCompat.requestPermissions(AgHomeActivity.this, mPermissionLocation, 88);
                }

            }
        }
    }

    /**
     * Each preference value is concatenated onto "", so a null saved value is sent as the text
     * "null". The coordinates come from a GPSTracker created at call time.
     */
    private Map<String, String> getParams_2() {
        GPSTracker gpsTracker = new GPSTracker(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceID", ""+ SharedPreferenceVariable.loadSavedPreferences(AgHomeActivity.this,AppConstant.Shar_DeviceId));
        params.put("mobileType", "I");
        params.put("device_token", ""+SharedPreferenceVariable.loadSavedPreferences(AgHomeActivity.this,AppConstant.Shar_FCM));
        params.put("latitude", ""+gpsTracker.getLatitude());
        params.put("longitude", ""+gpsTracker.getLongitude());
        return params;
    }
    /**
     * The loader opened here is hidden in both the error and the response callback.
     */
    private void setStatus(String s) {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_GET_MY_AGENT_STATUS, getParamsStatus(s), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgHomeActivity.this,message);
            }
            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e("KEY_GET_MY_AGENT_STATUS", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        // Any reply other than "1", including a missing field, is treated as
                        // offline. Because of this, state "3" can be left through this path but
                        // never entered.
                        if (!jsonObject.optString("activeStatus").equalsIgnoreCase("1")) {
                            aSwitch.setBackgroundResource(R.drawable.off_switch);
                            isOn="2";
                        } else{
                            aSwitch.setBackgroundResource(R.drawable.on_switch);
                            isOn="1";
                        }
                        // The server's message is toasted only on success; a non-200 reply leaves
                        // the switch and isOn unchanged, with no feedback.
                        Toast.makeText(AgHomeActivity.this, ""+ jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.e("AGProfile ","Exception: "+e.getMessage());
                }

            }
        });
    }

    private Map<String, String> getParamsStatus(String s) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activeStatus", s);
        return params;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the help row is routed here. Any other id falls through without action.
        switch (v.getId()){
            case R.id.llHelp:
                if(!IsNetworkAvailable.isNetworkAvailable(AgHomeActivity.this)) {
                    DialogBox.showInternetDialog(AgHomeActivity.this);
                }else {
                    closeDrawer();
                    startActivity(new Intent(AgHomeActivity.this,AcivityHelp.class));
                }
                break;
        }
    }

    @Override
    public void clearData() {

    }

    @Override
    public void onRefreshHistoryList(List<PNHistoryItemResult> historyItemResults) {
        Log.e("onRefHistory", historyItemResults+"");



    }
    @Override
    public void onRefreshChatList(JsonObject jsonObject) {
        try {
            // The payload arrives as an escaped JSON string; unescape it and strip the surrounding quotes
            String unescaped=jsonObject.get("list").toString().replaceAll("\\\\","").replaceAll("\"list\":\"","");
            // Example: if get("list").toString() yields "{\"propertyId\":\"7\"}" with its outer
            // quotes, removing the backslashes leaves "{"propertyId":"7"}". substring then drops
            // the first and last characters, giving {"propertyId":"7"}.
            String payload=unescaped.substring(1,unescaped.length()-1);
            Log.e("Ress",payload);
            JSONObject jsonObject1=new JSONObject(payload);
            Log.e("Obje",""+jsonObject1);
            Log.e("Id",jsonObject1.optString("propertyId"));
            Intent i = new Intent("my.action.string");
            // Limiting the broadcast to this package lets the non-exported Popup registration
            // receive it. The propertyId travels in the "id" extra, and an absent field is sent as
            // "".
            i.setPackage(getPackageName());
            i.putExtra("id", jsonObject1.optString("propertyId"));
            sendBroadcast(i);

        }catch (Exception e){
            Log.e("SArr",e.toString());
        }

    }
    /**
     * These are static, so closeDialog() and every new request act on the most recent dialog, bell
     * and timer. Each showLoader() call closes the previous dialog, stops its bell and overwrites them.
     */
    public static Dialog dialog;
    public static MediaPlayer mediaPlayer;
    public static CountDownTimer countDownTimer;
    /**
     * The tick counter shared between showLoader's timer and setProgress; showLoader resets it to
     * 1 for each new dialog.
     */
    int progress;
    /**
     * Used as the progress bar's maximum. showLoader sets it to 120 to match the timer's 120
     * one-second ticks.
     */
    int endTime = 250;
    int myProgress = 0;
    /**
     * Sets the bar's maximum to endTime, fills the secondary track to the maximum, and draws the
     * current tick. When the drawn value is exactly 100, it closes the dialog, stops the timer and
     * bell, and calls onFinish directly.
     */
    public void setProgress(int progress, int endTime, ProgressBar progressBarView, Dialog dialog) {
        progressBarView.setMax(endTime);
        progressBarView.setSecondaryProgress(endTime);
        progressBarView.setProgress(progress);
        if (progressBarView.getProgress() == 100) {
            Log.e("progressBarView", "saa");
            dialog.dismiss();
            countDownTimer.cancel();

            countDownTimer.onFinish();
            mediaPlayer.stop();

        }
    }
    /**
     * Full-screen request dialog that cannot be cancelled. A previous dialog is dismissed first,
     * so only one request is on screen at a time.
     */
    public void showLoader(String propertyId) {
        if (dialog != null) dialog.dismiss();
      dialog = new Dialog(AgHomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogrequest);
        final ProgressBar progressBarView = dialog.findViewById(R.id.view_progress_bar);
        final LinearLayout llCancel = dialog.findViewById(R.id.llCancel);
        final LinearLayout llAccept = dialog.findViewById(R.id.llAccept);
        // Cancel stops the bell and the timer and closes the dialog without contacting the server.
        // The direct onFinish() call redraws the bar and closes things only when progress is
        // exactly 100.
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    try {
                        mediaPlayer.pause();
                        mediaPlayer.stop();
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        dialog.dismiss();
                    } catch (final Exception e) {

                    }
            }
        });
        // When offline, only the internet dialog appears and the request dialog stays open with
        // the bell ringing. Otherwise the bell, timer and dialog are stopped before the acceptance
        // request is posted.
        llAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!IsNetworkAvailable.isNetworkAvailable(AgHomeActivity.this)) {
                    DialogBox.showInternetDialog(AgHomeActivity.this);
                }else {
                try {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    dialog.dismiss();
                } catch (Exception e) {

                }
                DialogBox.showLoader(AgHomeActivity.this);
                VolleyUtils.POST_METHOD(AgHomeActivity.this, AppConstant.KEY_HOUSE_AGENT_ACCEPTPROPERTY, params(propertyId), new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        DialogBox.hide();
                        DialogBox.showDialog(AgHomeActivity.this,message);
                    }
                    @Override
                    public void onResponse(Object response) {
                        try {
                        DialogBox.hide();
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // The server's message is shown whether or not error_type is "200"; only
                        // the success branch also stops the bell again.
                        if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                            DialogBox.showDialog(AgHomeActivity.this,jsonObject.optString("message"));
                            mediaPlayer.pause();
                            mediaPlayer.stop();
                        } else {
                            DialogBox.showDialog(AgHomeActivity.this,jsonObject.optString("message"));
                        }
                        }catch (Exception e){

                        }
                    }
                });
            }
        }
        });
        // Rotates the bar a quarter turn counter-clockwise about its centre, and fillAfter holds
        // that pose, so the progress drawing starts a quarter turn earlier.
        RotateAnimation animation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        progressBarView.startAnimation(animation);
        progressBarView.setSecondaryProgress(endTime);
        progressBarView.setProgress(0);
        progress = 1;
        endTime = 250;
        myProgress = 0;
        // Stops the previous request's timer. On the first call the static timer is still null,
        // and the resulting exception is ignored.
        try {
            countDownTimer.cancel();
        }catch (Exception e){}
        progress = 1;
        // The 120 set here overrides the 250 above and equals the 120000 ms total divided by the
        // 1000 ms interval.
        endTime = 120;
        // Trace: each tick draws progress and then increments it. The tick that draws 99 raises
        // progress to 100, which closes the dialog and cancels the timer. The request therefore
        // expires after about 99 ticks, before the full 120 seconds.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {
                setProgress(progress, endTime, progressBarView, dialog);
                progress++;
                if (progress == 100) {
                    Log.e("progressBarView", "saa");
                    dialog.dismiss();
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Reached naturally only after all 120 seconds or when called directly by the
                // buttons. It redraws the bar and closes everything only if progress is exactly
                // 100.
                setProgress(progress, endTime, progressBarView, dialog);
                if (progress == 100) {
                    Log.e("progressBarView", "=");
                    dialog.dismiss();
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                    countDownTimer.cancel();
                }
            }
        };
        countDownTimer.start();


        // The previous bell is stopped before a new one is created. The player from
        // MediaPlayer.create replaces the plain instance at once and loops until one of the stop
        // paths runs.
        try {
            if (mediaPlayer != null) mediaPlayer.stop();
            mediaPlayer = new MediaPlayer();
            mediaPlayer = MediaPlayer.create(AgHomeActivity.this, R.raw.new_request_bell);
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        } catch (Exception e) {
            Log.e("Exxx",e.toString());
        }
        // Unlike the logout dialog, this one covers the whole screen in both directions.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        final ImageView ivClose=dialog.findViewById(R.id.ivClose);
        // The close icon behaves like Cancel, except that the dialog is dismissed even if stopping
        // the bell or timer throws.
        ivClose.setOnClickListener(v -> {
            try {
                mediaPlayer.pause();
                mediaPlayer.stop();
                countDownTimer.cancel();
                countDownTimer.onFinish();
            } catch (Exception e) {

            }
            dialog.dismiss();
        });
        dialog.show();
    }
    private Map<String,String> params(String propertyId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("propertyId", propertyId);
        return params;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("OnDes","Destpry");
        try {
            // By now onStop has usually unregistered the receiver already. Unregistering it again
            // throws IllegalArgumentException, which is ignored here.
            unregisterReceiver(popup);
        }catch (Exception e){}
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Acts on the static dialog, timer and bell of the latest request. If dismissing the dialog
     * throws, for example when none exists, the timer and bell are left running.
     */
    public void closeDialog() {
        try {
            dialog.dismiss();
            countDownTimer.cancel();
            mediaPlayer.pause();
            mediaPlayer.stop();
        } catch (Exception e) {

        }
    }

    /**
     * Same unregistration as onStop, exposed so other code can detach the receiver; a second call
     * throws and is ignored.
     */
    public void unregister() {
        try {
            unregisterReceiver(popup);
        }catch (Exception e){}
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Pairs with onRestart: the receiver is attached only while the activity is between
            // creation or restart and stop.
            unregisterReceiver(popup);
        }catch (Exception e){}
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            IntentFilter filter = new IntentFilter("my.action.string");
            popup=new Popup();
            // A new Popup instance replaces the field on each restart. onDestroy and unregister
            // therefore always act on the most recently registered instance.
            ContextCompat.registerReceiver(this, popup, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }catch (Exception e){
        }
    }
}
