/*
 * Renders chat messages for ChatScreen as sender or receiver bubbles and lets the sender delete
 * their own messages that have no image. A message counts as the sender's when its user id matches
 * the stored Shar_LandLordId preference, ignoring case. Those messages fill the right layout; all
 * others fill the left layout with an optional profile image. Dates go through DateUtil.UTCToLocal
 * on both sides. Deletion is handed to ChatScreen.deleteMessage along with the message's position
 * and time tokens taken from the list.
 */
package com.dravano.houseviewing.agent.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.chat.ChatScreen;
import com.dravano.houseviewing.databinding.AdapchatBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DateUtil;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.model.MainChatList;

import java.util.ArrayList;

public class AdapterAgentMainChat extends RecyclerView.Adapter<AdapterAgentMainChat.MyViewHolder> {

    private ArrayList<MainChatList> mlist;
    private ChatScreen context;
    public static int poss = -1;
    public boolean val = false;
    private static int lastCheckedPos;
    String isAdmin;

    public AdapterAgentMainChat(ChatScreen context, ArrayList<MainChatList> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapchatBinding binding = AdapchatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterAgentMainChat.MyViewHolder holder, final int position) {
        final MainChatList cm = mlist.get(position);
        // The stored id is read on every bind, so a change to the preference affects rows as they
        // are rebound.
        final String userId = SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_LandLordId);

        if (cm.getUserId().equalsIgnoreCase(userId)) {

            // for SENDER's VIEW
            if (cm.getMessage().equalsIgnoreCase("") || TextUtils.isEmpty(cm.getMessage())) {
                holder.binding.tvRightMsg.setVisibility(View.GONE);
            } else holder.binding.tvRightMsg.setVisibility(View.VISIBLE);
            holder.binding.rootLayoutLeft.setVisibility(View.GONE);
            holder.binding.rootLayoutRight.setVisibility(View.VISIBLE);
            holder.binding.tvRightMsg.setText(cm.getMessage());
            holder.binding.tvRightDate.setText(DateUtil.UTCToLocal(cm.getDate()));

            // The delete listener is attached only in the else branch, so right-side messages that
            // carry an image cannot be deleted from this screen.
            if (!TextUtils.isEmpty(cm.getImage())) {
                try {
                    Glide.with(context).load(cm.getImage()).placeholder(R.drawable.appicon).error(R.drawable.appicon).into(holder.binding.profileImageRight);
                } catch (Exception ignored) {
                }

            } else {
                holder.binding.rootLayoutRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Are you sure want to delete this message ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Compares against the same preference read at bind time, so it
                                // passes unless the stored id changed while the dialog was open.
                                if (userId.equalsIgnoreCase(SharedPreferenceVariable.loadSavedPreferences(context, AppConstant.Shar_LandLordId))) {

                                    // For a list of 5, tapping position 2 passes this message's
                                    // token, 2 and the token at position 3; tapping position 4,
                                    // the last, passes "", 4 and its own token.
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

            }

        } else {

            // for RECEIVER's VIEW
            holder.binding.rootLayoutLeft.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of both layouts because a holder's views keep
            // whatever an earlier bind left.
            holder.binding.rootLayoutRight.setVisibility(View.GONE);

            holder.binding.tvLeftMsg.setText(cm.getMessage());

            holder.binding.tvLeftDate.setText(DateUtil.UTCToLocal(cm.getDate()));
            if (!TextUtils.isEmpty(cm.getImage())) {
                holder.binding.profileImageLeft.setVisibility(View.VISIBLE);
                try {
                    Glide.with(context).load(cm.getImage()).placeholder(R.drawable.appicon).error(R.drawable.appicon).into(holder.binding.profileImageLeft);
                } catch (Exception ignored) {
                }

            } else {
                // Without an image the left avatar is removed entirely rather than showing the
                // placeholder.
                holder.binding.profileImageLeft.setVisibility(View.GONE);
            }


        }
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Ids are positions, so they change when items are inserted or removed above a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView rebinds a holder only at the position it
     * was created for, and a delete listener set on one row is not carried to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AdapchatBinding binding;

        public MyViewHolder(AdapchatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
