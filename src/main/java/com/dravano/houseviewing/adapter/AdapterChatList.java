/*
 * Lists the landlord's chat threads for the ChatList screen, binding each ChatBean into its row
 * through data binding. A row shows an unread badge when its count is non-empty and not "0".
 * Tapping a row with chat status "0" shows a full-screen notice dialog instead of opening the
 * chat. Tapping any other row resets its unread count, refreshes the list and opens ChatScreen
 * with the property id and name.
 */
package com.dravano.houseviewing.adapter;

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
import com.dravano.houseviewing.databinding.AdapchatlandlordlistBinding;
import com.dravano.houseviewing.landlordActivity.ChatList;
import com.dravano.houseviewing.landlordActivity.chat.ChatScreen;
import com.dravano.houseviewing.model.ChatBean;

import java.util.ArrayList;

public class AdapterChatList extends RecyclerView.Adapter<AdapterChatList.Holder> {


    ItemClick mitemClick;
    private ArrayList<ChatBean> list;
    ChatList context;

    public AdapterChatList(ChatList context, ArrayList<ChatBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapchatlandlordlistBinding binding = AdapchatlandlordlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdapterChatList.Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // setModel hands the bean to the layout's binding variable for the bound fields; the badge
        // below is set by hand.
        holder.binding.setModel(list.get(position));
        final ChatBean bean = list.get(position);

        // The badge shows only for a count other than "0", e.g. "3" shows "3" while "0" hides the
        // badge.
        if (!bean.getChatCount().equalsIgnoreCase("0") && !TextUtils.isEmpty(bean.getChatCount())) {
            holder.binding.llcount.setVisibility(View.VISIBLE);
            holder.binding.tvcount.setText(bean.getChatCount());
        }else {
            holder.binding.llcount.setVisibility(View.GONE);

        }
        holder.binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status "0" shows the notice instead of the chat; the dialog fills the screen and
                // is not cancelable, so only ivClose dismisses it.
                if (list.get(position).getChatStatus().equalsIgnoreCase("0")){
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialognochat);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();
                    ImageView ivClose = dialog.findViewById(R.id.ivClose);
                    ivClose.setOnClickListener(dismissView -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }else {
                    try {
                        // Zeroing the count and calling notifyDataSetChanged rebinds the rows so
                        // this row's badge is hidden; any exception here is swallowed so the chat
                        // still opens.
                        list.get(position).setChatCount("0");
                        notifyDataSetChanged();
                    }catch (Exception e){}
                    // ChatScreen receives the property id as "id" and the property name as "name".
                    context.startActivity(new Intent(context, ChatScreen.class)
                            .putExtra("id",list.get(position).getPropertyId())
                            .putExtra("name",list.get(position).getPropertyName())
                    );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void SetonClick(ItemClick mitemClick){
        this.mitemClick = mitemClick;
    }

    /**
     * Callback taking a clicked row position; SetonClick stores it in mitemClick.
     */
    public interface ItemClick {
        public void onClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        AdapchatlandlordlistBinding binding;

        public Holder(@NonNull AdapchatlandlordlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
