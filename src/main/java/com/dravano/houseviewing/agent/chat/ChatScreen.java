/*
 * Shows an agent's chat for one property, using the property id from the launching intent as the
 * PubNub channel name. PubNubChat is built with keys from shared preferences, subscribed to that
 * channel and asked for its history. Results return through the ChatHistoryCallback methods, which
 * parse each JSON entry into a MainChatList row in mList and refresh the RecyclerView adapter.
 * Sending builds a map of image, message, UTC date and user id and hands it to PubNubChat. Leaving
 * posts an exit request for the property before the screen closes.
 */
package com.dravano.houseviewing.agent.chat;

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
import com.dravano.houseviewing.agent.adapter.AdapterAgentMainChat;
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
import com.dravano.houseviewing.landlordActivity.chat.WrapContentLinearLayoutManager;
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
    /**
     * Created in initPubNub only when the intent has extras; otherwise it stays null, and the
     * calls in onClick, onDestroy and deleteMessage throw into their catch blocks.
     */
    PubNubChat pubNubChat;
    /**
     * Used unchanged as the PubNub channel name and as the propertyId parameter of the exit
     * request.
     */
    String propertyId = "";
    /**
     * Backs the adapter and is shared by reference with PubNubChat.deleteMsg, which removes rows
     * from it by position; rows are added only by the two callbacks, never when sending.
     */
    ArrayList<MainChatList> mList = new ArrayList<>();
    AdapterAgentMainChat adap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chatscreen);

        binding.ivBack.setOnClickListener(this);
        binding.ivSend.setOnClickListener(this);

        // When offline only the dialog is shown, but the intent is still read and PubNub still set
        // up below.
        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            // The loader is hidden by onRefreshHistoryList once the history response arrives.
            DialogBox.showLoader(this);
        }

        getIntentData();
    }

    private void initPubNub() {
        pubNubChat = new PubNubChat(this, this);
        // The client must be configured before any subscribe, publish or history call, since all
        // of them use the PubNub object created here.
        pubNubChat.initPubNub(SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_subscribeKey),
                SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.Shar_publishKey));
        pubNubChat.subscribePubNubChannel(propertyId+"");
        pubNubChat.subscribePubNubListener();
        // Asks for up to 1000000 stored messages; the result arrives in onRefreshHistoryList.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                exitChat();

                break;
            case R.id.ivSend:
                if (TextUtils.isEmpty(binding.exMessge.getText().toString().trim())) {
                    Toast.makeText(this, "Enter Message", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Hide_ShowKeyboard.hideSoftKeyboard(ChatScreen.this);
                        // The send time is formatted in the local zone as day-month-year
                        // hour:minute and then passed through DateUtil.localToUTC before it goes
                        // into the message.
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
                        String date = df.format(new Date());
                        // These keys are read back by both callbacks; PubNubChat adds timeToken
                        // before publishing.
                        HashMap<String, String> chat = new HashMap<>();
                        chat.put("image", SharedPreferenceVariable.loadSavedPreferences(ChatScreen.this, AppConstant.Shar_LandLordImage));
                        chat.put("message", binding.exMessge.getText().toString().trim());
                        chat.put("date", DateUtil.localToUTC(date));
                        chat.put("userId", SharedPreferenceVariable.loadSavedPreferences(ChatScreen.this, AppConstant.Shar_LandLordId));
                        Log.e("Pro", propertyId);
                        pubNubChat.publishPubNub(chat, propertyId+"");
                        // Publishing is asynchronous, so the field is cleared at once, before any
                        // publish result.
                        binding.exMessge.setText("");
                    } catch (Exception e) {

                    }

                }

                break;
        }
    }

    @Override
    public void onRefreshHistoryList(List<PNHistoryItemResult> chatHistoryList) {
        Log.e("Chatshistory", chatHistoryList.toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty history still needs the loader hidden and the adapter created here,
                // because the loop below does neither when there are no entries.
                if (chatHistoryList.size() == 0) {
                    DialogBox.hide();
                    binding.rv.setLayoutManager(new WrapContentLinearLayoutManager(ChatScreen.this));
                    binding.rv.setAdapter(adap = new AdapterAgentMainChat(ChatScreen.this, mList));
                }
                for (int x = 0; x < chatHistoryList.size(); x++) {
                    Log.e("List", "" + chatHistoryList.get(x).getEntry());
                    try {
                        JSONObject jsonObject = new JSONObject(chatHistoryList.get(x).getEntry().toString());
                        // Entries whose JSON has a top-level nameValuePairs key add no row, but
                        // the adapter is still rebuilt for them.
                        if (!jsonObject.has("nameValuePairs")) {
                            String date = jsonObject.optString("date");
                            String image = jsonObject.optString("image");
                            String timeToken = jsonObject.optString("timeToken");
                            String userId = jsonObject.optString("userId");
                            String message = jsonObject.optString("message");
                            MainChatList ld = new MainChatList(date, image, timeToken, message, userId);
                            mList.add(ld);
                        }
                        // A fresh adapter and layout manager are set for every entry, so with n
                        // entries the list is rebuilt n times; the last adapter stays in adap for
                        // onRefreshChatList and deleteMessage.
                        adap = new AdapterAgentMainChat(ChatScreen.this, mList);
                        binding.rv.setLayoutManager(new WrapContentLinearLayoutManager(ChatScreen.this));
                        binding.rv.setAdapter(adap);
                        adap.notifyDataSetChanged();
                        try {
                            binding.rv.scrollToPosition(binding.rv.getAdapter().getItemCount() - 1);
                        } catch (Exception e) {
                        }
                        DialogBox.hide();
                    } catch (Exception e) {

                    }

                }
            }
        });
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
            JSONObject jsonObject = new JSONObject(object.toString());
            // Same parsing and nameValuePairs filter as the history loop, so live and stored
            // messages produce identical rows.
            if (!jsonObject.has("nameValuePairs")) {
                String date = jsonObject.optString("date");
                String image = jsonObject.optString("image");
                String timeToken = jsonObject.optString("timeToken");
                String userId = jsonObject.optString("userId");
                String message = jsonObject.optString("message");
                MainChatList ld = new MainChatList(date, image, timeToken, message, userId);
                mList.add(ld);
                // Relies on adap from onRefreshHistoryList; if history has not loaded yet this
                // throws after the row was added to mList, and the row shows up when that adapter
                // is built.
                adap.notifyItemInserted(mList.size() - 1);
                try {
                    binding.rv.scrollToPosition(mList.size() - 1);
                    binding.rv.smoothScrollToPosition(binding.rv.getAdapter().getItemCount() - 1);
                } catch (Exception e) {
                    
                }
            }
            // Runs even when the message was skipped.
            binding.rv.scrollToPosition(mList.size() - 1);
            binding.rv.smoothScrollToPosition(binding.rv.getAdapter().getItemCount() - 1);
        } catch (Exception e) {
        }


        // Scrolling again 100 ms later lets the RecyclerView lay out the new row first, so the
        // smooth scroll reaches the real end.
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
            // Leaves the property's channel so PubNub stops delivering its messages.
            pubNubChat.unSubscribePubNubChannel(propertyId);
        } catch (Exception e) {

        }
    }

    @Override
    public void clearData() {
    }

    /**
     * timetoken and currentTime are PubNub timetokens as decimal strings; an empty timetoken sends
     * no start bound, leaving currentTime as the end. A value that does not parse makes
     * Long.parseLong throw and the catch drops the delete. position must match the row in mList,
     * which deleteMsg removes on success.
     */
    public void deleteMessage(String timetoken, int position, String currentTime) {
        try {
            Hide_ShowKeyboard.hideSoftKeyboard(ChatScreen.this);
            if (!TextUtils.isEmpty(timetoken)) {
                pubNubChat.deleteMsg(propertyId, Long.parseLong(timetoken), Long.parseLong(currentTime), mList, adap, position, binding.rv);
            } else {
                pubNubChat.deleteMsg(propertyId, null, Long.parseLong(currentTime), mList, adap, position, binding.rv);
            }
        } catch (Exception e) {

        }

    }

    private void exitChat() {
        // finish runs only on a server response; onError is empty, so a failed request leaves the
        // screen open.
        VolleyUtils.POST_METHOD(ChatScreen.this, AppConstant.KEY_EXIT_AGENT_EXIT_CHAT, getExitParams(), new VolleyResponseListener() {
            @Override
            public void onResponse(Object object) {
                try {
                    Log.e("exitResponse", "" + object);
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private Map<String, String> getExitParams() {
        Map<String, String> map = new HashMap<>();
        map.put("propertyId", propertyId);
        return map;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the same exit request as the back icon is sent.
        super.onBackPressed();
        exitChat();
    }
}
