/*
 * Fetches the agent's payment history and lists it in a vertical RecyclerView. onCreate either
 * shows the no-internet dialog or shows a loader and calls showList. showList then posts an empty
 * parameter map and turns each "paymentHistory" entry into a PaymentHistoryModel in mList. On
 * success the list goes to a new AdapterLandlordPaymentHistory. On a non-200 status or an empty
 * array, the server's top-level "message" is shown instead. The receiver is registered once in
 * onResume and removed in onDestroy.
 */
package com.dravano.houseviewing.agent.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterLandlordPaymentHistory;
import com.dravano.houseviewing.broadcast.Popup;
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

public class AgentPaymentHistory extends AppCompatActivity {

    AdapterLandlordPaymentHistory adap;
    private LandlorpaymenthistoryBinding binding;
    /**
     * The adapter holds this same list instance, and it is refilled in place by each response.
     */
    ArrayList<PaymentHistoryModel> mList = new ArrayList<>();

    Popup popup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.landlorpaymenthistory);


        if (!IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showInternetDialog(this);
        } else {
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

        VolleyUtils.POST_METHOD(this, AppConstant.KEY_GET_AGENT_PAYMENT_HISTORY, params(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentPaymentHistory.this, message);
            }

            @Override
            public void onResponse(Object response) {
                // Cleared before parsing, so a repeated load replaces the old rows instead of
                // adding to them, even when the reply later fails to parse.
                mList.clear();

                try {

                    Log.e("PaymentHistory", response.toString());

                    JSONObject jsonObject = new JSONObject(response.toString());
                    // String comparison, so a numeric 200 also matches because optString renders
                    // it as "200".
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {

                        // Expects a nested "response" object holding a "paymentHistory" array.
                        JSONObject jsonObject1 = jsonObject.optJSONObject("response");
                        JSONArray paymentHistory = jsonObject1.optJSONArray("paymentHistory");
                        // An empty array is treated like a failure. The loader is hidden and the
                        // top-level "message" is shown, leaving mList empty.
                        if (paymentHistory.length() > 0) {

                            for (int i = 0; i < paymentHistory.length(); i++) {

                                // Fields are read with optString, so a missing key becomes an
                                // empty string rather than throwing.
                                JSONObject jsonObject2 = paymentHistory.optJSONObject(i);
                                String propertyId = jsonObject2.optString("propertyId");
                                String propertyName = jsonObject2.optString("propertyName");
                                String propertyDoorNo = jsonObject2.optString("propertyDoorNo");
                                String propertyStreetName = jsonObject2.optString("propertyStreetName");
                                String propertyLocation = jsonObject2.optString("propertyLocation");
                                String propertyPostcode = jsonObject2.optString("propertyPostcode");
                                String paymentAmount = jsonObject2.optString("paymentAmount");
                                String currency = jsonObject2.optString("currency");
                                String paymentStatus = jsonObject2.optString("paymentStatus");
                                String paymentStatusText = jsonObject2.optString("paymentStatusText");
                                String paidDate = jsonObject2.optString("paidDate");


                                // Arguments are positional, and the eleven values must follow the
                                // constructor's parameter order. Swapping two adjacent strings
                                // would compile but show the wrong data.
                                PaymentHistoryModel model = new PaymentHistoryModel(propertyId, propertyName, propertyDoorNo, propertyStreetName,
                                        propertyLocation, propertyPostcode, paymentAmount, currency, paymentStatus, paymentStatusText, paidDate);
                                mList.add(model);


                            }


                            // A new adapter and layout manager are attached on every successful
                            // load, pointing at the refilled mList.
                            adap = new AdapterLandlordPaymentHistory(AgentPaymentHistory.this, mList);

                            binding.rv.setLayoutManager(new LinearLayoutManager(AgentPaymentHistory.this, LinearLayoutManager.VERTICAL, false));
                            binding.rv.setAdapter(adap);
                            adap.notifyDataSetChanged();
                            // In the success path, the loader is dismissed only after the rows are
                            // bound.
                            DialogBox.hide();
                        } else {
                            DialogBox.hide();
                            DialogBox.showDialog(AgentPaymentHistory.this, jsonObject.optString("message"));
                        }
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(AgentPaymentHistory.this, jsonObject.optString("message"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Returns an empty map, so the history request sends no body fields.
     */
    private Map<String, String> params() {
        return new HashMap<>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            StatusBarcolor.setStatusbarColor(this);
            IntentFilter filter = new IntentFilter("my.action.string");
            if (popup == null) {
                popup = new Popup();

                // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts on "my.action.string" from
                // reaching this receiver, and the popup null check limits registration to once per
                // instance.
                ContextCompat.registerReceiver(this, popup, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            unregisterReceiver(popup);
        } catch (Exception r) {

        }
    }
}
