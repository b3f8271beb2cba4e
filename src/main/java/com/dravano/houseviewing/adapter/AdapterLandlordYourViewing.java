/*
 * Lists landlord viewing history by passing each LandlordHistory to the row's data binding as its
 * view model, so all row content comes from the layout's binding expressions.
 */
package com.dravano.houseviewing.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.databinding.AdaplandloardyourviewiwngBinding;
import com.dravano.houseviewing.model.LandlordHistory;

import java.util.ArrayList;

public class AdapterLandlordYourViewing extends RecyclerView.Adapter<AdapterLandlordYourViewing.Holder> {

    private ArrayList<LandlordHistory> list;
    Context context;
    private RadioGroup lastCheckedRadioGroup = null;


    public AdapterLandlordYourViewing(Context context, ArrayList<LandlordHistory> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        AdaplandloardyourviewiwngBinding binding;
        binding = AdaplandloardyourviewiwngBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {

        final LandlordHistory model = list.get(position);
        // Logs each row's property name as it is bound.
        Log.e("Lasss", model.getPropertyName());

        // Setting the view model is what fills the row; without it the row's bound fields stay
        // empty.
        holder.binding.setViewModel(model);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class Holder extends RecyclerView.ViewHolder {

        AdaplandloardyourviewiwngBinding binding;

        public Holder(@NonNull AdaplandloardyourviewiwngBinding view) {
            super(view.getRoot());
            binding = view;
        }

    }
}
