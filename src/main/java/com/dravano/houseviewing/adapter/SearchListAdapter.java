package com.dravano.houseviewing.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.bean.PropertyModel;
import com.dravano.houseviewing.databinding.ItemSearchListBinding;

import java.util.List;

/**
 * Search results, one property name per row. A tap reports the row's position.
 */
public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.Holder> {

    private List<PropertyModel> list;
    private OnItemClick onItemClick;

    public SearchListAdapter(List<PropertyModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSearchListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setModel(list.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ItemSearchListBinding binding;

        public Holder(@NonNull ItemSearchListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.getRoot().setOnClickListener(v -> onItemClick.onClick(getAdapterPosition()));
        }
    }

    public void SetonClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}
