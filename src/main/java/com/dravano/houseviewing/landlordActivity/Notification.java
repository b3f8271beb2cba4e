/*
 * Shows the landlord's notifications in a vertical list. onCreate stores the activity in context,
 * which the request and its callbacks use. When online, it then shows a loader and posts an empty
 * body to the notifications endpoint. The response callback hides the loader before parsing,
 * rebuilds mList from response.notificationList as LandlordNotifiList items and installs a new
 * adapter. A non-200 error_type shows the server's message instead.
 */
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
import com.dravano.houseviewing.adapter.AdapterLandlordNotification;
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

public class Notification extends AppCompatActivity {

    NotifilistBinding binding;
    /**
     * Items given to the adapter; refilled from each successful response.
     */
    ArrayList<LandlordNotifiList> mList=new ArrayList<>();
    AdapterLandlordNotification adap;
    /**
     * The activity itself, used by the request and by the dialogs in its callbacks.
     */
    Context context;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.notifilist);
       // Must be assigned before getNotification runs, because the request and its error dialogs
       // use it.
       context=this;

        if(!IsNetworkAvailable.isNetworkAvailable(this))
        {
            DialogBox.showInternetDialog(this);
        }
        else
        {
            DialogBox.showLoader(this);
            getNotification();
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getNotification() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_NOTIFICATIONS, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context,message);
            }

            @Override
            public void onResponse(Object response) {

                try {

                    Log.e("Notifi",response.toString());
                    // The loader is closed as soon as any response arrives, before parsing, so it
                    // goes away even if parsing then fails.
                    DialogBox.hide();

                    JSONObject jsonObject=new JSONObject(response.toString());

                    if(jsonObject.optString("error_type").equalsIgnoreCase("200"))
                    {
                        // Cleared only on a 200 reply, so other replies leave the previous items
                        // in mList.
                        mList.clear();


                        JSONObject object=jsonObject.optJSONObject("response");

                        JSONArray jsonArray=object.optJSONArray("notificationList");
                        // An empty notificationList still installs an adapter, which gives an
                        // empty list with no message.
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object1=jsonArray.optJSONObject(i);

                            String notificationId=object1.optString("notificationId");
                            String notificationSubject=object1.optString("notificationSubject");
                            String notificationDesc=object1.optString("notificationDesc");
                            String notificationDate=object1.optString("notificationDate");

                            LandlordNotifiList landlordNotifiList=new LandlordNotifiList(notificationId,notificationSubject,notificationDesc,notificationDate);

                            mList.add(landlordNotifiList);
                        }

                        adap=new AdapterLandlordNotification(Notification.this,mList);
                        binding.rv.setLayoutManager(new LinearLayoutManager(Notification.this, LinearLayoutManager.VERTICAL,false));
                        binding.rv.setAdapter(adap);
                        adap.notifyDataSetChanged();

                    }
                    else
                    {
                        DialogBox.hide();
                        // Non-200 replies show the server's message text.
                        DialogBox.showDialog(context,jsonObject.optString("message"));
                    }
                }
                catch (Exception e)
                {

                }

            }
        });
    }

    /**
     * No parameters are sent with the request.
     */
    private Map<String, String> getParams_2()
    {
        return new HashMap<>();
    }
    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Status bar colouring errors are ignored so that resuming always completes.
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {

        }
    }
}
