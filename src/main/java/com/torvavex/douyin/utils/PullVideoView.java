/*
 * Shows a small draggable window added straight to the WindowManager. The constructor inflates the
 * layout and adds a 200 by 300 application window in hidden state, so show must be called before
 * it appears. onTouchEvent treats a press either as a tap, reported through onPullClick, or as a
 * drag that moves the window and then snaps it to the left or right edge on release.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PullVideoView extends RelativeLayout {

    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    private TXLivePlayer mLivePlayer;
    private TXCloudVideoView txCloudVideoView;
    /**
     * Not the screen density itself but a pixel size picked by dpi(): the drag threshold is a
     * third of it and the right-edge offset is all of it.
     */
    private int dpi;
    private String videoPath;//视频路径
    private int screenWidth;
    private int screenHeight;
    private LinearLayout linearLayout;
    private float mTouchStartX;
    private float mTouchStartY;
    private float x;
    private float y;
    private boolean isScroll;//是否在滑动
    private final static int RIGHT = 1;
    private final static int TOP = 3;
    private final static int BUTTOM = 4;
    private final static int LEFT = 0;
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PullVideoView(Activity context, String videoPath) {
        super(context);
        this.videoPath = videoPath;
        LayoutInflater.from(context).inflate(R.layout.video_pull_view, this);
        findViewById(R.id.iv_shutdown).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnItemClickListener before the close icon or
                // a tap is used, as both call it directly.
                onItemClickListener.onShutDown();
            }
        });
        wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dpi = dpi(metrics.densityDpi);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION; // 设置window type
        wmParams.format = 1; //设置图片格式，效果为背景透明
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;    //靠左上角对齐
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 不获取焦点
        wmParams.width = 200;
        wmParams.height = 300;
        // Subtraction binds tighter than the shift, so this is (screenHeight - dpi) / 2, e.g.
        // (1920 - 108) >> 1 = 906.
        wmParams.y = screenHeight - dpi >> 1;
        // Puts the window's left edge at the screen's right edge until a drag or snap moves it.
        wmParams.x = screenWidth;
        wm.addView(this, wmParams);
        hide();
    }

    public void show() {
        if (isShown())
            return;
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void destory() {
        hide();
        wm.removeViewImmediate(PullVideoView.this);
    }

    public interface OnItemClickListener {

        void onPullClick();

        void onShutDown();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen positions while getX/getY give the touch offset inside the
        // view; the window position is raw minus that offset.
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScroll) {
                    updateViewPosition();
                } else {
                    // A drag starts only once the finger moves more than dpi / 3 pixels on either
                    // axis, e.g. 72 / 3 = 24 px; smaller moves are consumed without moving the
                    // window.
                    if (Math.abs(mTouchStartX - event.getX()) > dpi / 3 ||
                            Math.abs(mTouchStartY - event.getY()) > dpi / 3) {
                        updateViewPosition();
                    } else return true;
                }
                isScroll = true;
                break;
            case MotionEvent.ACTION_UP:
                // A release after a drag snaps the window to an edge; a release without one counts
                // as a tap.
                if (isScroll) {
                    autoView();
                } else {
                    onItemClickListener.onPullClick();
                }
                isScroll = false;
                mTouchStartY = mTouchStartX = 0;
                break;
        }
        return true;
    }


    private void autoView() {
        int[] pos = new int[2];
        PullVideoView.this.getLocationOnScreen(pos);
        // Tests whether the window's center lies left of the screen center: with a 1080 px screen
        // and a 200 px view the limit is 440, so x = 300 snaps left.
        if (pos[0] < screenWidth / 2 - PullVideoView.this.getWidth() / 2)
            updateViewPosition(LEFT);
        else
            updateViewPosition(RIGHT);
    }

    private void updateViewPosition(int x) {
        switch (x) {
            case LEFT:
                wmParams.x = 0;
                break;
            case RIGHT:
                // The left edge lands dpi pixels inside the right screen edge, e.g. 1080 - 108 =
                // 972.
                wmParams.x = screenWidth - dpi;
                break;
            case TOP:
                wmParams.y = 0;
                break;
            case BUTTOM:
                wmParams.y = screenHeight - dpi;
                break;
        }
        wm.updateViewLayout(PullVideoView.this, wmParams);
    }

    private void updateViewPosition() {
        wmParams.x = (int)(x - mTouchStartX);
        // y also drops by a twenty-fifth of the screen height, e.g. 1920 / 25 = 76 px.
        wmParams.y = (int)(y - mTouchStartY - screenHeight / 25);
        wm.updateViewLayout(PullVideoView.this, wmParams);
    }

    /**
     * Maps the density bucket to a pixel size: up to 120 gives 36, up to 160 gives 48, up to 240
     * gives 72, up to 320 gives 96, and anything higher 108.
     */
    private int dpi(int d) {
        if (d <= 120)
            return 36;
        if (d <= 160)
            return 48;
        if (d <= 240)
            return 72;
        if (d <= 320)
            return 96;
        else return 108;
    }

}
