package com.dravano.houseviewing;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers and the accept dialog. Server dates ("propertyCreatedDate") are
 * "yyyy-MM-dd HH:mm:ss" in the device's time zone.
 */
public class Utils {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Writes how long ago createdDate was, e.g. "5 minutes ago", "2 days ago". An unreadable
     * date leaves the text as it was.
     */
    public static void printDifference(String createdDate, TextView textView) {
        try {
            Date start = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(createdDate);
            long minutes = (System.currentTimeMillis() - start.getTime()) / 60000;
            if (minutes < 1) {
                textView.setText("Just now");
            } else if (minutes < 60) {
                textView.setText(ago(minutes, "minute"));
            } else if (minutes < 1440) {
                textView.setText(ago(minutes / 60, "hour"));
            } else {
                textView.setText(ago(minutes / 1440, "day"));
            }
        } catch (ParseException e) {
        }
    }

    private static String ago(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }

    /**
     * Weekday label ("Mon") of a "d-M-yyyy" date; "" when it does not parse.
     */
    public static String getWeekday(String date) {
        try {
            return new SimpleDateFormat("EEE", Locale.ENGLISH).format(new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getdate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * The time now as "HH:mm".
     */
    public static String getTime() {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
    }

    /**
     * A server date shown as e.g. "05 Mar 2024, 02:30 PM"; unreadable text comes back unchanged.
     */
    public static String Dateformate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Confirms an accepted property.
     */
    public static void SuccessDialg(Context context) {
        new AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle("Success")
                .setMessage("Property accepted successfully")
                .setPositiveButton("Ok", (dialog, id) -> dialog.dismiss())
                .show();
    }
}
