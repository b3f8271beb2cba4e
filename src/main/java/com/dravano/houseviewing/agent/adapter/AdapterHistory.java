/*
 * Shows agent history entries by handing each AgenthistoryBean to its row's data binding as the
 * view model, leaving all field display to the layout.
 */
package com.dravano.houseviewing.agent.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.databinding.AdapagenthistoryBinding;
import com.dravano.houseviewing.model.AgenthistoryBean;

import java.util.ArrayList;

public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.Holder> {
    /**
     * The list is held by reference, so changes the caller makes show up after a notify call.
     */
    private ArrayList<AgenthistoryBean> list;

    public AdapterHistory(ArrayList<AgenthistoryBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapagenthistoryBinding binding = AdapagenthistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AgenthistoryBean bean = list.get(position);
        // The generated binding reads the bean's fields itself; nothing else is set per row.
        holder.binding.setViewModel(bean);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Keeps the binding so each bind only swaps the view model.
     */
    public class Holder extends RecyclerView.ViewHolder {
        AdapagenthistoryBinding binding;

        public Holder(@NonNull AdapagenthistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
