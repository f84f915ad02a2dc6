// Stand-in for the bogokj library's com.bogokj.library.utils.SDDateUtil: date and duration texts.
package com.bogokj.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDDateUtil {

    /** e.g. "2024-05-01 09:30:00". */
    public static String getYYmmddhhmmssFromDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /** Milliseconds as minutes and seconds, e.g. 125000 gives "02:05". */
    public static String formatDuring2mmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
