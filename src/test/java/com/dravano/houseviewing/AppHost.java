package com.dravano.houseviewing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's host here: starts the stub servers on localhost, launches the manifest's launcher activity under
 * Robolectric and prints the texts its screen shows. Not part of the test suite; run it with
 * mvn test -Dtest=AppHost (see README).
 */
public class AppHost extends JobTest {
    @Test
    public void start() {
        System.out.println("stub servers on " + com.dravano.houseviewing.helper.AppConstant.BASE_SERVICE_URL);
        ChooseActivity screen = launch();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
