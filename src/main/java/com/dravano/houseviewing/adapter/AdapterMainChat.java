/*
 * Renders a chat thread inside ChatScreen. Each MainChatList message goes on the right when its
 * sender id matches the landlord id saved in shared preferences, and on the left otherwise. Both
 * sides show the message text, the date converted by DateUtil.UTCToLocal and a profile image
 * loaded with Glide. Only right-side messages react to taps: a confirm dialog leads to
 * ChatScreen.deleteMessage, which receives this message's time token, its position and a time
 * token from the same or the next message. Because holders are reused, each bind sets the
 * visibility of both side layouts.
 */
package com.dravano.houseviewing.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.AdapchatBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DateUtil;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.landlordActivity.chat.ChatScreen;
import com.dravano.houseviewing.model.MainChatList;

import java.util.ArrayList;

public class AdapterMainChat extends RecyclerView.Adapter<AdapterMainChat.MyViewHolder> {
    public static int poss = -1;
    private ArrayList<MainChatList> mlist;
    public boolean val = false;
    private ChatScreen context;
    String userId;
    private static int lastCheckedPos;

    /**
     * onBindViewHolder declares its own userId, read from preferences on each bind, and compares
     * against that rather than this field.
     */
    public AdapterMainChat(ChatScreen context, ArrayList<MainChatList> mlist, String userId) {
        this.context = context;
        this.mlist = mlist;
        this.userId = userId;
    }

    @Override
    public AdapterMainChat.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapchatBinding binding;
        binding = AdapchatBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new AdapterMainChat.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AdapterMainChat.MyViewHolder holder, final int position) {
        final MainChatList cm = mlist.get(position);
        final String userId = SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_LandLordId);
        // Sender ids are compared ignoring case.
        if (cm.getUserId().equalsIgnoreCase(userId)) {
            // An empty message hides only the right text view; the rest of the right layout, with
            // date and image, stays visible.
            if (!cm.getMessage().equalsIgnoreCase("") && !TextUtils.isEmpty(cm.getMessage())){
                holder.binding.tvRightMsg.setVisibility(View.VISIBLE);
            }else{
                holder.binding.tvRightMsg.setVisibility(View.GONE);
            }
            holder.binding.rootLayoutLeft.setVisibility(View.GONE);
            holder.binding.rootLayoutRight.setVisibility(View.VISIBLE);
            holder.binding.tvRightMsg.setText(cm.getMessage());
            holder.binding.tvRightDate.setText(DateUtil.UTCToLocal(cm.getDate()));

            // The app icon shows while loading and on failure, and any exception from building the
            // request is swallowed.
            try {
                Glide.with(context).load(cm.getImage()).placeholder(R.drawable.appicon).error(R.drawable.appicon).into(holder.binding.profileImageRight);
            } catch (Exception e) {
            }

            holder.binding.rootLayoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Are you sure want to delete this message ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the saved landlord id again when the user confirms, and
                            // deletes only if it still equals the id read at bind time.
                            if (userId.equalsIgnoreCase(SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_LandLordId))) {
                                // Example with three messages: tapping position 0 calls
                                // deleteMessage(token of 0, 0, token of 1), while tapping the
                                // last, position 2, calls deleteMessage("", 2, token of 2), so the
                                // last message passes its own token as the third argument.
                                if (position != mlist.size() - 1) {
                                    context.deleteMessage(cm.getTimeToken(), position, mlist.get(position + 1).getTimeToken());
                                    dialog.dismiss();
                                } else {
                                    context.deleteMessage("", position, mlist.get(position).getTimeToken());
                                    dialog.dismiss();
                                }

                            }
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

        } else {
            holder.binding.rootLayoutLeft.setVisibility(View.VISIBLE);
            holder.binding.rootLayoutRight.setVisibility(View.GONE);
            holder.binding.tvLeftMsg.setText(cm.getMessage());
            holder.binding.tvLeftDate.setText(DateUtil.UTCToLocal(cm.getDate()));


            // Set visible on every incoming bind, so a reused holder always shows the left avatar.
            holder.binding.profileImageLeft.setVisibility(View.VISIBLE);
            try {
                Glide.with(context).load(cm.getImage()).placeholder(R.drawable.appicon).error(R.drawable.appicon).into(holder.binding.profileImageLeft);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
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
        AdapchatBinding binding;

        public MyViewHolder(AdapchatBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }
    }

}
