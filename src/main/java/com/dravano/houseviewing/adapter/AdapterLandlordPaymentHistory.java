/*
 * Lists payment history entries through data binding: each row gets its PaymentHistoryModel as the
 * binding's view model. The adapter's only added logic is the amount's colour, chosen from the
 * payment status text.
 */
package com.dravano.houseviewing.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.AdaplandlordpaymenthitsoryBinding;
import com.dravano.houseviewing.model.PaymentHistoryModel;

import java.util.ArrayList;

public class AdapterLandlordPaymentHistory extends RecyclerView.Adapter<AdapterLandlordPaymentHistory.MyViewHolder> {

    private ArrayList<PaymentHistoryModel> mList;
    private Context context;

    public AdapterLandlordPaymentHistory(Context context, ArrayList<PaymentHistoryModel> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdaplandlordpaymenthitsoryBinding binding;
        // Inflating by layout id through DataBindingUtil yields the generated binding for that
        // layout, whose setViewModel later fills the row.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adaplandlordpaymenthitsory, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PaymentHistoryModel model = mList.get(position);
        // Logs the raw status code, while the colour choice below reads the status text instead.
        Log.e("PaymentSta", model.getPaymentStatus());
        // Only "Completed", ignoring case, gives green; any other text, such as "Pending", gives
        // red. Both branches set a colour because rows are reused.
        if (model.getPaymentStatusText().equalsIgnoreCase("Completed")) {
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red));

        // The remaining row fields come from the layout's binding expressions evaluated against
        // this model.
        holder.binding.setViewModel(model);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the position it was
     * made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        AdaplandlordpaymenthitsoryBinding binding;
        public MyViewHolder(AdaplandlordpaymenthitsoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

    }

}
