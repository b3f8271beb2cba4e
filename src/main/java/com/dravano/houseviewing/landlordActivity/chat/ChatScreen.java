/*
 * Runs a chat for one property over a PubNub channel named by the property id. onCreate wires the
 * clicks and shows a loader when online. getIntentData then reads the id and title, and only when
 * extras exist does it start PubNubChat: subscribe, listen and fetch history. History arrives in
 * onRefreshHistoryList and live messages in onRefreshChatList. Both append to mList, which
 * AdapterMainChat displays. Send publishes a map to the channel, and leaving posts an exit request
 * and unsubscribes. deleteMessage forwards tokens, the list and the adapter to
 * PubNubChat.deleteMsg.
 */
package com.dravano.houseviewing.landlordActivity.chat;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterMainChat;
import com.dravano.houseviewing.callback.ChatHistoryCallback;
import com.dravano.houseviewing.databinding.ChatscreenBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DateUtil;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.Hide_ShowKeyboard;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.MainChatList;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ChatScreen extends AppCompatActivity implements View.OnClickListener, ChatHistoryCallback {

    ChatscreenBinding binding;
    AdapterMainChat adap;
    String propertyId = "";
    /**
     * Shared by both callbacks and the adapter. It is never cleared here, so history and live
     * messages accumulate in arrival order.
     */
    ArrayList<MainChatList> mList = new ArrayList<>();
    /**
     * Stays null when the intent has no extras. The send and destroy paths wrap its use in try
     * blocks, so a null here fails silently.
     */
    PubNubChat pubNubChat;
    String pubKey = "";
    String subKey = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chatscreen);
        binding.ivBack.setOnClickListener(this);
        binding.ivSend.setOnClickListener(this);
        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            // The loader is hidden only once history arrives, in onRefreshHistoryList.
            DialogBox.showLoader(this);
        }
        // Runs even when offline, so PubNub setup is attempted without a network.
        getIntentData();
    }

    private void initPubNub() {
        // Keys come from shared preferences; the pubKey and subKey fields are not used for this.
        String subscribeKey = SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_subscribeKey);
        String publishKey = SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_publishKey);
        pubNubChat = new PubNubChat(this, this);
        pubNubChat.initPubNub(subscribeKey, publishKey);
        // The channel name is the property id turned into a string. A missing "id" extra makes it
        // "null".
        pubNubChat.subscribePubNubChannel("" + propertyId);
        pubNubChat.subscribePubNubListener();
        // History results come back through onRefreshHistoryList, because this activity was passed
        // to PubNubChat as the callback.
        pubNubChat.fetchPubNubHistory(propertyId, 1000000);
    }


    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            propertyId = bundle.getString("id");
            binding.tvTitle.setText(bundle.getString("name"));
            initPubNub();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                exitChat();
                finish();
                break;
            case R.id.ivSend:
                // A message that is empty after trimming is refused with a toast and nothing is
                // published.
                if (TextUtils.isEmpty(binding.exMessge.getText().toString().trim())) {
                    Toast.makeText(ChatScreen.this, "Enter Message", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Hide_ShowKeyboard.hideSoftKeyboard(this);
                        // The time is formatted in local time and then converted by
                        // DateUtil.localToUTC before it goes into the payload.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
                        String date = formatter.format(new Date());
                        HashMap<String, Object> hash = new HashMap<>();
                        hash.put("image", SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_LandLordImage));
                        hash.put("message", binding.exMessge.getText().toString().trim());
                        hash.put("date", DateUtil.localToUTC(date));
                        hash.put("userId", SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_LandLordId));
                        Log.e("Pro", propertyId);
                        // Nothing is added to mList here; the list changes only inside the PubNub
                        // callbacks.
                        pubNubChat.publishPubNub(hash, "" + propertyId);
                        // The input is cleared only if publishing did not throw, so a failed send
                        // keeps the text.
                        binding.exMessge.setText("");
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    public void onRefreshHistoryList(List<PNHistoryItemResult> messages) {
        Log.e("Chatshistory", messages.toString());
        // With no history the loop below never runs, so the loader must be hidden here.
        if (messages.size() == 0) {
            try {
                DialogBox.hide();
            } catch (Exception e) {
            }
        }
        // Views and the adapter are touched on the UI thread because this callback can arrive on
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.rv.setLayoutManager(new WrapContentLinearLayoutManager(ChatScreen.this));
                binding.rv.setAdapter(adap = new AdapterMainChat(ChatScreen.this, mList, SharedPreferenceVariable.loadSavedPreferences(ChatScreen.this, AppConstant.Shar_LandLordId)));
                for (int i = 0; i < messages.size(); i++) {
                    Log.e("List", "" + messages.get(i).getEntry());
                    try {
                        JSONObject object = new JSONObject(messages.get(i).getEntry().toString());
                        // Entries that carry a "nameValuePairs" key are skipped, but the adapter
                        // is still rebuilt for them.
                        if (!object.has("nameValuePairs")) {
                            String date = object.optString("date");
                            String image = object.optString("image");
                            String timeToken = object.optString("timeToken");
                            String userId = object.optString("userId");
                            String message = object.optString("message");
                            MainChatList list = new MainChatList(date, image, timeToken, message, userId);
                            mList.add(list);
                        }
                        // The adapter and layout manager are rebuilt for every entry, and the
                        // loader is hidden after each one. The net result is one list holding all
                        // entries that were kept.
                        adap = new AdapterMainChat(ChatScreen.this, mList, SharedPreferenceVariable.loadSavedPreferences(ChatScreen.this, AppConstant.Shar_LandLordId));
                        binding.rv.setLayoutManager(new WrapContentLinearLayoutManager(ChatScreen.this));
                        binding.rv.setAdapter(adap);
                        adap.notifyDataSetChanged();
                        try {
                            // With an empty list the index is -1, and any failure from it is
                            // swallowed.
                            binding.rv.scrollToPosition(binding.rv.getAdapter().getItemCount() - 1);
                        } catch (Exception e) {

                        }
                        DialogBox.hide();
                    } catch (Exception e) {
                        DialogBox.hide();
                    }

                }
            }
        });
    }

    @Override
    public void clearData() {

    }

    @Override
    public void onRefreshChatList(JsonObject object) {
        // PubNub calls back off the main thread, so the list and view change on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> onRefreshChatList(object));
            return;
        }
        try {
            Log.e("Refressh", "" + object);
            JSONObject object1 = new JSONObject(object.toString());
            // Uses the same filter as history. Only entries without "nameValuePairs" are appended.
            if (!object1.has("nameValuePairs")) {
                String date = object1.optString("date");
                String image = object1.optString("image");
                String timeToken = object1.optString("timeToken");
                String userId = object1.optString("userId");
                String message = object1.optString("message");
                MainChatList list = new MainChatList(date, image, timeToken, message, userId);
                mList.add(list);
                adap.notifyItemInserted(mList.size());
                try {
                    binding.rv.scrollToPosition(mList.size() - 1);
                    binding.rv.smoothScrollToPosition(binding.rv.getAdapter().getItemCount() - 1);
                } catch (Exception e) {
                }
            }
            binding.rv.scrollToPosition(mList.size() - 1);
            binding.rv.smoothScrollToPosition(binding.rv.getAdapter().getItemCount() - 1);
        } catch (Exception e) {
        }
        // A second smooth scroll, 100 ms later, runs after the new row has been laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            binding.rv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.rv.smoothScrollToPosition(binding.rv.getAdapter().getItemCount() - 1);
                    } catch (Exception e) {

                    }
                }
            }, 100);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unsubscribes first and then posts the exit request. If pubNubChat is null, the throw
            // skips exitChat.
            pubNubChat.unSubscribePubNubChannel(propertyId);
            exitChat();
        } catch (Exception e) {

        }
    }

    private void exitChat() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_EXIT_LANDLORD_CHAT, getExitParams(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onResponse(Object response) {
                try {
                    Log.e("ExitLandlord", response.toString());
                    JSONObject object = new JSONObject(response.toString());
                    // The result of the check is discarded, and errors are ignored, so exiting
                    // never reports anything.
                    object.optString("error_type").equalsIgnoreCase("200");
                } catch (Exception e) {

                }
            }
        });
    }

    private Map<String, String> getExitParams() {
        // The exit request carries only the property id.
        Map<String, String> params = new HashMap<>();
        params.put("propertyId", propertyId);
        return params;
    }


    public void deleteMessage(String timeToken, int position, String msgToken) {
        try {
            Log.e("TimeToke", timeToken);
            Hide_ShowKeyboard.hideSoftKeyboard(this);
            // An empty timeToken passes null in its place. msgToken is always parsed, and a
            // non-numeric token throws and is silently ignored.
            if (!TextUtils.isEmpty(timeToken)) {
                pubNubChat.deleteMsg(propertyId, Long.parseLong(timeToken), Long.parseLong(msgToken), mList, adap, position, binding.rv);
            } else {
                pubNubChat.deleteMsg(propertyId, null, Long.parseLong(msgToken), mList, adap, position, binding.rv);
            }
        } catch (Exception e) {

        }
    }


}
