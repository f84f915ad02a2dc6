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

    /**
     * How long ago a time in seconds (as text) was: "刚刚" under a minute, "n分钟前" under an hour,
     * "n小时前" under a day, "n天前" under a week, "yyyy-MM-dd" before that. Text that is not a
     * number is given back as it is, null as "".
     */
    public static String getTimeFormatText(String time) {
        if (time == null) {
            return "";
        }
        long seconds;
        try {
            seconds = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        long span = System.currentTimeMillis() / 1000 - seconds;
        if (span < 60) {
            return "刚刚";
        } else if (span < 60 * 60) {
            return span / 60 + "分钟前";
        } else if (span < 24 * 60 * 60) {
            return span / (60 * 60) + "小时前";
        } else if (span < 7 * 24 * 60 * 60) {
            return span / (24 * 60 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
