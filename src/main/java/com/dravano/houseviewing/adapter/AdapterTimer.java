/*
 * Shows a row of schedule slots bound to SheduleModel items, drawing checked slots in green with
 * white text and the rest white with grey text. Each holder installs one click listener when it is
 * created, and a tap reports the row's current adapter position to the Itemclick set through
 * setItemclick. The adapter never changes isCheck itself, so marking a slot and refreshing the
 * list are left to that listener.
 */
package com.dravano.houseviewing.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.ItemTimeSchedulerBinding;
import com.dravano.houseviewing.model.SheduleModel;

import java.util.List;

public class AdapterTimer extends RecyclerView.Adapter<AdapterTimer.Holder> {

    private List<SheduleModel> list;
    /**
     * Null until setItemclick is called; the row listener calls it with no null check, so it must
     * be set before rows can be tapped.
     */
    private Itemclick mitemclick;

    public AdapterTimer(List<SheduleModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTimeSchedulerBinding binding = ItemTimeSchedulerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        SheduleModel model = list.get(position);
        holder.binding.setModel(model);
        // Both branches set the background and both text colours because holders are reused;
        // without the else, a row once drawn as checked would stay green after rebinding to an
        // unchecked model.
        if (model.isCheck())
        {
            holder.binding.li.setBackgroundResource(R.color.green);
            holder.binding.date.setTextColor(Color.parseColor("#ffffff"));
            holder.binding.week.setTextColor(Color.parseColor("#ffffff"));
        }
        else
            {
                holder.binding.li.setBackgroundResource(R.color.white);
            holder.binding.date.setTextColor(Color.parseColor("#555555"));
            holder.binding.week.setTextColor(Color.parseColor("#aaaaaa"));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ItemTimeSchedulerBinding binding;

        public Holder(@NonNull ItemTimeSchedulerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Installed once per holder rather than on each bind, so the position is read at tap
            // time instead of being fixed when the row was bound.
            binding.getRoot().setOnClickListener(v -> {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the tap lands
                // while the list is being laid out again; such a tap is ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    mitemclick.onClick(getAdapterPosition());
            });
        }

    }

    /**
     * Replaces any earlier listener; only one receives taps at a time.
     */
    public void setItemclick(Itemclick itemclick) {
        this.mitemclick = itemclick;
    }

    public interface Itemclick {
        void onClick(int i);
    }
}
