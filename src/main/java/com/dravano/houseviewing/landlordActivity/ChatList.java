package com.dravano.houseviewing.landlordActivity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterChatList;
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

/**
 * Lists the landlord's properties that have chats, along with their chat counts and status.
 */
public class ChatList extends AppCompatActivity {
    ChatlistBinding binding;
    Context context;
    AdapterChatList adapterChatList;
    ArrayList<ChatBean> mChatList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chatlist);
        context=this;
        // Without a network only a dialog is shown. The list is not fetched again on resume.
        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        }else{
            DialogBox.showLoader(this);
            getChatList();
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The request carries no parameters, as getParams_2 returns an empty map.
     */
    private void getChatList() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_LANDLORD_CHAT_LIST,getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context,message);
            }

            @Override
            public void onResponse(Object resObj) {
                try {
                    Log.e("CheatRes",resObj.toString());
                    DialogBox.hide();
                    JSONObject jsObject = new JSONObject(resObj.toString());
                    if(jsObject.optString("error_type").equalsIgnoreCase("200")){
                        // Clearing first keeps a repeated load from duplicating entries.
                        mChatList.clear();
                        JSONObject res=jsObject.optJSONObject("response");
                        // Stores the chat publish and subscribe keys from the response under these
                        // preference names.
                        SharedPreferenceVariable.savePreferences(ChatList.this,AppConstant.Shar_publishKey,res.optString("publishKey"));
                        SharedPreferenceVariable.savePreferences(ChatList.this,AppConstant.Shar_subscribeKey,res.optString("subscribeKey"));
                        JSONArray propertyList=res.optJSONArray("propertyList");
                        // Each element of propertyList becomes one ChatBean. Fields are read with
                        // optString, so missing fields become empty strings.
                        for (int i = 0; i < propertyList.length(); i++) {
                            JSONObject object = propertyList.getJSONObject(i);
                            String propertyId= object.optString("propertyId");
                            String propertyName = object.optString("propertyName");
                            String propertyDoorNo = object.optString("propertyDoorNo");
                            String propertyStreetName = object.optString("propertyStreetName");
                            String propertyLocation = object.optString("propertyLocation");
                            String propertyPostcode = object.optString("propertyPostcode");
                            String chatCount = object.optString("chatCount");
                            String chatStatus = object.optString("chatStatus");
                            ChatBean bean = new ChatBean(propertyId,propertyName,propertyDoorNo, propertyStreetName, propertyLocation,propertyPostcode,chatCount,chatStatus);
                            mChatList.add(bean);
                        }
                        // A new adapter is created on every successful response rather than
                        // reusing the old one.
                        adapterChatList=new AdapterChatList(ChatList.this,mChatList);
                        binding.rv.setLayoutManager(new LinearLayoutManager(ChatList.this,LinearLayoutManager.VERTICAL,false));
                        binding.rv.setAdapter(adapterChatList);
                        adapterChatList.notifyDataSetChanged();


                    }else{
                        // The loader was already hidden above, so this second hide is a repeat
                        // call.
                        DialogBox.hide();
                        DialogBox.showDialog(context,jsObject.optString("message"));
                    }

                } catch (Exception e) {
                    DialogBox.showDialog(context,AppConstant.NETWORK_ERROR);
                }
            }
        });
    }

    private Map<String, String> getParams_2() {
        return new HashMap<String, String>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {

        }
    }


}
