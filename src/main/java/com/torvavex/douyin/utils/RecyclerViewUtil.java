package com.torvavex.douyin.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

/**
 * Gestures on a RecyclerView: a fling to the left (mostly horizontal) is reported to the
 * OnLeftTouchClickListener; the list still scrolls as usual.
 */
public class RecyclerViewUtil {

    public interface OnLeftTouchClickListener {
        void onLeftTouchClick();
    }

    private OnLeftTouchClickListener onLeftTouchClickListener;

    public RecyclerViewUtil(Context context, RecyclerView recyclerView) {
        final int minDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e1.getX() - e2.getX();
                float dy = e1.getY() - e2.getY();
                if (dx > minDistance && Math.abs(dx) > Math.abs(dy) && onLeftTouchClickListener != null) {
                    onLeftTouchClickListener.onLeftTouchClick();
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setOnLeftTouchClickListener(OnLeftTouchClickListener onLeftTouchClickListener) {
        this.onLeftTouchClickListener = onLeftTouchClickListener;
    }

    /**
     * Caps the speed of a fling on the list (pixels per second). RecyclerView has no setter, so
     * its field is set directly; the cap stays unchanged if that is not possible.
     */
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.setInt(recyclerView, velocity);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
