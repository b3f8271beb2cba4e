package com.dravano.houseviewing.landlordActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.adapter.AdapterHouseProfileAccept;
import com.dravano.houseviewing.adapter.LandlordHouseImage_Adapter;
import com.dravano.houseviewing.databinding.HouseprofileacceptedBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.dravano.houseviewing.model.HouseProfileAcceptedBean;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.glxn.qrgen.android.QRCode;

import org.json.JSONArray;
import org.json.JSONObject;

public class HouseProfileAccepted extends AppCompatActivity implements View.OnClickListener {
    private HouseprofileacceptedBinding binding;
    private ArrayList<HouseProfileAcceptedBean> mList = new ArrayList<>();
    private AdapterHouseProfileAccept adapAgentList;
    private LandlordHouseImage_Adapter adap;
    private JSONArray arImages;
    private String id = "";
    private String propertyQRCode = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.houseprofileaccepted);
        initComponenets();
        getIntentData();

    }
    private void getIntentData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
            if (!IsNetworkAvailable.isNetworkAvailable(HouseProfileAccepted.this)) {
                DialogBox.showInternetDialog(HouseProfileAccepted.this);
            } else {
                getData();
            }
        }else {
            finish();
        }
    }
    final void getData(){
        DialogBox.showLoader(HouseProfileAccepted.this);

        VolleyUtils.POST_METHOD(HouseProfileAccepted.this, AppConstant.KEY_GET_PROPERTY_AGENT_DETAILS, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfileAccepted.this,message);
            }

            @Override
            public void onResponse(Object response) {
                try{
                    Log.e("RespnHousePrAgent",response.toString());
                    JSONObject jsonObj = new JSONObject(response.toString());
                    if (jsonObj.optString("error_type").equalsIgnoreCase("200")) {
                        JSONObject jsonObjResponse = jsonObj.optJSONObject("response");
                        binding.tvName.setText(jsonObjResponse.optString("propertyName"));
                        binding.tvLocation.setText(jsonObjResponse.optString("propertyStreetName")+" "+jsonObjResponse.optString("propertyLocation")+" "+jsonObjResponse.optString("propertyPostcode"));
                        binding.tvBedrooms.setText(jsonObjResponse.optString("propertyBedroom"));
                        binding.tvBathrooms.setText(jsonObjResponse.optString("propertyBathroom"));
                        binding.tvFloor.setText(jsonObjResponse.optString("propertyFloor"));
                        binding.tvOwnerName.setText(jsonObjResponse.optString("propertyOwnerName"));
                        if (TextUtils.isEmpty(jsonObjResponse.optString("propertyQRCode"))){
                            binding.ivQR.setVisibility(View.GONE);
                        }else {
                            propertyQRCode = jsonObjResponse.optString("propertyQRCode");
                            binding.ivQR.setVisibility(View.VISIBLE);

                        }
                        if (!jsonObjResponse.optString("propertyCreatedDate").equalsIgnoreCase("")){
                            Utils.printDifference(jsonObjResponse.optString("propertyCreatedDate"),binding.tvDate);
                        }
                        if (jsonObjResponse.optInt("propertyType")==1){
                            binding.tvNew.setText("New");
                        }else {
                            binding.tvNew.setText("Old");
                        }
                        arImages = jsonObjResponse.optJSONArray("propertyBannerList");
                        if (arImages.length() > 0){
                            binding.tvImageCount.setText(String.valueOf(arImages.length()));
                            adap = new LandlordHouseImage_Adapter(HouseProfileAccepted.this, arImages);
                            binding.viewPager.setAdapter(adap);
                            adap.notifyDataSetChanged();
                        }else{
                            binding.tvImageCount.setText("0");
                        }
                        if (arImages.length() > 1){
                            binding.tabLayout.setupWithViewPager(binding.viewPager);
                        }
                        JSONArray jsonArrAgentList = jsonObjResponse.optJSONArray("agentList");
                        if (jsonArrAgentList.length()>0){
                            mList.clear();
                            for (int i = 0; i < jsonArrAgentList.length(); i++) {
                                JSONObject jsonObjAgent = jsonArrAgentList.optJSONObject(i);
                                String agentId = jsonObjAgent.optString("agentId");
                                String agentName = jsonObjAgent.optString("agentName");
                                String agentLatitude = jsonObjAgent.optString("agentLatitude");
                                String agentLongitude = jsonObjAgent.optString("agentLongitude");
                                String agentStatus = jsonObjAgent.optString("agentStatus");
                                String agentMobile = jsonObjAgent.optString("agentMobile");
                                String agentEmail = jsonObjAgent.optString("agentEmailId");
                                String agentImage = jsonObjAgent.optString("agentImage");
                                String agentDoorNo = jsonObjAgent.optString("agentDoorNo");
                                String agentStreetName = jsonObjAgent.optString("agentStreetName");
                                String agentCity = jsonObjAgent.optString("agentCity");
                                String agentCountry = jsonObjAgent.optString("agentCountry");
                                String agentPostcode = jsonObjAgent.optString("agentPostcode");
                                String agentRating = jsonObjAgent.optString("agentRating");
                                HouseProfileAcceptedBean hp = new HouseProfileAcceptedBean(agentId,
                                        agentName, agentLatitude, agentLongitude,agentStatus,agentMobile, agentEmail, agentImage, agentDoorNo, agentStreetName, agentCity, agentCountry, agentPostcode,agentRating);
                                mList.add(hp);
                            }

                           }
                        if (jsonArrAgentList.length()>0){
                            binding.tvViewAgent.setText("Property Accepted ("+jsonArrAgentList.length()+")");
                        }else {
                            binding.tvViewAgent.setText("Property Accepted (0)");
                        }
                        if (jsonArrAgentList.length() > 0){
                            adapAgentList = new AdapterHouseProfileAccept(HouseProfileAccepted.this, mList,id);
                            binding.rv.setLayoutManager(new LinearLayoutManager(HouseProfileAccepted.this, LinearLayoutManager.VERTICAL, false));
                            binding.rv.setAdapter(adapAgentList);
                            adapAgentList.notifyDataSetChanged();
                        }else{
                            mList.clear();
                            binding.rv.setAdapter(new AdapterHouseProfileAccept(HouseProfileAccepted.this, mList,id));
                            DialogBox.hide();
                        }
                    }else{
                        DialogBox.hide();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObj.optString("message"));
                    }
                }catch (Exception e){
                    Log.e("Ecxce",e.toString());
                    DialogBox.hide();
                }
            }
        });
    }
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("propertyId",id);
        return params;
    }
    private void initComponenets() {
        binding.ivBack.setOnClickListener(v->finish());
        binding.llEdit.setOnClickListener(this);
        binding.ivQR.setOnClickListener(this);
        binding.llDelete.setOnClickListener(this);
        binding.llcamera.setOnClickListener(v->{ if (arImages != null) startActivity(new Intent(HouseProfileAccepted.this,FullscreenImage.class).putExtra("images",arImages.toString())); });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(HouseProfileAccepted.this);
        } catch (Exception e) {

        }
    }
    public void acceptAgent(String id){
        DialogBox.showLoader(HouseProfileAccepted.this);
        VolleyUtils.POST_METHOD(HouseProfileAccepted.this, AppConstant.KEY_ACCEPT_AGENT, getParamsAccept(id), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfileAccepted.this,message);
            }

            @Override
            public void onResponse(Object response) {
                Log.e("Accept",response.toString());
                try{
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")){
                        DialogBox.hide();
                        getData();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                    }else {
                        DialogBox.hide();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                    }
                }catch (Exception err){
                    DialogBox.hide();
                }
            }
        });
    }
    private Map<String, String> getParamsAccept(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentId",id);
        params.put("propertyId",this.id);
        params.put("desc","");
        Log.e("ParamsAcc",""+params);
        return params;
    }
    private Map<String, String> getParamsCancel(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentId",id);
        params.put("propertyId",this.id);
        Log.e("ParamsAcc",""+params);
        return params;
    }
    public void declineAgent(String id){
        DialogBox.showLoader(HouseProfileAccepted.this);
        VolleyUtils.POST_METHOD(HouseProfileAccepted.this, AppConstant.KEY_DECLINE_AGENT, getParamsAccept(id), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfileAccepted.this,message);
            }

            @Override
            public void onResponse(Object response) {
                Log.e("Accept",response.toString());
                try{
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")){
                        DialogBox.hide();
                        getData();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                    }else {
                        DialogBox.hide();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                    }
                }catch (Exception err){
                    DialogBox.hide();
                }

            }
        });
    }
    public void cancelAgent(String id){
        DialogBox.showLoader(HouseProfileAccepted.this);
        VolleyUtils.POST_METHOD(HouseProfileAccepted.this, AppConstant.KEY_CANCEL_AGENT, getParamsCancel(id), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfileAccepted.this,message);
            }

            @Override
            public void onResponse(Object response) {
                Log.e("Accept",response.toString());
                try{
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")){
                        DialogBox.hide();
                        getData();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                    }else {
                        DialogBox.hide();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                    }
                }catch (Exception err){
                    DialogBox.hide();
                }

            }
        });
    }
    public void showKeyDialog(String id)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogsendkey);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        final EditText exKey = dialog.findViewById(R.id.exKey);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        LinearLayout llSendKey = dialog.findViewById(R.id.llSendKey);
        ivClose.setOnClickListener(v->{
            dialog.dismiss();
            exKey.setText("");
        });
        llSendKey.setOnClickListener(v->{
            if (TextUtils.isEmpty(exKey.getText().toString())){
                Toast.makeText(this,"Enter Key",Toast.LENGTH_SHORT).show();
            }else {
                if (!IsNetworkAvailable.isNetworkAvailable(HouseProfileAccepted.this)) {
                    DialogBox.showInternetDialog(HouseProfileAccepted.this);
                } else {
                    dialog.dismiss();
                    DialogBox.showLoader(HouseProfileAccepted.this);
                    VolleyUtils.POST_METHOD(HouseProfileAccepted.this, AppConstant.KEY_SEND_KEY, getParamsKey(id,exKey.getText().toString()), new VolleyResponseListener() {
                        @Override
                        public void onError(String message) {
                            DialogBox.hide();
                            DialogBox.showDialog(HouseProfileAccepted.this,message);
                        }

                        @Override
                        public void onResponse(Object response) {
                            Log.e("ResponseKey",response.toString());
                            try{
                                DialogBox.hide();
                                JSONObject jsonObject = new JSONObject(response.toString());
                                if (jsonObject.optString("error_type").equalsIgnoreCase("200")){
                                    dialog.dismiss();
                                    DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                                    getData();
                                }else {
                                    DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                                }
                            }catch (Exception err){

                            }
                        }
                    });


                }
            }
        });
        dialog.show();
  }
    private Map<String, String> getParamsKey(String id,String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentId",id);
        params.put("propertyId",this.id);
        params.put("key",key);
        // the key itself is kept out of the log
        Log.e("ParamsAcc","agentId="+id+", propertyId="+this.id);
        return params;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8){
            if(resultCode == RESULT_OK) {
                String msg = "";
                if (data.getStringExtra("isChanges") != null) {
                    msg = data.getStringExtra("isChanges");
                    if (msg.equalsIgnoreCase("true")){
                        id = data.getExtras().get("propertyId").toString();
                        getData();
                    }
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivQR:
                final Dialog dialog = new Dialog(this, R.style.NewDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ddqrcode);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
                ImageView ivClose = dialog.findViewById(R.id.ivClose);
                ImageView iv_qr_code = dialog.findViewById(R.id.iv_qr_code);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                iv_qr_code.setImageBitmap(QRCode.from(propertyQRCode).bitmap());
                dialog.show();
                break;
            case R.id.llEdit:
                startActivity(new Intent(this, EditNewPropertyDetails.class).putExtra("propertyId",id));
                break;

            case R.id.llDelete:
    if (!IsNetworkAvailable.isNetworkAvailable(HouseProfileAccepted.this)) {
        DialogBox.showInternetDialog(HouseProfileAccepted.this);
    } else {
        final Dialog dialog1 = new Dialog(this, R.style.MyDialogTheme);
        dialog1.setCancelable(false);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setContentView(R.layout.deletepropertydialog);
        TextView tvCancel = dialog1.findViewById(R.id.tvCancel);
        TextView tvOk = dialog1.findViewById(R.id.tvOk);
        TextView tvTitle = dialog1.findViewById(R.id.tvTitle);
        tvCancel.setOnClickListener(v12 -> dialog1.dismiss());
        tvOk.setOnClickListener(v1 -> {
            dialog1.dismiss();
            deleteProperty(id);
        });
        WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();

        Window window = dialog1.getWindow();
        layoutParams1.copyFrom(window.getAttributes());
        layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog1.show();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
                break;
        }
    }

    public void deleteProperty(String id){
        DialogBox.showLoader(HouseProfileAccepted.this);
        VolleyUtils.POST_METHOD(HouseProfileAccepted.this, AppConstant.KEY_DELETE_PROPERTY, getDeleteParams(id), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(HouseProfileAccepted.this,message);

            }

            @Override
            public void onResponse(Object response) {
                try{
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")){
                        AlertDialog.Builder alert = new AlertDialog.Builder(HouseProfileAccepted.this,R.style.MyDialogTheme);
                        alert
                                .setMessage(jsonObject.optString("message"))
                                .setCancelable(false)
                                .setPositiveButton("Ok", (dialog, id1) -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(HouseProfileAccepted.this,Main_Activity_Lord.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                });

                        AlertDialog alertDialog = alert.create();
                        alertDialog.show();
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    }else {
                        DialogBox.hide();
                        DialogBox.showDialog(HouseProfileAccepted.this,jsonObject.optString("message"));
                    }
                }catch (Exception ignore){}
            }
        });
    }
    private Map<String, String> getDeleteParams(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("propertyId",id);
        return params;


    }
}
