/*
 * Static helpers that hide or toggle the on-screen keyboard through InputMethodManager; hiding
 * needs an Activity context because it uses the focused view's window token.
 */
package com.dravano.houseviewing.helper;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class Hide_ShowKeyboard {

    public static void hideSoftKeyboard(Context context) {
        InputMethodManager imm;
        Activity activity = (Activity) context;

        if (activity.getCurrentFocus() != null) {
            imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

    }


    /**
     * toggleSoftInput flips the current state, so calling this while the keyboard is already up
     * can hide it.
     */
    public static void showSoftKeyboard(Context context){
        InputMethodManager imm;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

}
