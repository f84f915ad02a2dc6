package com.torvavex.douyin.ui.liveview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvavex.douyin.bean.custom.CustomLiveMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner announcing a guard who enters the room. Entries are queued; each slides in from the left,
 * stays for SHOW_DURATION and makes room for the next.
 */
public class RoomViewerJoinRoomView extends FrameLayout {
    private static final long SHOW_DURATION = 2500;
    private static final long SLIDE_DURATION = 500;

    private final List<CustomLiveMsg> msgList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView tvJoin;
    private boolean isShowing;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            tvJoin.setVisibility(GONE);
            isShowing = false;
            showNext();
        }
    };

    public RoomViewerJoinRoomView(Context context) {
        this(context, null);
    }

    public RoomViewerJoinRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvJoin = new TextView(context);
        tvJoin.setTextColor(Color.WHITE);
        tvJoin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvJoin.setSingleLine(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tvJoin.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCCFF6A3D);
        background.setCornerRadius(padding * 2);
        tvJoin.setBackground(background);
        tvJoin.setVisibility(GONE);
        addView(tvJoin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void addMsgViewerJoin(CustomLiveMsg msg) {
        msgList.add(msg);
        showNext();
    }

    private void showNext() {
        if (isShowing || msgList.isEmpty()) {
            return;
        }
        CustomLiveMsg msg = msgList.remove(0);
        isShowing = true;
        tvJoin.setText("守护 " + msg.getSender().getNickname() + " 进入直播间");
        tvJoin.setVisibility(VISIBLE);
        float from = -getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator.ofFloat(tvJoin, "translationX", from, 0).setDuration(SLIDE_DURATION).start();
        handler.postDelayed(hideRunnable, SHOW_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(hideRunnable);
        msgList.clear();
        isShowing = false;
    }
}
