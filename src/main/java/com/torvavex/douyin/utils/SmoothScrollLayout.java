package com.torvavex.douyin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line that scrolls through a list of texts: every few seconds the next text slides up into
 * view, and after the last one the first comes again. It scrolls only while attached to a window
 * and holding more than one text.
 */
public class SmoothScrollLayout extends FrameLayout {
    private static final long INTERVAL = 3000;

    private final TextView textView;
    private final List<String> data = new ArrayList<>();
    private int index;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % data.size();
            textView.setText(data.get(index));
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            slide.setDuration(500);
            textView.startAnimation(slide);
            postDelayed(this, INTERVAL);
        }
    };

    public SmoothScrollLayout(Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    /**
     * Replaces the texts and starts again from the first.
     */
    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        index = 0;
        textView.setText(data.isEmpty() ? "" : data.get(0));
        if (isAttachedToWindow()) {
            startScroll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScroll();
    }

    /**
     * (Re)starts the timer; a single text or none does not scroll.
     */
    private void startScroll() {
        removeCallbacks(scrollTask);
        if (data.size() > 1) {
            postDelayed(scrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(scrollTask);
    }
}
