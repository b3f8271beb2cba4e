/*
 * Shows the landlord's properties on the home screen as cards built from a JSON array, one card
 * per element, and routes each card's actions. A propertyStatus of "1" gives a blue outlined
 * badge, opens HouseProfile and lets a badge tap call HomeFragment.requests; any other status
 * gives a green badge and opens HouseProfileAccepted. Edit opens EditNewPropertyDetails, and
 * delete asks for confirmation before calling HomeFragment.deleteProperty. Every action first
 * checks connectivity and shows the no-internet dialog instead when offline.
 */
package com.dravano.houseviewing.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.databinding.AdaphomepropertylistBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.landlordActivity.EditNewPropertyDetails;
import com.dravano.houseviewing.landlordActivity.HouseProfile;
import com.dravano.houseviewing.landlordActivity.HouseProfileAccepted;
import com.dravano.houseviewing.landlordFragment.HomeFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterHomeLandlord extends RecyclerView.Adapter<AdapterHomeLandlord.MyViewHolder> {

    private JSONArray arr;
    private Context context;
    private HomeFragment homeFragment;

    public AdapterHomeLandlord(Context context, JSONArray arr, HomeFragment homeFragment) {
        this.context = context;
        this.arr = arr;
        this.homeFragment = homeFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdaphomepropertylistBinding v = AdaphomepropertylistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so the click lambdas below all act on this same element.
        final JSONObject obj = arr.optJSONObject(position);
        // The image is loaded only for a non-empty URL, since Picasso rejects an empty path;
        // optString gives "" for a missing key.
        if (!obj.optString("propertyImage").equalsIgnoreCase("")) {
            Picasso.get()
                    .load(obj.optString("propertyImage"))
                    .into(holder.binding.image);
        }
        holder.binding.tvLocation.setText(obj.optString("propertyLocation"));
        // Title example: door "12" and street "High St" give "12, High St".
        holder.binding.tvpropertyName.setText(obj.optString("propertyDoorNo")+", "+obj.optString("propertyStreetName"));

        // Only the string "1", case ignored, selects the blue style; the label text comes from
        // propertyStatusText in both branches.
        if (obj.optString("propertyStatus").equalsIgnoreCase("1")) {
            holder.binding.tvStatus.setText(obj.optString("propertyStatusText"));
            holder.binding.tvStatus.setTextColor(Color.parseColor("#1553f2"));
            holder.binding.llStatus.setBackground(context.getResources().getDrawable(R.drawable.llblueuborder));
        } else {
            holder.binding.tvStatus.setText(obj.optString("propertyStatusText"));
            holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.llStatus.setBackground(context.getResources().getDrawable(R.drawable.llgreen));
        }

        try {
            // printDifference writes into tvtime using the created date; a failure is only logged
            // and leaves that text as it was.
            Utils.printDifference(obj.optString("propertyCreatedDate"),holder.binding.tvtime);
        } catch (Exception e) {
            Log.e("DIDN'T WORK", "exception " + e);
        }
        holder.binding.ll.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                // This is the same status test the badge uses, so the card's destination matches
                // the badge colour.
                if (obj.optString("propertyStatus").equalsIgnoreCase("1")) {
                    context.startActivity(new Intent(context, HouseProfile.class)
                            .putExtra("id", obj.optString("propertyId")));
                } else {
                    context.startActivity(new Intent(context, HouseProfileAccepted.class)
                            .putExtra("id", obj.optString("propertyId")));
                }
            }
        });

        holder.binding.llEdit.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                context.startActivity(new Intent(context, EditNewPropertyDetails.class)
                        .putExtra("propertyId", obj.optString("propertyId"))
                );
            }
        });

        holder.binding.llStatus.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                // For any status other than "1", a badge tap does nothing even when online.
                if (obj.optString("propertyStatus").equalsIgnoreCase("1")) {
                    homeFragment.requests(obj.optString("propertyId"));
                }
            }
        });

        holder.binding.llDelete.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                // Themed and not cancelable, so only Cancel or OK closes the confirmation.
                final Dialog dialog = new Dialog(context, R.style.MyDialogTheme);
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.deletepropertydialog);


                TextView tvCancel = dialog.findViewById(R.id.tvCancel);
                TextView tvOk = dialog.findViewById(R.id.tvOk);
                TextView tvTitle = dialog.findViewById(R.id.tvTitle);


                tvCancel.setOnClickListener(view1 -> dialog.dismiss());

                tvOk.setOnClickListener(view12 -> {
                    // The dialog closes first, then the fragment performs the deletion for this
                    // property id.
                    dialog.dismiss();
                    homeFragment.deleteProperty(obj.optString("propertyId"));
                });

                // Width fills the screen and height wraps the content; these attributes are
                // applied before show.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                dialog.show();
                // Set after show, this replaces the ADJUST_RESIZE mode set earlier with
                // ADJUST_PAN.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            }
        });
    }

    @Override
    public int getItemCount() {
        return arr.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports itself as its own view type.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AdaphomepropertylistBinding binding;

        public MyViewHolder(AdaphomepropertylistBinding v) {
            super(v.getRoot());
            this.binding = v;

        }
    }
}
