/*
 * Shows a list of PropertyModel items as RecyclerView rows through data binding, and reports taps
 * back through an ItemClick listener. On each bind the row first hides its five action buttons,
 * then hands the model to the layout. It then loads the image with Picasso and wires four of the
 * buttons to the listener. Finally it fills the two date views from the property's created date.
 * Row taps come from the Holder, and button taps come from onBindViewHolder.
 */
package com.dravano.houseviewing.agent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.Utils;
import com.dravano.houseviewing.agent.bean.PropertyModel;
import com.dravano.houseviewing.databinding.ItemPropertyBinding;

import java.util.List;

public class AdapterProperty extends RecyclerView.Adapter<AdapterProperty.Holder> {
    private List<PropertyModel> list;

    public AdapterProperty(List<PropertyModel> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemPropertyBinding binding = ItemPropertyBinding.inflate(layoutInflater, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // Holders are recycled, so each action button is reset to GONE before the new model is
        // bound; this stops a row from keeping buttons left over from the item it showed before.
        holder.binding.btnAccept.setVisibility(View.GONE);
        holder.binding.btnaccepted.setVisibility(View.GONE);
        holder.binding.btnconform.setVisibility(View.GONE);
        holder.binding.btnDecline.setVisibility(View.GONE);
        holder.binding.btncompleted.setVisibility(View.GONE);
        PropertyModel datum = list.get(position);
        holder.binding.setModel(datum);
        // The same drawable serves as placeholder and error image, and both NO_CACHE policies make
        // Picasso skip its memory and disk caches, so each bind requests the image again.
        Picasso.get().load(datum.getImage()).placeholder(R.drawable.blackapplogo).error(R.drawable.blackapplogo).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(holder.binding.image);
        // These lambdas capture the position passed to this bind, so each callback receives the
        // index the row had when it was last bound.
        holder.binding.btnDecline.setOnClickListener(view -> mitemClick.onDecline(position));
        holder.binding.btnAccept.setOnClickListener(view -> mitemClick.onAccept(position));
        holder.binding.btnaccepted.setOnClickListener(view -> mitemClick.onAccpeted(position));
        holder.binding.btnconform.setOnClickListener(view -> mitemClick.onConfirm(position));
        // Both views read the same created date: one gets the formatted text, and the other is
        // passed as a view to Utils.printDifference.
        holder.binding.tvdateortime.setText(Utils.Dateformate(datum.getPropertyCreatedDate()));
        Utils.printDifference(datum.getPropertyCreatedDate(), holder.binding.tvday);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Read only when a click happens, so it can be assigned with setOnclic after the adapter is
     * created but before any tap.
     */
    private ItemClick mitemClick;

    public void setOnclic(ItemClick mitemClick) {
        this.mitemClick = mitemClick;
    }

    /**
     * onClick comes from a tap on the whole row; the other four come from the matching buttons in
     * onBindViewHolder.
     */
    public interface ItemClick {
        void onAccept(int position);

        void onDecline(int position);

        void onClick(int position);

        void onAccpeted(int position);

        void onConfirm(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        ItemPropertyBinding binding;

        public Holder(@NonNull ItemPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Unlike the button listeners, the row listener is set once per holder and asks for
            // getAdapterPosition at tap time, so it reports the row's current index.
            this.binding.getRoot().setOnClickListener(view -> {
                mitemClick.onClick(getAdapterPosition());
            });


        }
    }

}
