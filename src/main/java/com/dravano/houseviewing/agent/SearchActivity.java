/*
 * Searches properties by keyword and opens the one the user picks. The keyboard's search action
 * posts the trimmed text to either the agent or the general property-list endpoint, chosen by the
 * user type stored at creation. apiCall rebuilds the shared list from the reply, and setAdapter
 * shows it through a new SearchListAdapter. A tap opens AgHouseDetails for agents; for other users
 * it opens HouseProfile when the status is "1" and HouseProfileAccepted otherwise, then closes
 * this screen. Clearing the search text empties the list, and UI work started from the callbacks
 * goes through runOnUiThread.
 */
package com.dravano.houseviewing.agent;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.SearchListAdapter;
import com.dravano.houseviewing.agent.bean.PropertyModel;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.ActivitySearchBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordActivity.HouseProfile;
import com.dravano.houseviewing.landlordActivity.HouseProfileAccepted;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {
    private ActivitySearchBinding binding;
    /**
     * Each new SearchListAdapter is given this list, and click positions from the adapter index
     * into it, so the two must stay in step.
     */
    private List<PropertyModel> list = new ArrayList<>();
    private Activity activity;
    SearchListAdapter adapter;

    /**
     * Set once in onCreate from stored preferences; it decides both the endpoint and the detail
     * screen.
     */
    private boolean isAgent = false;
    Popup popup;
    private static final String TAG = "SearchActivity ";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        activity = this;
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        if (SharedPreferenceVariable.loadSavedPreferences(this, AppConstant.KEY_USERTYPE).equalsIgnoreCase(AppConstant.KEY_AGENT)) {
            isAgent = true;
        }

        if (list.size() > 0) {
            setAdapter();
        }
        binding.searhiew.requestFocus();
        binding.searhiew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field clears the results. Before the first search the adapter is
                // still null; the catch absorbs the NullPointerException that notifyDataSetChanged
                // then throws.
                if (s.length() == 0){
                    list.clear();
                    try {
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){

                    }
                }
            }
        });
        binding.searhiew.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the search action is handled and consumed (returns true); other editor actions
            // return false and keep their default behaviour.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Whitespace-only input counts as empty, e.g. "   " gives the toast and sends no
                // request.
                if (binding.searhiew.getText().toString().trim().length() > 0) {
                    if (isAgent) {
                        apiCall(AppConstant.KEY_PROPERTY_AGENT_LIST);
                    }else {
                        apiCall(AppConstant.KEY_PROPERTY_LIST);
                    }
                }else {
                    Toast.makeText(activity, "Search Field Can't Empty", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        });
        binding.imgSearch.setOnClickListener(view -> finish());
    }

    private void apiCall(String url) {
        // Every path of the response, and onError, hides this loader, either directly or through
        // hide().
        DialogBox.showLoader(activity);
        VolleyUtils.POST_METHOD(activity, url, getParams(binding.searhiew.getText().toString().trim()), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                activity.runOnUiThread(()->{
                    DialogBox.hide();
                    DialogBox.showDialog(activity, message);
                });

            }

            @Override
            public void onResponse(Object response) {
                Log.e("RespSearch", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The list is cleared before the status check, so a non-200 reply or a parse
                    // failure ends with an empty list being shown.
                    list.clear();

                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                        JSONObject obj = jsonObject.optJSONObject("response");
                        JSONArray propertyList = obj.optJSONArray("propertyList");

                        if (propertyList.length() > 0) {
                            for (int i = 0; i < propertyList.length(); i++) {
                                JSONObject jobj = propertyList.getJSONObject(i);
                                PropertyModel model = new PropertyModel();

                                // getString throws on a missing key, which ends the loop; items
                                // already added stay. For example, if the third entry has no
                                // propertyStatus, two results are shown.
                                model.setId(jobj.getString("propertyId"));
                                model.setPropertyName(jobj.getString("propertyName"));
                                model.setPropertyStatus(jobj.getString("propertyStatus"));

                                list.add(model);
                            }
                            hide();

                        } else {
                            hide();
                        }


                    } else {
                        // For a non-200 reply the server's message is shown as a toast and the
                        // list stays empty.
                        Toast.makeText(activity, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        hide();
                    }

                } catch (Exception e) {
                    hide();
                }

                // Runs after every response, whether it succeeded or failed, and shows whatever
                // the list holds at that point.
                activity.runOnUiThread(() -> {
                    setAdapter();
                });

            }
        });
    }
    private void setAdapter(){
                // A new adapter, with its click listener, is attached on every response instead of
                // the old one being refreshed.
                adapter = new SearchListAdapter(list);
        binding.searchRcy.setAdapter(adapter);
        adapter.SetonClick(Position -> {

                       if (isAgent) {
                           startActivity(new Intent(activity, AgHouseDetails.class).putExtra("id",list.get(Position).getId()));
                       }else {
                       // The status is compared as the string "1" (ignoring case); any other
                       // value, including an empty one, opens HouseProfileAccepted.
                       if (list.get(Position).getPropertyStatus().equalsIgnoreCase("1")) {
                           startActivity(new Intent(activity, HouseProfile.class).putExtra("id",list.get(Position).getId()));
                       } else {
                           startActivity(new Intent(activity, HouseProfileAccepted.class).putExtra("id",list.get(Position).getId()));
                           }
                       }
// Runs for every tap after the detail screen is started, so pressing back from the details skips
// past this search screen.
finish();
        });
    }



    private Map<String, String> getParams(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", key);
        return params;
    }
    public void hide() {
        // Posts the hide to the UI thread, since the response callbacks call it from their own
        // code paths.
        activity.runOnUiThread(() -> {
            DialogBox.hide();
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
            IntentFilter filter = new IntentFilter("my.action.string");
            if (popup == null) {
                popup = new Popup();
                // The null check registers only one Popup across resumes. RECEIVER_NOT_EXPORTED
                // blocks broadcasts sent by other apps.
                ContextCompat.registerReceiver(this, popup, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {
        }
    }

    @Override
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
