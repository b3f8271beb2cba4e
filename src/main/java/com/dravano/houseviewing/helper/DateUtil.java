package com.dravano.houseviewing.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Chat dates, "dd-MM-yyyy HH:mm": sent in UTC, shown in the device's time zone. Text that does not
 * parse comes back unchanged.
 */
public class DateUtil {
    private static final String FORMAT = "dd-MM-yyyy HH:mm";

    public static String localToUTC(String date) {
        return convert(date, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"));
    }

    public static String UTCToLocal(String date) {
        return convert(date, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
    }

    private static String convert(String date, TimeZone from, TimeZone to) {
        SimpleDateFormat in = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
        in.setTimeZone(from);
        SimpleDateFormat out = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
        out.setTimeZone(to);
        try {
            return out.format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
