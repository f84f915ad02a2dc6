package com.torvavex.douyin.chat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Short time labels for chat lists.
 */
public class TimeUtil {

    /**
     * Label for a time in seconds: "HH:mm" today, "昨天" yesterday, "MM-dd" earlier this year and
     * "yy-MM-dd" before that. 0 (no time) gives "".
     */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp * 1000);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(time, today)) {
            pattern = "HH:mm";
        } else if (sameDay(time, yesterday)) {
            return "昨天";
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "yy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeStamp * 1000));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
