package com.torvavex.douyin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Clicks closer together than this count as one.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the previous click was less than a second ago; the click then should be ignored.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /**
     * The date as "yyyy-MM-dd HH:mm:ss".
     */
    public static String date2String(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String millis2Strings(long millis) {
        return millis2Strings(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Epoch milliseconds in the given pattern.
     */
    public static String millis2Strings(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * How long ago epoch milliseconds were, in words: under a minute "刚刚", under an hour
     * "n分钟前", today "今天 HH:mm", yesterday "昨天 HH:mm", earlier the date "yyyy-MM-dd".
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000L) {
            return (span / (60 * 1000L)) + "分钟前";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        if (millis >= todayStart) {
            return "今天 " + millis2Strings(millis, "HH:mm");
        }
        if (millis >= todayStart - 24 * 60 * 60 * 1000L) {
            return "昨天 " + millis2Strings(millis, "HH:mm");
        }
        return millis2Strings(millis, "yyyy-MM-dd");
    }

    private static final String[] ZODIAC = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * Day of the month on which the sign of ZODIAC[month] (January = 0) begins.
     */
    private static final int[] ZODIAC_START_DAY = {20, 19, 21, 20, 21, 21, 23, 23, 23, 24, 23, 22};

    /**
     * The star sign of a date written in format, e.g. "1995-08-20" gives "狮子座"; "" when the date
     * cannot be read.
     */
    public static String getZodiac(String time, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(time));
        } catch (ParseException e) {
            return "";
        }
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Before the start day the date still belongs to the sign that began in the month before.
        int index = day >= ZODIAC_START_DAY[month] ? month : (month + 11) % 12;
        return ZODIAC[index];
    }

    /**
     * The star sign of a birthday written "yyyy-MM-dd".
     */
    public static String getConstellations(String birthday) {
        return getZodiac(birthday, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    /**
     * Full years from a birthday written "yyyy-MM-dd" until today, e.g. "2000-06-15" on 2024-06-14
     * gives 23; 0 when there is no valid date (null, "0000-00-00") or it lies ahead.
     */
    public static int getAgeFromBirthTime(String birthday) {
        if (birthday == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setLenient(false);
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(format.parse(birthday));
        } catch (ParseException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }
}
