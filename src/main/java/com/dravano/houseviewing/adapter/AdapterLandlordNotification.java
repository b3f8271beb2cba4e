/*
 * Shows landlord notifications as a list, copying each LandlordNotifiList entry's subject,
 * description and date into a view-binding row with no formatting or click handling.
 */
package com.dravano.houseviewing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.databinding.AdaplandlordnotificationBinding;
import com.dravano.houseviewing.model.LandlordNotifiList;

import java.util.ArrayList;

public class AdapterLandlordNotification extends RecyclerView.Adapter<AdapterLandlordNotification.MyViewHolder> {

    private ArrayList<LandlordNotifiList> mList;
    private Context context;

    public AdapterLandlordNotification(Context context, ArrayList<LandlordNotifiList> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdaplandlordnotificationBinding binding;
        binding = AdaplandlordnotificationBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final LandlordNotifiList list = mList.get(position);
        holder.binding.tvSubject.setText(list.getNotificationSubject());
        holder.binding.tvDesc.setText(list.getNotificationDesc());
        holder.binding.tvDate.setText(list.getNotificationDate());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Item ids equal the row position, so an id names a slot in the list, not a particular
     * notification.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position it was first created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AdaplandlordnotificationBinding binding;

        public MyViewHolder(AdaplandlordnotificationBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }
    }

}
