package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Playback bar of a recorded live: play/pause button, seek bar and "played/total" time.
 */
public class RoomPlayControlView extends LinearLayout {

    private ImageView ivPlayVideo;
    private SeekBar seekBar;
    private TextView tvDuration;
    private ClickListener clickListener;

    public interface ClickListener {
        void onClickPlayVideo(View v);
    }

    public RoomPlayControlView(Context context) {
        this(context, null);
    }

    public RoomPlayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);
        setPadding(padding, 0, padding, 0);

        ivPlayVideo = new ImageView(context);
        ivPlayVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickPlayVideo(v);
                }
            }
        });
        addView(ivPlayVideo, new LayoutParams(dp(30), dp(30)));

        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvDuration = new TextView(context);
        tvDuration.setTextColor(Color.WHITE);
        tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(tvDuration, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setImagePlayVideo(int resId) {
        ivPlayVideo.setImageResource(resId);
    }

    public void setTextDuration(String text) {
        tvDuration.setText(text);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
