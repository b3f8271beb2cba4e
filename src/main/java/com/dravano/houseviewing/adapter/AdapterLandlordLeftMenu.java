/*
 * Fills the drawer menu list from LeftMenuBean rows, showing each entry's name, a remote icon and,
 * for one entry, a "new" badge. A tap on any row first closes the drawer held statically by
 * Main_Activity_Lord. Then, only if the network check passes, it acts on the row's menu id: most
 * ids open an activity through the stored context, id "9" runs the logout flow, and ids with no
 * branch do nothing. Rows come from view binding, and the holder keeps that binding so binds reach
 * the row's views directly.
 */
package com.dravano.houseviewing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.ChangePassword;
import com.dravano.houseviewing.agent.activity.AgentUploadedDocuments;
import com.dravano.houseviewing.databinding.AdapleftmenuBinding;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.landlordActivity.AcivityHelp;
import com.dravano.houseviewing.landlordActivity.ChatList;
import com.dravano.houseviewing.landlordActivity.LandlordPayment;
import com.dravano.houseviewing.landlordActivity.LandlordYourviewing;
import com.dravano.houseviewing.landlordActivity.Notification;
import com.dravano.houseviewing.landlordActivity.Profile;
import com.dravano.houseviewing.landlordFragment.HomeFragment;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.dravano.houseviewing.model.LeftMenuBean;

import java.util.ArrayList;

public class AdapterLandlordLeftMenu extends RecyclerView.Adapter<AdapterLandlordLeftMenu.Holder> {

    /**
     * Rows read by position on every bind and for the count; the adapter holds the caller's list
     * itself, so later changes to it show after a notify call.
     */
    private ArrayList<LeftMenuBean> list;
    private Context context;
    private HomeFragment fragment;

    public AdapterLandlordLeftMenu(Context context, ArrayList<LeftMenuBean> list,HomeFragment fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
    // itself.
    AdapleftmenuBinding binding;
    binding = AdapleftmenuBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false);
    return new Holder(binding);

}

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final LeftMenuBean hm = list.get(position);


        holder.binding.tvProfile.setText(hm.getLeftmenuName());
        // Both branches set visibility because holders are reused. The badge shows only when
        // is_new is "1" and the id is "10", both compared ignoring case, so an entry with id "4"
        // and is_new "1" still hides it.
        if (hm.is_new().equalsIgnoreCase("1") && hm.getLeftmenuId().equalsIgnoreCase("10")) {
            holder.binding.llNew.setVisibility(View.VISIBLE);
        }else{
            holder.binding.llNew.setVisibility(View.GONE);
        }

        // The app icon shows while loading and when the load fails. Any exception thrown while
        // building the request is swallowed, so binding carries on without an icon.
        try {
            Picasso.get().load(hm.getLeftmenuIcon()).
                    placeholder(R.drawable.appicon)
                    .error(R.drawable.appicon).
                    into(holder.binding.iv);
        } catch (Exception e) {
        }
        holder.binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before the network check, so it closes even when the device
                // is offline.
                closeDrawer();
                // When offline, only the internet dialog appears and no screen is opened.
                if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                   DialogBox.showInternetDialog(context);
                } else {


                   // Menu ids are matched as strings ignoring case; "5", or any id not listed
                   // below, falls through with no action.
                   if (hm.getLeftmenuId().equalsIgnoreCase("1")) {
                       context.startActivity(new Intent(context, Profile.class));
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("2")) {
                       context.startActivity(new Intent(context, AgentUploadedDocuments.class));
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("3")) {
                       context.startActivity(new Intent(context, ChangePassword.class));
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("4")) {
                       context.startActivity(new Intent(context, LandlordYourviewing.class));
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("6")) {
                       context.startActivity(new Intent(context, AcivityHelp.class));
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("7")) {
                       context.startActivity(new Intent(context, LandlordPayment.class));
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("8")) {
                       context.startActivity(new Intent(context, ChatList.class));
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("9")) {
                        // Id "9" opens no screen; it hands the logout flow to DialogBox.
                        DialogBox.doLogout(context);
                    } else if (hm.getLeftmenuId().equalsIgnoreCase("10")) {
                       context.startActivity(new Intent(context, Notification.class));

                    }

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }



    public class Holder extends RecyclerView.ViewHolder {
        AdapleftmenuBinding binding;
        public Holder(@NonNull AdapleftmenuBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }
    }

    /**
     * Closes only when the drawer is open at the start edge. It reads the static drawer field, so
     * Main_Activity_Lord must have assigned that drawer before any row is tapped.
     */
    public void closeDrawer() {
        if (Main_Activity_Lord.drawer.isDrawerOpen(Gravity.START)) {
            Main_Activity_Lord.drawer.closeDrawer(Gravity.START);
        }
    }

}
