package com.torvavex.douyin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A number shown digit by digit; when a new number is set, each digit that changed scrolls in
 * from below.
 */
public class MultiScrollNumber extends LinearLayout {
    private String shown = "";

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows the number in plain notation without trailing zeros, e.g. 12.50 as "12.5".
     */
    public void setNumber(double number) {
        String text = BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
        while (getChildCount() > text.length()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < text.length()) {
            TextView digit = new TextView(getContext());
            digit.setTextSize(24);
            addView(digit);
        }
        for (int i = 0; i < text.length(); i++) {
            TextView digit = (TextView) getChildAt(i);
            char c = text.charAt(i);
            if (i < shown.length() && shown.charAt(i) == c) {
                continue;
            }
            digit.setText(String.valueOf(c));
            Animation scroll = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            scroll.setDuration(300);
            digit.startAnimation(scroll);
        }
        shown = text;
    }
}
