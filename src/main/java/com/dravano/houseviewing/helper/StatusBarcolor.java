/*
 * Colours the status bar with colorPrimary and locks portrait orientation only below Android O;
 * the context must be an Activity.
 */
package com.dravano.houseviewing.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;

import com.dravano.houseviewing.R;

public class StatusBarcolor {
    public static void setStatusbarColor(Context context){
        Activity activity= (Activity) context;
        activity.getWindow().setStatusBarColor(context.getResources().getColor(R.color.colorPrimary));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // From Android O on, orientation is left to the system.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);


        }
    }
}
