/*
 * Lists the agents attached to one property on HouseProfileAccepted, binding each
 * HouseProfileAcceptedBean into a card. An agent status of "1" shows panel ll1 and any other
 * status shows ll2. The action buttons pass the agent id back to the activity's acceptAgent,
 * declineAgent, cancelAgent or showKeyDialog. Tapping the card opens AgentDetails for a result
 * with the agent id, status and this property's id. Each bind ends by calling DialogBox.hide.
 */
package com.dravano.houseviewing.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.AdaphouseprofileacepetedBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.landlordActivity.AgentDetails;
import com.dravano.houseviewing.landlordActivity.HouseProfileAccepted;
import com.dravano.houseviewing.model.HouseProfileAcceptedBean;

import java.util.ArrayList;

public class AdapterHouseProfileAccept extends RecyclerView.Adapter<AdapterHouseProfileAccept.MyViewHolder> {

    private ArrayList<HouseProfileAcceptedBean> mList;
    private HouseProfileAccepted context;
    /**
     * Id of the property these agents belong to, sent to AgentDetails as "propertyId".
     */
    private String id;

    public AdapterHouseProfileAccept(HouseProfileAccepted context, ArrayList<HouseProfileAcceptedBean> mList, String id) {
        this.context = context;
        this.mList = mList;
        this.id = id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdaphouseprofileacepetedBinding v = AdaphouseprofileacepetedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final HouseProfileAcceptedBean sb = mList.get(position);

        Log.e("Obje", "" + sb);

        try {
            Picasso.get()
                    .load(sb.getAgentImage())
                    .placeholder(R.drawable.tranparentapplogo)
                    .error(R.drawable.blackapplogo)
                    .into(holder.binding.iv);
        } catch (Exception ignored) {
        }


        try {
            // A null status makes this call throw; the catch then leaves both panels with whatever
            // visibility they already had.
            if (sb.getAgentStatus().equalsIgnoreCase("1")) {
                holder.binding.ll1.setVisibility(View.VISIBLE);
                holder.binding.ll2.setVisibility(View.GONE);
            } else {
                holder.binding.ll1.setVisibility(View.GONE);
                holder.binding.ll2.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }


        holder.binding.tvLocation.setText(sb.getAgentStreetName());
        holder.binding.tvAgentName.setText(sb.getAgentName());
        holder.binding.tvMobile.setText(sb.getAgentMobile());
        holder.binding.tvEmail.setText(sb.getAgentEmailId());

        try {
            // A null or non-numeric rating string throws here and is ignored, leaving the bar at
            // its earlier value.
            holder.binding.ratingbar.setRating(Float.parseFloat(sb.getAgentRating()));
        } catch (Exception ignored) {
        }



        holder.binding.ll.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                // Request code 8 marks this launch when AgentDetails returns its result to
                // HouseProfileAccepted.
                context.startActivityForResult(new Intent(context, AgentDetails.class)
                        .putExtra("id", sb.getAgentId())
                        .putExtra("status", sb.getAgentStatus())
                        .putExtra("propertyId", id), 8
                );
            }
        });

        holder.binding.llAccept.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                context.acceptAgent(sb.getAgentId());
            }
        });

        holder.binding.llDecline.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                context.declineAgent(sb.getAgentId());
            }
        });

        holder.binding.llCancle.setOnClickListener(view -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                context.cancelAgent(sb.getAgentId());
            }
        });

        holder.binding.llSendKey.setOnClickListener(v -> {
            context.showKeyDialog(sb.getAgentId());
        });


        try {
            // Runs on every bind; any exception from hide is ignored.
            DialogBox.hide();
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AdaphouseprofileacepetedBinding binding;


        public MyViewHolder(AdaphouseprofileacepetedBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }
}
