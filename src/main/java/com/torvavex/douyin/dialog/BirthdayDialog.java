package com.torvavex.douyin.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for a birthday. It opens on the given date ("yyyy-MM-dd") or on today when that is
 * empty or unreadable, and returns the chosen date in the same format.
 */
public class BirthdayDialog {
    private final Context context;
    private final String birthday;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public BirthdayDialog(Context context, String birthday) {
        this.context = context;
        this.birthday = birthday;
    }

    public void show(final DateSelectCallBack callBack) {
        Calendar calendar = Calendar.getInstance();
        if (birthday != null && !birthday.isEmpty()) {
            try {
                calendar.setTime(format.parse(birthday));
            } catch (ParseException ignored) {
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            selected.set(year, month, dayOfMonth);
            callBack.onSelect(format.format(selected.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A birthday cannot be in the future.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    public interface DateSelectCallBack {
        void onSelect(String time);
    }
}
