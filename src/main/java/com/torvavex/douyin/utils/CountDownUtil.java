package com.torvavex.douyin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "send code" button: while it runs the button is disabled and shows the seconds
 * left; at the end it is enabled again and offers to send a new code.
 */
public class CountDownUtil extends CountDownTimer {

    private final TextView textView;

    public CountDownUtil(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished / 1000) + "s");
    }

    /**
     * Also called by the screens to end a running countdown early, so it cancels the timer.
     */
    @Override
    public void onFinish() {
        cancel();
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
