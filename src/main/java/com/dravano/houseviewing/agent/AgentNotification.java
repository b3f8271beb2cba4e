/*
 * Lists the agent's notifications, fetched once when the screen is created. onCreate checks
 * connectivity, shows a loader and calls getNotification. On a "200" reply that method clears
 * mList, builds a LandlordNotifiList for each entry of "notificationList", then attaches a new
 * adapter and vertical layout manager to the RecyclerView. Any other status shows the server's
 * message in a dialog. onResume sets the status bar colour and registers a Popup broadcast
 * receiver, which onDestroy unregisters.
 */
package com.dravano.houseviewing.agent;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterLandlordNotification;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.NotifilistBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.LandlordNotifiList;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgentNotification extends AppCompatActivity {
    Context context;
    NotifilistBinding binding;
    /**
     * mList is the adapter's data; it is cleared before each refill so that a repeated load does
     * not append duplicates.
     */
    ArrayList<LandlordNotifiList> mList = new ArrayList<>();
    AdapterLandlordNotification adap;
    Popup popup;
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.notifilist);
        context=this;
        // The list loads only here, not in onResume, so coming back to this screen does not
        // refresh it.
        if (!IsNetworkAvailable.isNetworkAvailable(context)) {
            DialogBox.showInternetDialog(context);
        } else {
            DialogBox.showLoader(this);
            getNotification();
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { finish(); }
        });
    }

    private void getNotification() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_AGENT_NOTIFICATION, getParams_1(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    // Hiding first means a parse failure below still leaves no loader on screen.
                    DialogBox.hide();
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        mList.clear();
                        JSONObject obj = jsonObject.optJSONObject("response");
                        // If "response" or "notificationList" is missing, a null is dereferenced
                        // here; the empty catch swallows it, leaving mList empty and no adapter
                        // set.
                        JSONArray notificationList = obj.optJSONArray("notificationList");
                        for (int i = 0; i < notificationList.length(); i++) {
                            JSONObject notification = notificationList.optJSONObject(i);
                            String notificationId = notification.optString("notificationId");
                            String notificationSubject = notification.optString("notificationSubject");
                            String notificationDesc = notification.optString("notificationDesc");
                            String notificationDate = notification.optString("notificationDate");
                            // optString gives "" for any missing field, so an entry with no date
                            // still becomes a row.
                            LandlordNotifiList data = new LandlordNotifiList(notificationId, notificationSubject, notificationDesc, notificationDate);
                            mList.add(data);
                        }

                        // A new adapter and layout manager are created on every successful load
                        // rather than updating the existing ones.
                        adap = new AdapterLandlordNotification(AgentNotification.this, mList);
                        binding.rv.setLayoutManager(new LinearLayoutManager(AgentNotification.this, LinearLayoutManager.VERTICAL, false));
                        binding.rv.setAdapter(adap);
                        adap.notifyDataSetChanged();
                    } else {
                        // The loader was already hidden at the top of onResponse; this repeat has
                        // no further effect beyond the dialog.
                        DialogBox.hide();
                        DialogBox.showDialog(context, jsonObject.optString("message"));
                    }


                } catch (Exception e) {

                }
            }
        });


    }

    private Map<String, String> getParams_1() {
        return new HashMap<>();
    }
    /**
     * A Popup is registered for the "my.action.string" broadcast on the first resume only, and
     * unregistered in onDestroy.
     */
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);

            // Matches only broadcasts with the action "my.action.string".
            IntentFilter filter = new IntentFilter("my.action.string");
            if (popup == null) {
                popup = new Popup();
                // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching the
                // Popup.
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
