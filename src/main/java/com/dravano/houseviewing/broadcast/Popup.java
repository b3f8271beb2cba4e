/*
 * Shows a full-screen request dialog that cannot be dismissed by back or outside taps, when a
 * broadcast with action "my.action.string" arrives; it has a looping bell and a ring progress bar
 * driven by a two-minute countdown. onReceive first silences the static dialog, timer and player
 * held by AgHomeActivity, then hands the broadcast's "id" extra to showLoader on the UI thread.
 * The dialog, the MediaPlayer and the CountDownTimer are shared through fields, so the buttons,
 * the timer and setProgress all stop the sound and timer through the same references. Accepting
 * posts the id to the accept-property endpoint and shows the server's message.
 */
package com.dravano.houseviewing.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.PubNubs;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Popup extends BroadcastReceiver {
    /**
     * Bell player; it stays null until showLoader creates one, so each call on it sits inside a
     * try whose catch absorbs the null case.
     */
    MediaPlayer mp=null;
    private PubNubs pubNubs;
    /**
     * Maximum of the progress bar; showLoader sets it to 120 before starting the timer, to match a
     * 120-second countdown at one tick per second.
     */
    int endTime=250;
    /**
     * progress is the tick count passed to setProgress; it starts at 1 and rises by one per tick.
     */
    int myProgress=0,progress;
    /**
     * Countdown of the current dialog; showLoader cancels any earlier one before replacing it.
     */
    CountDownTimer countDownTimer;
    /**
     * Runs for every broadcast this receiver gets. The cleanup comes before the action check, so
     * any action first stops the home screen's dialog, timer and player, and this receiver's own
     * bell.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("Contenx0",context+"");
        Log.e("Receiver", "Broadcast received: " + action);
        // These static members may be null or already stopped; the empty catch keeps a failure
        // from ending onReceive, though a failure skips the remaining calls in this block.
        try{
            AgHomeActivity.dialog.dismiss();
            AgHomeActivity.countDownTimer.cancel();
            AgHomeActivity.mediaPlayer.pause();
            AgHomeActivity.mediaPlayer.stop();
        }catch (Exception ex){}
        try{
            // Releases the bell only while it is playing; otherwise it just drops the reference.
            if( mp!=null && mp.isPlaying() ) {
                // Stop the ringtone
                mp.stop();
                mp.release();
                mp = null;
            }else{mp=null;}
        }catch (Exception ex){}

        // Only this action opens the request dialog; the intent must carry an action, since equals
        // is called on it.
        if (action.equals("my.action.string")) {
            try{
                AgHomeActivity.dialog.dismiss();
                AgHomeActivity.countDownTimer.cancel();
                AgHomeActivity.mediaPlayer.pause();
                AgHomeActivity.mediaPlayer.stop();
            }catch (Exception ex){}
            // The id comes from the "id" extra and is later sent as propertyId.
            final String propertyId=intent.getExtras().getString("id");
            Log.e("pro",propertyId);
             ((Activity)context).runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       showLoader(propertyId,context);
                        }
                      });
        }

    }


    /**
     * Each call creates a new dialog and player and replaces the shared timer, so the listeners
     * below always act on the latest ones.
     */
    public void showLoader(final String propertyId,final Context context) {
        // on below line we are creating a dialog.
         final Dialog dialog = new Dialog(context);
        // In this line, we are hiding the title bar of our dialog box.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it; only the buttons, the close icon or the
        // countdown reaching 100 do.
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogrequest);
        ProgressBar progressBarView = dialog.findViewById(R.id.view_progress_bar);
        final LinearLayout llCancel=dialog.findViewById(R.id.llCancel);
        LinearLayout llAccept=dialog.findViewById(R.id.llAccept);

        // Cancel closes the dialog, stops the bell and calls the timer's onFinish by hand, which
        // redraws the bar and closes again only at progress 100.
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{dialog.dismiss();
                    mp.pause();
                    mp.stop();
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }catch (Exception ex){}
            }
        });

        // Accept stops the request UI, then needs a network connection before posting; without one
        // it shows the no-internet dialog and sends nothing.
        llAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try{dialog.dismiss();
                    mp.pause();
                    mp.stop();
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }catch (Exception ex){}
                if (!IsNetworkAvailable.isNetworkAvailable(context)) {
                    DialogBox.showInternetDialog(context);
                } else {
                        try{dialog.dismiss();
                            mp.pause();
                            mp.stop();
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }catch (Exception ex){}
                        // The loader stays up until either callback hides it.
                        DialogBox.showLoader((Activity)context);
                        Log.e("Pass",propertyId);
                        // Posts the map from params, with propertyId set to the id; the listener
                        // runs once, with either an error message or the raw response.
                        VolleyUtils.POST_METHOD(context, AppConstant.KEY_HOUSE_AGENT_ACCEPTPROPERTY, params(propertyId), new VolleyResponseListener() {
                            @Override
                            public void onError(String message) {
                                DialogBox.hide();
                                DialogBox.showDialog(context, message);

                            }
                            @Override
                            public void onResponse(Object response) {
                                try{
                                    DialogBox.hide();
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    // Both branches stop the bell and timer and show the server's
                                    // "message"; error_type "200" only decides whether that dialog
                                    // shows before or after the cleanup. A response that is not
                                    // JSON falls to the outer catch and shows nothing.
                                    if (jsonObject.optString("error_type").equalsIgnoreCase("200")) {
                                          DialogBox.showDialog(context, jsonObject.optString("message"));
                                        try{mp.pause();
                                            mp.stop();
                                            countDownTimer.cancel();
                                            countDownTimer.onFinish();
                                            dialog.dismiss();}catch (Exception ex){}

                                    }else{
                                        try{mp.pause();
                                        mp.stop();
                                        countDownTimer.cancel();
                                        countDownTimer.onFinish();
                                        dialog.dismiss();}catch (Exception ex){}
                                            DialogBox.showDialog(context, jsonObject.optString("message"));


                                    }

                                }catch (Exception ex){

                                }

                            }
                        });
                    }

            }
        });

        // Turns the bar a quarter turn counter-clockwise about its center and, through fillAfter,
        // keeps that pose.
        RotateAnimation anim = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        progressBarView.startAnimation(anim);
        progressBarView.setSecondaryProgress(endTime);
        progressBarView.setProgress(0);
        progress = 1;
        endTime = 250;
        myProgress = 0;
        // Stops the countdown of an earlier dialog so that only one timer drives progress.
        try{
            countDownTimer.cancel();
        }catch(Exception ex){}
        progress = 1;
        endTime = 120;
        // 120000 ms in 1000 ms steps gives one tick a second. Each tick draws the current count
        // and then increments it; the tick that draws 99 raises the count to 100 and closes the
        // dialog, so it ends after about 99 ticks, before the two minutes run out.
        countDownTimer= new CountDownTimer(120000, 1000) {
            //1000*120
            public void onTick(long millisUntilFinished) {
                setProgress(progress,endTime,progressBarView, dialog);
                progress++;
                if (progress==100){
                    Log.e("progressBarView","saa");
                    dialog.dismiss();
                    mp.pause();
                    mp.stop();
                    countDownTimer.cancel();
                }
            }
            // Runs at the end of the countdown or when a button calls it directly; it redraws the
            // bar and closes only when the count is exactly 100.
            public void onFinish() {
                setProgress(progress,endTime,progressBarView, dialog);
                if (progress==100){
                    Log.e("progressBarView","=");
                    dialog.dismiss();
                    mp.pause();
                    mp.stop();
                    countDownTimer.cancel();
                }

            }
        }.start();// millis

        // Get your Ringtone
        try {
            // create returns a player already prepared for the bundled bell, so start needs no
            // prepare call; any exception here is only logged and the dialog still shows.
            mp = new MediaPlayer();
            mp=MediaPlayer.create( context, R.raw.new_request_bell);
            // Start the ringtone
              mp.start();
            // Make it repeat forever
            mp.setLooping(true);
        }
        catch(Exception e) {
            Log.e("Exxx",e.toString());
        }

        // Copies the window's attributes and widens them to fill the screen in both directions.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        // The close icon stops the bell and timer, then always dismisses, even if the stop calls
        // throw.
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> {
            try {
                mp.pause();
                mp.stop();
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }catch (Exception ex){

            }
            dialog.dismiss();
        });
        dialog.show();



    }
    /**
     * Sets max and secondary progress to progressMax so the full track shows behind the filled
     * part; for example, 30 of max 120 fills a quarter. At exactly 100 it closes the dialog, ends
     * the timer and stops the bell.
     */
    public void setProgress( int progress, int progressMax, ProgressBar progressBarView , Dialog dialog){

        progressBarView.setMax(progressMax);
        progressBarView.setSecondaryProgress(progressMax);
        progressBarView.setProgress(progress);
         if(progressBarView.getProgress()==100){
            Log.e("progressBarView","saa");
            dialog.dismiss();
            countDownTimer.cancel();
            countDownTimer.onFinish();
            mp.stop();
        }


    }
    /**
     * Request body for the accept call: a single entry, propertyId.
     */
    private Map<String, String> params(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("propertyId", id);
        Log.e("Params", "" + params);

        return params;
    }
}
