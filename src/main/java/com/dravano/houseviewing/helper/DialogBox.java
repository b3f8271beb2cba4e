/*
 * Builds the app's dialogs: one-button alerts, a loading overlay, a prompt that opens system
 * settings, and a logout confirmation that runs the logout request. The loader is shared through
 * two static fields, so hide() dismisses whatever showLoader() created most recently, and a second
 * showLoader() before hide() drops the reference to the first loader. Logout runs doLogout, then a
 * network check, then showLoader, then callLogoutApi; every response branch hides the loader
 * before clearing preferences and restarting at ChooseActivity, or before showing the server's
 * message.
 */
package com.dravano.houseviewing.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.github.loadingview.LoadingView;
import com.dravano.houseviewing.ChooseActivity;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DialogBox {

    /**
     * Set by showLoader and stopped by hide; null until the first showLoader call.
     */
    private static LoadingView avi;
    private static Dialog loadingDialog;

    /**
     * The dialog is not cancelable, so only Ok closes it.
     */
    public static void showDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        // The button is recoloured after show() because the buttons exist only once the dialog has
        // been shown.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * When isFInish is true the context must be an Activity, or the cast on tap throws
     * ClassCastException; the dialog is dismissed before the activity finishes.
     */
    public static void showDialogtoFinishActity(Context context, String message, boolean isFInish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, id) -> {
                    dialog.dismiss();
                    if (isFInish) ((Activity) context).finish();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * requestWindowFeature has to run before setContentView, or Android throws. The dialog is
     * returned and also kept in loadingDialog for hide().
     */
    public static Dialog showLoader(Activity context) {
        loadingDialog = new Dialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_loader);
        avi = loadingDialog.findViewById(R.id.loadingView);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = loadingDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingDialog.show();
        avi.start();
        // Set after show() so the keyboard stays hidden while the loader covers the screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return loadingDialog;
    }


    /**
     * Must follow showLoader; if no loader was ever shown, both fields are null and this throws
     * NullPointerException, which is why callLogoutApi wraps some calls in try.
     */
    public static void hide() {
        loadingDialog.dismiss();
        avi.stop();
    }


    /**
     * Ok opens the general system Settings screen and cancel only dismisses; unlike the other
     * alerts this uses the default dialog theme.
     */
    public static void showInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("No Internet")
                .setCancelable(false)
                .setNegativeButton("cancel", (dialog, id) -> dialog.dismiss())
                .setPositiveButton("Internet", (dialog, id) -> {
                    dialog.dismiss();
                    context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                });

        AlertDialog dialog = builder.create();
        dialog.show();
        Button buttonneg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonneg.setTextColor(context.getResources().getColor(R.color.lightblacktext));
        Button buttonpos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonpos.setTextColor(context.getResources().getColor(R.color.lightblacktext));
    }


    /**
     * Ok with no network stacks the internet prompt on top and leaves this confirmation open. With
     * a network it dismisses, shows the loader (context must be an Activity) and sends the
     * request.
     */
    public static void doLogout(Context context) {
        Dialog dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.logoutpop);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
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

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * Posts an empty parameter map to AppConstant.KEY_LOGOUT. On error, or when the reply cannot
     * be parsed, the loader is hidden; on error the message is also shown.
     */
    private static void callLogoutApi(Context context) {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_LOGOUT, params(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context,message);
            }

            @Override
            public void onResponse(Object response) {
                try {
                    Log.e("Log out APi", response.toString());
                    JSONObject object = new JSONObject(response.toString());
                    // optInt returns 0 when error_type is absent, so a reply without it takes the
                    // else branch and shows its message.
                    int msgType = object.optInt("error_type");
                    if (msgType == 200) {
                        try {
                            DialogBox.hide();
                        } catch (Exception e) {
                        }

                        try {
                            Toast.makeText(context, object.optString("message"), Toast.LENGTH_SHORT).show();
                            SharedPreferenceVariable.ClearSharePref(context);
                            Intent intent = new Intent(context, ChooseActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the existing task, so Back cannot
                            // return to logged-in screens; setFlags on the next line sets the same
                            // three flags.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);

                        } catch (Exception e) {

                        }
                    } else {
                        try {
                            DialogBox.hide();
                        } catch (Exception e) {

                        }
                        try {
                            // optString returns an empty string when message is absent, so the
                            // dialog can appear with no text.
                            DialogBox.showDialog(context, object.optString("message"));
                        } catch (Exception e) {

                        }

                    }
                } catch (Exception e) {
                    DialogBox.hide();
                }

            }
        });
    }


    /**
     * Always returns a new empty map; the logout request sends no fields.
     */
    private static Map<String, String> params() {
        return new HashMap<>();
    }


}
