/*
 * Shows the landlord's payment history as a vertical list. On creation, if a network is available,
 * it shows a loader and posts an empty body to the payment-history endpoint. The callback rebuilds
 * mList from response.propertyList, one PaymentHistoryModel per entry, and installs a fresh
 * adapter. Every path through the callbacks hides the loader. An empty list or a non-200
 * error_type shows the server's message, and any exception while parsing shows the generic
 * network-error text.
 */
package com.dravano.houseviewing.landlordActivity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterLandlordPaymentHistory;
import com.dravano.houseviewing.databinding.LandlorpaymenthistoryBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.PaymentHistoryModel;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LandlordPaymentHistory extends AppCompatActivity {

  private LandlorpaymenthistoryBinding binding;

  /**
   * Backing list handed to the adapter. It is cleared at the start of each response, so a repeated
   * load does not duplicate rows.
   */
  ArrayList<PaymentHistoryModel> mList=new ArrayList<>();

  /**
   * Replaced by a new adapter each time a non-empty list arrives.
   */
  AdapterLandlordPaymentHistory adap;


   @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.landlorpaymenthistory);



      // Without a network the list is never requested; the back button is wired in either case.
      if(!IsNetworkAvailable.isNetworkAvailable(this))
      {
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


    private void showList() {

       VolleyUtils.POST_METHOD(this, AppConstant.KEY_LANDLORD_GET_PAYMENT_HISTORY, params(), new VolleyResponseListener() {
           @Override
           public void onError(String message) {

               DialogBox.hide();
               DialogBox.showDialog(LandlordPaymentHistory.this,message);
           }

           @Override
           public void onResponse(Object response) {
               // Cleared before parsing, so entries from an earlier response are never appended
               // to.
               mList.clear();

               try {
                   JSONObject jsonObject=new JSONObject(response.toString());

                   // error_type is compared as text, so both the number 200 and the string "200"
                   // match.
                   if(jsonObject.optString("error_type").equalsIgnoreCase("200"))
                   {

                       JSONObject object1=jsonObject.optJSONObject("response");

                       JSONArray jsonArray=object1.optJSONArray("propertyList");

                       // An empty propertyList is reported with the server's message instead of
                       // showing an empty list.
                       if(jsonArray.length()>0)
                       {
                           for(int i=0;i<jsonArray.length();i++)
                           {
                               JSONObject object=jsonArray.optJSONObject(i);

                               // optString yields an empty string for a missing key, so absent
                               // fields become blank instead of failing the parse.
                               String propertyId=object.optString("propertyId");
                               String propertyName=object.optString("propertyName");
                               String propertyDoorNo=object.optString("propertyDoorNo");
                               String propertyStreetName=object.optString("propertyStreetName");
                               String propertyLocation=object.optString("propertyLocation");
                               String propertyPostcode=object.optString("propertyPostcode");
                               String paymentAmount=object.optString("paymentAmount");
                               String currency=object.optString("currency");
                               String paymentStatus=object.optString("paymentStatus");
                               String paymentStatusText=object.optString("paymentStatusText");
                               String paidDate=object.optString("paidDate");




                               PaymentHistoryModel paymentHistoryModel=new PaymentHistoryModel(propertyId,propertyName,propertyDoorNo,propertyStreetName,propertyLocation,propertyPostcode,paymentAmount,currency,paymentStatus,paymentStatusText,paidDate);
                               mList.add(paymentHistoryModel);

                           }

                           // The layout manager and adapter are set only after every row is built;
                           // the loader is hidden last.
                           adap=new AdapterLandlordPaymentHistory(LandlordPaymentHistory.this,mList);
                           binding.rv.setLayoutManager(new LinearLayoutManager(LandlordPaymentHistory.this, LinearLayoutManager.VERTICAL,false));
                           binding.rv.setAdapter(adap);
                           adap.notifyDataSetChanged();
                           DialogBox.hide();
                       }
                       else
                       {
                           DialogBox.hide();
                           DialogBox.showDialog(LandlordPaymentHistory.this,jsonObject.optString("message"));
                       }
                   }
                   else
                   {
                       DialogBox.hide();
                       DialogBox.showDialog(LandlordPaymentHistory.this,jsonObject.optString("message"));
                   }
               }
               catch (Exception e)
               {
                   // A missing response object, a missing propertyList (null from optJSONArray) or
                   // malformed JSON all end here with the generic network-error message.
                   DialogBox.hide();
                   DialogBox.showDialog(LandlordPaymentHistory.this,AppConstant.NETWORK_ERROR);
               }


           }
       });

    }

    /**
     * The request carries no parameters.
     */
    private Map<String, String> params()
    {
        return new HashMap<>();
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Status bar colouring failures are ignored, so resuming always completes.
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {

        }
    }
}
