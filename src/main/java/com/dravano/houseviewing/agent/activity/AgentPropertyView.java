/*
 * Shows the agent's property list and sends the agent's actions on each property to the server.
 * onCreate checks the network and calls apiCall, which downloads the properties into list;
 * setAdapter then binds list to the RecyclerView and wires the row callbacks. Accept and decline
 * go through funAccpetDecline, the completion dialog goes through funConfirm, and opening a row
 * starts AgHouseDetails for a result. Every request follows the same order: show the loader, post
 * through VolleyUtils, hide the loader and read the JSON, where an "error_type" of "200" marks
 * success. Each path changes the shared list by position and then notifies adapterProperty for
 * that position.
 */
package com.dravano.houseviewing.agent.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.agent.AgHouseDetails;
import com.dravano.houseviewing.agent.adapter.AdapterProperty;
import com.dravano.houseviewing.agent.bean.PropertyModel;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.AgentpropertyviewBinding;
import com.dravano.houseviewing.databinding.DialogConfirmAgentBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgentPropertyView extends AppCompatActivity {
    Context context;
    Popup popup;
    private AgentpropertyviewBinding binding;

    /**
     * Backing data for adapterProperty. Row positions from the adapter callbacks and from
     * onActivityResult index straight into this list, so it must stay in step with what the
     * adapter shows.
     */
    private List<PropertyModel> list = new ArrayList<>();
    private AdapterProperty adapterProperty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.agentpropertyview);
        context = this;
        // The list is only requested when a network is available; otherwise only the internet
        // dialog appears and the screen stays empty.
        if (!IsNetworkAvailable.isNetworkAvailable(context)) {
            DialogBox.showInternetDialog(context);
        } else {
            apiCall();
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the agent's properties by posting an empty parameter map. It rebuilds list from
     * "response.propertyList" and always ends in setAdapter unless parsing throws.
     */
    private void apiCall() {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_PROPERTY_AGENT_LIST, new HashMap<>(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                runOnUiThread(() -> {
                    DialogBox.hide();
                    DialogBox.showDialog(context, message);
                });
            }

            @Override
            public void onResponse(Object response) {
                Log.e("AgentProper", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // "error_type" is compared as a string, so a numeric 200 and a string "200"
                    // both count as success.
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        // Cleared only on success, so the list is rebuilt from scratch rather than
                        // appended to.
                        list.clear();
                        JSONObject object = jsonObject.optJSONObject("response");
                        JSONArray jsonArray = object.optJSONArray("propertyList");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                PropertyModel pm = new PropertyModel();
                                // getString throws when a key is missing, so one incomplete entry
                                // jumps to the catch below. The loader is then hidden and
                                // setAdapter is skipped.
                                pm.setId(obj.getString("propertyId"));
                                pm.setImage(obj.getString("propertyImage"));
                                pm.setPropertyName(obj.getString("propertyName"));
                                pm.setPropertyDescription(obj.getString("propertyDescription"));
                                pm.setPropertyDoorNo(obj.getString("propertyDoorNo"));
                                pm.setPropertyStreetName(obj.getString("propertyStreetName"));
                                pm.setPropertyLocation(obj.getString("propertyLocation"));
                                pm.setPropertyPostcode(obj.getString("propertyPostcode"));
                                pm.setPropertyBedroom(obj.getString("propertyBedroom"));
                                pm.setPropertyBathroom(obj.getString("propertyBathroom"));
                                pm.setPropertyFloor(obj.getString("propertyFloor"));
                                pm.setPropertyType(obj.getString("propertyType"));
                                pm.setPropertyStatus(obj.getString("propertyStatus"));
                                pm.setPropertyStatusText(obj.getString("propertyStatusText"));
                                pm.setPropertyCreatedDate(obj.getString("propertyCreatedDate"));
                                pm.setPropertyOwnerName(obj.getString("propertyOwnerName"));
                                list.add(pm);
                            }
                            hide();
                        } else {
                            DialogBox.hide();
                            binding.llNO.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.GONE);
                        }
                    } else {
                        hide();
                        binding.llNO.setVisibility(View.VISIBLE);
                        binding.rv.setVisibility(View.GONE);
                    }
                    // setAdapter runs on the UI thread for both the success and the failure
                    // branch. It sets the final visibility of llNO and rv from list.size(), so it
                    // has the last word over the visibility set just above.
                    runOnUiThread(() -> {
                        setAdapter();
                    });
                } catch (Exception e) {
                    DialogBox.hide();
                }
            }
        });
    }

    /**
     * Hides the loader from a network callback by posting the call to the UI thread.
     */
    public void hide() {
        runOnUiThread(() -> {
            DialogBox.hide();
        });
    }

    /**
     * Builds a new AdapterProperty over list on every load and attaches the row callbacks. Each
     * callback reads list.get(pos), so positions must match the current list.
     */
    private void setAdapter() {
        Log.e("Size", "" + list.size());
        if (list.size() == 0) {
            binding.llNO.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.GONE);
        } else {
            binding.llNO.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
        }
        adapterProperty = new AdapterProperty(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(adapterProperty);
        binding.rv.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound instead of rebinding them when they scroll back
        // into view.
        binding.rv.setItemViewCacheSize(20);
        adapterProperty.setOnclic(new AdapterProperty.ItemClick() {
            @Override
            public void onClick(int pos) {
                if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                    DialogBox.showInternetDialog(context);
                } else {
                    // Request code 80 and the "pos" extra are read back in onActivityResult to
                    // update this same row.
                    startActivityForResult(new Intent(AgentPropertyView.this, AgHouseDetails.class).putExtra("id", list.get(pos).getId()).putExtra("pos", pos), 80);
                }
            }

            @Override
            public void onAccept(int pos) {
                Log.e("TAG", "onAccept: " + list.get(pos).getId());
                if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                    DialogBox.showInternetDialog(context);
                } else {
                    Map<String, String> listParams = new HashMap<>();
                    listParams.put("propertyId", list.get(pos).getId());
                    // The same method serves accept and decline. It tells them apart afterwards by
                    // comparing the url against KEY_HOUSE_AGENT_ACCEPTPROPERTY.
                    funAccpetDecline(AppConstant.KEY_HOUSE_AGENT_ACCEPTPROPERTY, listParams, pos);
                }
            }

            @Override
            public void onDecline(int pos) {
                Log.e("Tag", "onDecline: " + list.get(pos).getId());
                if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                    DialogBox.showInternetDialog(context);
                } else {
                    Map<String, String> listParams = new HashMap<>();
                    listParams.put("propertyId", list.get(pos).getId());
                    funAccpetDecline(AppConstant.KEY_HOUSE_AGENT_DECLINE, listParams, pos);
                }
            }

            @Override
            public void onConfirm(int position) {
                if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                    DialogBox.showInternetDialog(context);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    DialogConfirmAgentBinding binding1 = DialogConfirmAgentBinding.inflate(LayoutInflater.from(context), null);
                    builder.setView(binding1.getRoot());
                    builder.setCancelable(true);

                    AlertDialog alertDialog = builder.create();
                    // The window background is made transparent so only the inflated layout's own
                    // background is visible around the dialog.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    binding1.cancel.setOnClickListener(view -> {
                        alertDialog.cancel();
                    });
                    binding1.libtn.setOnClickListener(view -> {
                        // A description is required: whitespace-only text trims to "" and only
                        // shows a toast, so no request is sent and the dialog stays open.
                        if (binding1.disc.getText().toString().trim().equalsIgnoreCase("")){
                            Toast.makeText(AgentPropertyView.this.context, "Description Is Empty ", Toast.LENGTH_SHORT).show();
                        }else {
                            funConfirm(alertDialog, list.get(position).getId(), binding1.disc.getText().toString().trim());
                        }
                    });


                }
            }

            @Override
            public void onAccpeted(int position) {
                if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                    DialogBox.showInternetDialog(context);
                } else {
                    startActivity(new Intent(context, AgHouseDetails.class).putExtra("id", list.get(position).getId()));

                }
            }
        });
    }

    /**
     * Posts the propertyId to url and applies the result locally by position instead of reloading
     * the whole list.
     */
    private void funAccpetDecline(String url, Map<String, String> params, int pos) {
        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(context, url, params, new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentPropertyView.this.context, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e("TAG1", "funDecline: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        // Accepting keeps the row and sets its status to "2" so that row redraws.
                        // Declining removes the row: for example, declining position 1 of 4 leaves
                        // 3 rows, and the later rows move up one place.
                        if (url.equalsIgnoreCase(AppConstant.KEY_HOUSE_AGENT_ACCEPTPROPERTY)) {
                            list.get(pos).setPropertyStatus("2");
                            adapterProperty.notifyItemChanged(pos);
                            Utils.SuccessDialg(context);
                        } else {
                            list.remove(pos);
                            adapterProperty.notifyItemRemoved(pos);
                        }
                    }
                    // The server's "message" is shown whether or not the call succeeded. If the
                    // key is missing, getString throws and only a log line is written.
                    DialogBox.showDialog(AgentPropertyView.this.context, jsonObject.getString("message"));
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }

            }
        });
    }

    /**
     * Sends the completion with its description. On success it closes the dialog and reloads the
     * whole list through apiCall, so the row's new state comes from the server. On failure the
     * dialog stays open for another try.
     */
    private void funConfirm(AlertDialog alertDialog, String Id, String desc) {

        DialogBox.showLoader(this);
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_HOUSE_PROPERTY_COMPLITED, getParams(Id, desc), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentPropertyView.this.context, message);
            }

            @Override
            public void onResponse(Object response) {
                DialogBox.hide();
                Log.e("TAGSs", "funDecline: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        alertDialog.cancel();
                        apiCall();
                    }
                    DialogBox.showDialog(context, jsonObject.getString("message"));
                } catch (Exception e) {
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                }

            }
        });
    }

    /**
     * Form fields for the completion request: the property id and the trimmed description text.
     */
    protected Map<String, String> getParams(String Id, String Desc) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("propertyId", Id);
        params.put("desc", Desc);

        Log.e("ParamsPro", "" + params);
        return params;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drop the receiver from an earlier resume so only one stays registered
        try {
            if (popup != null) {
                unregisterReceiver(popup);
            }
        } catch (Exception e) {
        }
        try {
            StatusBarcolor.setStatusbarColor(this);
            // The Popup receiver listens only for the "my.action.string" action.
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to it.
            IntentFilter intentFilter = new IntentFilter("my.action.string");
            popup = new Popup();
            ContextCompat.registerReceiver(this, popup, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Ress", "" + requestCode);
        // Only results from the detail screen started with request code 80 and finished with
        // RESULT_OK are applied. For example, opening row 3 returns pos 3 and a new status, which
        // is written into list.get(3).
        if (requestCode == 80 && resultCode == RESULT_OK) {
            Log.e("Ps", data.getStringExtra("status"));
            Log.e("Pos", data.getIntExtra("pos", 0) + "," + data.getStringExtra("status"));
            int pos = data.getIntExtra("pos", 0);
            list.get(pos).setPropertyStatus(data.getStringExtra("status"));
            // Redraws from pos onward so the row that changed shows its new status.
            adapterProperty.notifyItemRangeChanged(pos, list.size());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering, such as when no receiver is registered, is caught and
        // ignored.
        try {
            unregisterReceiver(popup);
        } catch (Exception e) {
        }
    }
}
