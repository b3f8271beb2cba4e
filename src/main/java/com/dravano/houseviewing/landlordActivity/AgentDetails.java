package com.dravano.houseviewing.landlordActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.adapter.AdapterAgentReviews;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one agent's profile and reviews for a property. The landlord can accept or decline the
 * agent, or rate them. Whether anything changed is handed back to the caller as the activity
 * result.
 */
public class AgentDetails extends AppCompatActivity implements View.OnClickListener{
    private TextView tvAgentName,tvCountry,tvMobile,tvEmail,tvRating,tvNoReviews;
    private RatingBar ratingBar;
    private EditText exComments,exRemarks;
    private LinearLayout llDecline,llSubmitRemark,llRating,llDesc,llSubmit;
    private RecyclerView rv;
    private com.whinc.widget.ratingbar.RatingBar rb;
    private AdapterAgentReviews adapterAgentReviews;
    private String id,pId,agentId;
    private ImageView profile_image,ivBack;

    /**
     * Becomes true only after a successful accept or decline. It is returned to the caller as the
     * string "true" or "false".
     */
    private boolean isChanges=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agentdetails);
        initView();
        getBundleData();
    }

    private void initView() {
        tvAgentName=findViewById(R.id.tvAgentName);
        tvCountry=findViewById(R.id.tvCountry);
        tvMobile=findViewById(R.id.tvMobile);
        tvEmail=findViewById(R.id.tvEmail);
        tvRating=findViewById(R.id.tvRating);
        ratingBar=findViewById(R.id.ratingbar);
        exComments=findViewById(R.id.exComments);
        llDecline=findViewById(R.id.llDecline);
        llSubmitRemark=findViewById(R.id.llSubmitRemark);
        profile_image=findViewById(R.id.profile_image);
        llRating=findViewById(R.id.llRating);
        llDesc=findViewById(R.id.llDesc);
        rb=findViewById(R.id.ratingBars);
        exRemarks=findViewById(R.id.exRemarks);
        ivBack=findViewById(R.id.ivBack);
        llSubmit=findViewById(R.id.llSubmit);
        tvNoReviews=findViewById(R.id.noReviews);
        rv=findViewById(R.id.rv);
        ivBack.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        llSubmitRemark.setOnClickListener(this);
        llDecline.setOnClickListener(this);
        // The star count is written with a ".0" suffix, so 4 stars shows "4.0". This same text
        // is later sent as the rating.
        rb.setOnRatingChangeListener((bar, previousCount, currentCount) -> {
            tvRating.setText(currentCount+".0");
        });

    }

    /**
     * Nothing loads when the intent has no extras. When extras exist, "status" must be present,
     * because it is compared directly. Status "1" shows the accept/decline section; any other
     * value shows the rating section.
     */
    private void getBundleData() {
        Bundle extras=getIntent().getExtras();
        if (extras!=null){
            id=extras.getString("id");
            pId=extras.getString("propertyId");
            if (extras.getString("status").equalsIgnoreCase("1")){
                llRating.setVisibility(View.GONE);
                llDesc.setVisibility(View.VISIBLE);

            }else{
                llRating.setVisibility(View.VISIBLE);
                llDesc.setVisibility(View.GONE);
            }
            // The loader stays up until the profile request hides it in onError or onResponse.
            DialogBox.showLoader(this);
            getAgentProfile(id);
        }
    }

    /**
     * Posts the intent's "id" as agentId. A successful response fills the agentId field, which
     * accept and decline send later. They therefore depend on this call having succeeded first.
     */
    private void getAgentProfile(String id) {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_GET_AGENT_DETAILS,getParams(id), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentDetails.this,message);
            }

            @Override
            public void onResponse(Object resObj) {
                Log.e("AgentDetialsRespon",""+resObj);
                try {
                    DialogBox.hide();
                    JSONObject jsObject = new JSONObject(resObj.toString());
                    // Success is the string "200" in error_type. Any other value shows the
                    // server's message instead.
                    if(jsObject.optString("error_type").equalsIgnoreCase("200")){
                        JSONObject response=jsObject.optJSONObject("response");
                        agentId=response.optString("agentId");
                        tvAgentName.setText(response.optString("agentName"));
                        tvEmail.setText(response.optString("agentEmail"));
                        tvMobile.setText(response.optString("agentMobile"));
                        tvCountry.setText(response.optString("agentCountry"));
                        // optString yields "" when agentRating is absent, and parsing that throws.
                        // The outer catch then leaves the reviews list unset.
                        ratingBar.setRating(Float.parseFloat(response.optString("agentRating")));
                        try{
                            // A failed image load is ignored. The logo drawable is shown as both
                            // placeholder and error image.
                            Picasso.get().load(response.optString("agentProfileImage")).placeholder(R.drawable.blackapplogo).error(R.drawable.blackapplogo).into(profile_image);
                        }catch (Exception e){
                            //ignore
                        }
                        JSONArray lordReviews=response.optJSONArray("lordReviews");
                        // An empty review array shows the "no reviews" label instead of the list.
                        if (lordReviews.length()==0){
                            tvNoReviews.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }else{
                            tvNoReviews.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // The adapter is rebuilt on every profile load, including the reload
                            // after a review is submitted.
                            adapterAgentReviews=new AdapterAgentReviews(AgentDetails.this,lordReviews);
                            rv.setLayoutManager(new LinearLayoutManager(AgentDetails.this,RecyclerView.VERTICAL,false));
                            rv.setAdapter(adapterAgentReviews);
                            adapterAgentReviews.notifyDataSetChanged();
                        }

                    }else{
                        DialogBox.showDialog(AgentDetails.this,jsObject.optString("message"));

                    }
                } catch (Exception e) {

                }
            }
        });
    }
    private Map<String, String> getParams(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentId", id);

        return params;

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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:{
                // Must match onBackPressed so both exits return the same result extras.
                Log.e("Agent Details ","onBackPressed: "+isChanges+" id "+pId);
                Intent intent=new Intent();
                intent.putExtra("isChanges",""+isChanges);
                intent.putExtra("propertyId",pId);
                setResult(RESULT_OK, intent);finish();
                break;
            }
            case R.id.llSubmit:{
                //Fill details and submit review api call
                if (!IsNetworkAvailable.isNetworkAvailable(this)) {
                    DialogBox.showInternetDialog(AgentDetails.this);
                } else {
                    // On success the loader stays visible through the profile reload that
                    // submitReviews triggers. It is hidden by that reload or by the error
                    // branches.
                    DialogBox.showLoader(AgentDetails.this);
                    submitReviews();
                }

                break;
            }
            case R.id.llSubmitRemark:{
                acceptAgent();
                break;
            }
            case R.id.llDecline:{
                declineAgent();
                break;
            }
            default:{
                break;
            }
        }

    }

    private void submitReviews() {
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_UPDATE_AGENT_RATING,getParamsRatings(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentDetails.this,message);
            }

            @Override
            public void onResponse(Object resObj) {
                Log.e("SubmitRev",resObj.toString());
                try {
                    JSONObject jsObject = new JSONObject(resObj.toString());
                    if(jsObject.optString("error_type").equalsIgnoreCase("200")){
                      // Resets the form before reloading the profile so the new review appears in
                      // the list.
                      exComments.setText("");
                      rb.setCount(0);
                      tvRating.setText("0");
                      getAgentProfile(id);
                    }else{
                        DialogBox.hide();
                        DialogBox.showDialog(AgentDetails.this,jsObject.optString("message"));


                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The rating comes from the displayed label, for example "4.0". trim removes only the outer
     * whitespace. An empty label is sent as "0".
     */
    private Map<String, String> getParamsRatings() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentId",id);
        params.put("comments", exComments.getText().toString());
        if (TextUtils.isEmpty( tvRating.getText().toString())){
            params.put("rating","0");
        }else{
            params.put("rating", tvRating.getText().toString().trim());
        }

        return params;

    }

    /**
     * On success, switches the screen from the accept/decline section to the rating section.
     */
    public void acceptAgent(){
        DialogBox.showLoader(AgentDetails.this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_ACCEPT_AGENT,getParamsAccept(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentDetails.this,message);
            }

            @Override
            public void onResponse(Object resObj) {
                Log.e("Accept",resObj.toString());
                try {
                    JSONObject jsObject = new JSONObject(resObj.toString());
                    if(jsObject.optString("error_type").equalsIgnoreCase("200")){
                        DialogBox.hide();
                        isChanges=true;
                        llRating.setVisibility(View.VISIBLE);
                        llDesc.setVisibility(View.GONE);
                        exRemarks.setText("");
                        DialogBox.showDialog(AgentDetails.this,jsObject.optString("message"));
                    }else{
                        DialogBox.hide();
                        isChanges=false;
                        DialogBox.showDialog(AgentDetails.this,jsObject.optString("message"));

                    }
                } catch (Exception e) {

                }
            }
        });
    }
    /**
     * Shared by accept and decline. It sends the agentId taken from the profile response, not the
     * intent's "id".
     */
    private Map<String, String> getParamsAccept() {
        Map params=new HashMap() ;
        params.put("agentId",agentId);
        params.put("propertyId",pId);
        params.put("desc",exRemarks.getText().toString());
        Log.e("ParamsAcc",""+params);
        return params;

    }
    /**
     * On success, hides both the rating and the accept/decline sections.
     */
    public void declineAgent(){
        DialogBox.showLoader(AgentDetails.this);
        VolleyUtils.POST_METHOD(this, AppConstant.KEY_DECLINE_AGENT,getParamsAccept(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(AgentDetails.this,message);
            }

            @Override
            public void onResponse(Object resObj) {
                Log.e("Accept",resObj.toString());
                try {
                    JSONObject jsObject = new JSONObject(resObj.toString());
                    if(jsObject.optString("error_type").equalsIgnoreCase("200")){
                        DialogBox.hide();
                        isChanges=true;
                        DialogBox.showDialog(AgentDetails.this,jsObject.optString("message"));
                        exRemarks.setText("");
                        llRating.setVisibility(View.GONE);
                        llDesc.setVisibility(View.GONE);
                    }else{
                        DialogBox.hide();
                        isChanges=false;
                        DialogBox.showDialog(AgentDetails.this,jsObject.optString("message"));

                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Always returns RESULT_OK. The caller tells from isChanges and propertyId whether to refresh
     * that property.
     */
    @Override
    public void onBackPressed() {
        Log.e("Agent Details ","onBackPressed: "+isChanges+" id "+pId);
        Intent intent=new Intent();
        intent.putExtra("isChanges",""+isChanges);
        intent.putExtra("propertyId",pId);
        setResult(RESULT_OK, intent);finish();
    }
}
