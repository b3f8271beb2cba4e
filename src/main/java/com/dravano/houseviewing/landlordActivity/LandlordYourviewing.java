/*
 * Lists the landlord's properties, each with its address fields, status and creation date, from
 * the landlord-history endpoint. onCreate shows a loader and starts the request only when a
 * network is available; the back button is wired either way. The response callback parses
 * response.propertyList into LandlordHistory items held in mList, then binds a new adapter with a
 * vertical layout. Every callback path hides the loader. An empty list or a non-200 error_type
 * shows the server's message, and a parse failure shows the generic network-error text.
 */
package com.dravano.houseviewing.landlordActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterLandlordYourViewing;
import com.dravano.houseviewing.databinding.LandlordyourviewingBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.LandlordHistory;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LandlordYourviewing extends AppCompatActivity {

   private LandlordyourviewingBinding binding;
    /**
     * Rows shown by the adapter; cleared at the start of every response before it is refilled.
     */
    ArrayList<LandlordHistory> mList=new ArrayList<>();
    /**
     * Created anew for each non-empty response.
     */
    AdapterLandlordYourViewing adap;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.landlordyourviewing);


        if(!IsNetworkAvailable.isNetworkAvailable(this)){

            DialogBox.showInternetDialog(this);
        }

        else
        {
            DialogBox.showLoader(this);
            showList();
        }


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

  private void showList()
    {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_LANDLORD_HISTORY, params(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {

                DialogBox.hide();
                DialogBox.showDialog(LandlordYourviewing.this,message);
            }

            @Override
            public void onResponse(Object response) {

                // Clearing first means a repeated load replaces the earlier rows instead of adding
                // to them.
                mList.clear();

                try {
                    JSONObject jsonObject=new JSONObject(response.toString());

                    // Compared as a string, so a numeric 200 and a textual "200" are both
                    // accepted.
                    if(jsonObject.optString("error_type").equalsIgnoreCase("200"))
                    {

                        JSONObject object1=jsonObject.optJSONObject("response");

                        JSONArray jsonArray=object1.optJSONArray("propertyList");
                        // A list with no entries is not shown; the server's message is displayed
                        // instead.
                        if(jsonArray.length()>0)
                        {
                            for(int i=0;i<jsonArray.length();i++)
                            {

                                JSONObject object=jsonArray.optJSONObject(i);

                                // Missing keys come back from optString as empty strings, so an
                                // incomplete entry still produces a row.
                                String propertyId=object.optString("propertyId");
                                String propertyName=object.optString("propertyName");
                                // Each property name is written to the error log as the list is
                                // parsed.
                                Log.e("Pro",propertyName);
                                String propertyDoorNo=object.optString("propertyDoorNo");
                                String propertyStreetName=object.optString("propertyStreetName");
                                String propertyLocation=object.optString("propertyLocation");
                                String propertyPostcode=object.optString("propertyPostcode");
                                String propertyStatus=object.optString("propertyStatus");
                                String propertyStatusText=object.optString("propertyStatusText");
                                String propertyCreatedDate=object.optString("propertyCreatedDate");

                                LandlordHistory checkHistory=new LandlordHistory(propertyId,propertyName,propertyDoorNo,propertyStreetName,propertyLocation,propertyPostcode,propertyStatus,propertyStatusText,propertyCreatedDate);
                                mList.add(checkHistory);

                            }


                            // The adapter and vertical layout manager are attached only after the
                            // loop has filled mList; the loader is closed afterwards.
                            adap=new AdapterLandlordYourViewing(LandlordYourviewing.this,mList);
                            binding.rv.setLayoutManager(new LinearLayoutManager(LandlordYourviewing.this, LinearLayoutManager.VERTICAL,false));
                            binding.rv.setAdapter(adap);
                            adap.notifyDataSetChanged();
                            DialogBox.hide();

                        }

                        else
                        {
                            DialogBox.hide();
                            DialogBox.showDialog(LandlordYourviewing.this,jsonObject.optString("message"));
                        }


                    }
                    else
                    {
                        DialogBox.hide();
                        DialogBox.showDialog(LandlordYourviewing.this,jsonObject.optString("message"));
                    }
                }
                catch (Exception e)
                {
                    // Reached when the body is not JSON or the response object or propertyList is
                    // absent, since calls on the resulting null throw.
                    DialogBox.hide();
                    DialogBox.showDialog(LandlordYourviewing.this,AppConstant.NETWORK_ERROR);
                }

            }
        });
    }

    /**
     * No parameters are posted.
     */
    private Map<String, String> params()
    {
        return new HashMap<>();
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Any exception from colouring the status bar is ignored.
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {

        }
    }
}
