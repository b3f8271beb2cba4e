/*
 * Shows the businesses to pick from during signup, each as a single radio button, and reports the
 * chosen business id to SignupActivity.getType. Every row has its own RadioGroup. The adapter-wide
 * lastCheckedRadioGroup field and each holder's group listener work together to uncheck the group
 * chosen before, so across separate groups only one business stays selected.
 */
package com.dravano.houseviewing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.databinding.AdapbuisnesslistBinding;
import com.dravano.houseviewing.landlord.authentication.SignupActivity;
import com.dravano.houseviewing.model.BusinessList;

import java.util.ArrayList;

public class AdapterBusinessList  extends RecyclerView.Adapter<AdapterBusinessList.Holder> {

    private ArrayList<BusinessList> list;
    SignupActivity context;

    public AdapterBusinessList(SignupActivity context, ArrayList<BusinessList> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapbuisnesslistBinding binding = AdapbuisnesslistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdapterBusinessList.Holder(binding);
    }

    /**
     * Shared by every holder: the RadioGroup that received the most recent check, or null before
     * the first choice.
     */
    private RadioGroup lastCheckedRadioGroup = null;

    @Override
    public void onBindViewHolder(@NonNull Holder holder,final int position) {
        BusinessList bl = list.get(position);
        // A fresh button per bind, added after removeAllViews empties the group, so a reused row
        // never keeps the previous business's button or its checked state.
        RadioButton rb = new RadioButton(context);
        // Label example: name "Bakery", door "12", street "High St", city "Leeds", postcode "LS1"
        // gives "Bakery (12, High St Leeds LS1)".
        rb.setText(bl.getBusinessName()+" ("+bl.getBusinessDoorNo()+", "+bl.getBusinessStreetName()+" "+bl.getBusinessCity()+" "+bl.getBusinessPostcode()+")");
        rb.setTextSize(13);
        holder.binding.rg.removeAllViews();
        holder.binding.rg.addView(rb);

        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check reports the id, so unchecking a button, including through
                // clearCheck on another group, does not call getType.
                if(isChecked) {
                    context.getType(bl.getBusinessId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        AdapbuisnesslistBinding binding;

        public Holder(@NonNull AdapbuisnesslistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Registered once per holder and kept across binds; it fires on every change of this
            // group's checked id, clearCheck included.
            this.binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Already made a choice, and another choice was made
                    if (lastCheckedRadioGroup != null &&
                            lastCheckedRadioGroup.getCheckedRadioButtonId() != group.getCheckedRadioButtonId() &&
                            lastCheckedRadioGroup.getCheckedRadioButtonId() != View.NO_ID) {
                        // Reset the last group (so only one choice can be made)
                        lastCheckedRadioGroup.clearCheck();
                    }
                    // Set the current selection for the next choice
                    lastCheckedRadioGroup = group;
                }
            });

        }
    }
}
