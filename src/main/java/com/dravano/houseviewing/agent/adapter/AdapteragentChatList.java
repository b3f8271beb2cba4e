/*
 * Lists chat threads from ChatBean items inside the ChatAgentList screen, with an unread badge on
 * each row. On tap, a thread whose chat status is "0" opens a full-screen notice dialog built from
 * the dialognochat layout, and nothing else happens. Any other thread has its count set to "0" in
 * the bean and the whole list is rebound, so the badge disappears. The adapter then opens
 * ChatScreen, passing the thread's property id and name as extras. The adapter holds the activity
 * as its context, and that context is used for the dialog and for starting the chat screen.
 */
package com.dravano.houseviewing.agent.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.activity.ChatAgentList;
import com.dravano.houseviewing.agent.chat.ChatScreen;
import com.dravano.houseviewing.databinding.AdapchatlandlordlistBinding;
import com.dravano.houseviewing.model.ChatBean;

import java.util.ArrayList;

public class AdapteragentChatList extends RecyclerView.Adapter<AdapteragentChatList.Holder> {
    private ArrayList<ChatBean> list;
    ChatAgentList context;

    public AdapteragentChatList(ChatAgentList context, ArrayList<ChatBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AdapchatlandlordlistBinding binding = AdapchatlandlordlistBinding.inflate(layoutInflater, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ChatBean cb = list.get(position);
        holder.binding.setModel(list.get(position));
        // Null is tested first because calling equalsIgnoreCase on a null count would throw. For
        // example, a count of "3" shows the badge with 3, while "0" or an empty string hides it.
        if (cb.getChatCount() != null && !cb.getChatCount().equalsIgnoreCase("0") && !TextUtils.isEmpty(cb.getChatCount())) {
            holder.binding.llcount.setVisibility(View.VISIBLE);
            holder.binding.tvcount.setText(cb.getChatCount());
        } else {
            holder.binding.llcount.setVisibility(View.GONE);
        }
        holder.binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read from the list when the tap happens, not when the row was
                // bound.
                if (list.get(position).getChatStatus().equalsIgnoreCase("0")) {
                    // The dialog is not cancelable, so the back key does not close it; only the
                    // ivClose image dismisses it.
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialognochat);
                    // The window's current attributes are copied first, so only width and height
                    // change; with the transparent background set above, the dialog layout fills
                    // the screen.
                    WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                    lWindowParams.copyFrom(dialog.getWindow().getAttributes());
                    lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(lWindowParams);
                    dialog.show();
                    ImageView ivClose = dialog.findViewById(R.id.ivClose);
                    ivClose.setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                } else {
                    try {
                        // The bean is changed in place, so the rebind from notifyDataSetChanged
                        // finds "0" and hides this row's badge. Any exception here is swallowed,
                        // so the chat screen still opens.
                        cb.setChatCount("0");
                        notifyDataSetChanged();

                    } catch (Exception e) {

                    }

                    // ChatScreen receives the property id under "id" and the property name under
                    // "name".
                    context.startActivity(new Intent(context, ChatScreen.class).putExtra("id", list.get(position).getPropertyId()).putExtra("name", list.get(position).getPropertyName()));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    ItemClick mitemClick;

    public void SetonClick(ItemClick mitemClick) {
        this.mitemClick = mitemClick;

    }

    public interface ItemClick {
        void onClick(int pos);
    }
    public class Holder extends RecyclerView.ViewHolder {
        AdapchatlandlordlistBinding binding;

        public Holder(@NonNull AdapchatlandlordlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }
    }

}
