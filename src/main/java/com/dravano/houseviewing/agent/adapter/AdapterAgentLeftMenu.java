/*
 * Binds the agent drawer menu rows, routes taps by each row's menu id string, and holds the shared
 * logout flow. Each bind sets the label, loads the icon with Picasso using the app icon as both
 * placeholder and error image, and shows the new badge only for menu id "10" flagged new. A tap
 * closes the host's drawer, shows the no-internet dialog when offline, and otherwise opens a
 * screen. Every id but "10" first calls the host's unregister, and id "9" goes through doLogout.
 * doLogout shows a confirmation dialog whose Ok calls callLogoutApi; a 200 response clears stored
 * preferences and restarts at ChooseActivity in a new task.
 */
package com.dravano.houseviewing.agent.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dravano.houseviewing.ChooseActivity;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.AgEditprofile;
import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.AgentNotification;
import com.dravano.houseviewing.agent.ChangePassword;
import com.dravano.houseviewing.agent.activity.AcivityHelp;
import com.dravano.houseviewing.agent.activity.AgentHistoryActivity;
import com.dravano.houseviewing.agent.activity.AgentPayment;
import com.dravano.houseviewing.agent.activity.AgentPropertyView;
import com.dravano.houseviewing.agent.activity.AgentUploadedDocuments;
import com.dravano.houseviewing.agent.activity.ChatAgentList;
import com.dravano.houseviewing.agent.fragment.AgHomeFrag;
import com.dravano.houseviewing.databinding.AdapleftmenuBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.model.LeftMenuBean;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdapterAgentLeftMenu extends RecyclerView.Adapter<AdapterAgentLeftMenu.Holder> {
    private ArrayList<LeftMenuBean> list;
    /**
     * Typed as AgHomeActivity rather than Context because the click handler calls its closeDrawer
     * and unregister methods.
     */
    private AgHomeActivity context;

    public AdapterAgentLeftMenu(AgHomeActivity context, ArrayList<LeftMenuBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapleftmenuBinding binding = AdapleftmenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LeftMenuBean item = list.get(position);
        holder.binding.tvProfile.setText(item.getLeftmenuName());

        // Both checks must hold, so a row flagged new with any id other than "10" never shows the
        // badge; both strings are compared ignoring case.
        if (item.is_new().equalsIgnoreCase("1") && item.getLeftmenuId().equalsIgnoreCase("10")) {
            holder.binding.llNew.setVisibility(View.VISIBLE);
        } else holder.binding.llNew.setVisibility(View.GONE);

        try {
            // Picasso failures are swallowed so a bad icon URL cannot break binding; the error
            // drawable covers failed loads.
            Picasso.get().load(item.getLeftmenuIcon()).placeholder(R.drawable.appicon).error(R.drawable.appicon).into(holder.binding.iv);
        } catch (Exception e) {

        }

        holder.binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.closeDrawer();
                // The network check runs before any branch, so while offline no screen opens and
                // unregister is not called.
                if (!IsNetworkAvailable.isNetworkAvailable(context))
                    DialogBox.showInternetDialog(context);
                else if (item.getLeftmenuId().equalsIgnoreCase("1")) {
                    context.unregister();
                    context.startActivity(new Intent(context, AgEditprofile.class));
                } else if (item.getLeftmenuId().equalsIgnoreCase("2")) {
                    context.unregister();
                    context.startActivity(new Intent(context, AgentUploadedDocuments.class));
                } else if (item.getLeftmenuId().equalsIgnoreCase("3")) {
                    context.unregister();
                    context.startActivity(new Intent(context, ChangePassword.class));
                } else if (item.getLeftmenuId().equalsIgnoreCase("4")) {
                    context.unregister();
                    context.startActivity(new Intent(context, AgentPropertyView.class));
                } else if (item.getLeftmenuId().equalsIgnoreCase("5")) {
                    context.unregister();
                    // Goes through loadClass, which builds the same kind of intent the other
                    // branches build inline.
                    loadClass(AgentHistoryActivity.class);
                } else if (item.getLeftmenuId().equalsIgnoreCase("6")) {
                    context.unregister();
                    context.startActivity(new Intent(context, AcivityHelp.class));
                } else if (item.getLeftmenuId().equalsIgnoreCase("7")) {
                    context.unregister();
                    context.startActivity(new Intent(context, AgentPayment.class));
                } else if (item.getLeftmenuId().equalsIgnoreCase("8")) {
                    context.unregister();
                    context.startActivity(new Intent(context, ChatAgentList.class));
                } else if (item.getLeftmenuId().equalsIgnoreCase("9")) {
                    context.unregister();
                    // When ivstop in the home fragment's shared binding is visible, logout is
                    // blocked with a message; either way unregister has already run.
                    if (AgHomeFrag.binding.ivstop.getVisibility() == View.VISIBLE) {
                        DialogBox.showDialog(context, "You're online.Please Go offline first !");
                    } else doLogout(context);
                } else if (item.getLeftmenuId().equalsIgnoreCase("10")) {
                    // Unlike every other row, the notifications row does not call unregister
                    // before starting its screen.
                    context.startActivity(new Intent(context, AgentNotification.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the row's views without lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {
        AdapleftmenuBinding binding;

        public Holder(@NonNull AdapleftmenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Starts the given activity class from the host activity.
     */
    public void loadClass(Class activityClass) {
        Intent i = new Intent(this.context, activityClass);
        this.context.startActivity(i);
    }

    /**
     * context must be an Activity, because Ok casts it to show the loader. The dialog is not
     * cancelable, so it closes only through Cancel or an Ok pressed while online; offline, Ok
     * leaves it open and shows the internet dialog on top.
     */
    public static void doLogout(final Context context) {
        Dialog dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.logoutpop);

        final TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        final TextView tvOk = dialog.findViewById(R.id.tvOk);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                DialogBox.showInternetDialog(context);
            } else {
                dialog.dismiss();
                DialogBox.showLoader((Activity) context);
                callLogoutApi(context);
            }
        });

        // The attributes are copied from the dialog window and widened to full width with wrapped
        // height, after setContentView so they apply to the inflated layout.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        // Applied after show so the keyboard stays hidden when the dialog appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Sends an empty parameter map; every outcome below hides the loader that doLogout showed.
     */
    private static void callLogoutApi(Context context) {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_LOGOUT, params(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context, message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt accepts 200 as a number or as the numeric string "200"; a missing
                    // field gives 0 and takes the failure branch, which shows the server message.
                    if (jsonObject.optInt("error_type") == 200) {
                        DialogBox.hide();
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        SharedPreferenceVariable.ClearSharePref(context);
                        // addFlags and setFlags carry the same three flags, so the intent ends
                        // with exactly those; NEW_TASK with CLEAR_TASK drops the existing
                        // activities, so Back cannot return to the logged-out screens.
                        context.startActivity(new Intent(context, ChooseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        DialogBox.hide();
                        DialogBox.showDialog(context, jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    // Reached when the response is not valid JSON; the user sees the app's generic
                    // network error instead.
                    DialogBox.hide();
                    DialogBox.showDialog(context, AppConstant.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Logout sends no fields, so the map is always empty.
     */
    private static Map<String, String> params() {
        return new HashMap<>();
    }
}
