/*
 * Loads the agent's chat list and shows one row per property in a RecyclerView. onCreate shows the
 * loader and calls getChatList, and the response callbacks hide it. A successful response also
 * stores the messaging publish and subscribe keys in shared preferences, so other screens can read
 * them from there. Each entry is turned into a ChatBean, and a new AdapteragentChatList is built
 * over mChatList on every load.
 */
package com.dravano.houseviewing.agent.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.adapter.AdapteragentChatList;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.ChatlistBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.ChatBean;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatAgentList extends AppCompatActivity {
    Context context;
    Popup popup;
    ChatlistBinding binding;
    AdapteragentChatList adapterChatList;
    ArrayList<ChatBean> mChatList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chatlist);
        context = this;
        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
            // The loader is started here rather than in getChatList, so any other caller of
            // getChatList would need to show it itself.
            DialogBox.showLoader(this);
            getChatList();
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Posts an empty parameter map to the chat list endpoint. On an "error_type" of "200" it
     * rebuilds mChatList; otherwise it shows the server's message.
     */
    private void getChatList() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_AGENT_CHAT_LIST, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    Log.e("CheatRes", response.toString());
                    DialogBox.hide();
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        mChatList.clear();
                        JSONObject object = jsonObject.optJSONObject("response");
                        // Stores both keys under AppConstant preference names. optString writes ""
                        // when a key is absent, so a missing key clears the stored value rather
                        // than keeping the old one.
                        SharedPreferenceVariable.savePreferences(ChatAgentList.this, AppConstant.Shar_publishKey, object.optString("publishKey"));
                        SharedPreferenceVariable.savePreferences(ChatAgentList.this, AppConstant.Shar_subscribeKey, object.optString("subscribeKey"));
                        JSONArray jsonArray = object.optJSONArray("propertyList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // optString returns "" for missing fields, so an incomplete entry
                            // still becomes a row instead of aborting the loop.
                            String propertyId = obj.optString("propertyId");
                            String propertyName = obj.optString("propertyName");
                            String propertyDoorNo = obj.optString("propertyDoorNo");
                            String propertyStreetName = obj.optString("propertyStreetName");
                            String propertyLocation = obj.optString("propertyLocation");
                            String propertyPostcode = obj.optString("propertyPostcode");
                            String chatCount = obj.optString("chatCount");
                            String chatStatus = obj.optString("chatStatus");
                            ChatBean chatBean = new ChatBean(propertyId, propertyName, propertyDoorNo, propertyStreetName, propertyLocation, propertyPostcode, chatCount, chatStatus);
                            mChatList.add(chatBean);
                        }
                        // A fresh adapter and layout manager are attached on each successful load,
                        // replacing any earlier adapter.
                        adapterChatList = new AdapteragentChatList(ChatAgentList.this, mChatList);
                        binding.rv.setLayoutManager(new LinearLayoutManager(ChatAgentList.this, LinearLayoutManager.VERTICAL, false));
                        binding.rv.setAdapter(adapterChatList);
                        adapterChatList.notifyDataSetChanged();
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(context, jsonObject.optString("message"));
                    }


                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends no form fields.
     */
    private Map<String, String> getParams_2() {
        return new HashMap<>();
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
    protected void onStop() {
        // Unregistering is attempted both when the screen stops and when it is destroyed.
        // Exceptions are swallowed, so a second call, or a call with no registered receiver, has
        // no visible effect.
        super.onStop();
        try {
            unregisterReceiver(popup);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same guarded unregister as in onStop; any exception is ignored.
        try {
            unregisterReceiver(popup);
        } catch (Exception e) {
        }
    }

}
