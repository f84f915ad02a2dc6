package com.torvavex.douyin.main.homePage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;

/**
 * Touch area of a video page. A single tap is reported as oneClick, a double tap as doubleClick,
 * and a double tap also shows a heart where the finger was, which rises and fades out.
 */
public class ScreenLoveLayout extends RelativeLayout {

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();
    }

    private MyClickCallBack myClickCallBack;
    private GestureDetector detector;

    public ScreenLoveLayout(Context context) {
        this(context, null);
    }

    public ScreenLoveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenLoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (myClickCallBack != null) {
                    myClickCallBack.oneClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showLove(e.getX(), e.getY());
                if (myClickCallBack != null) {
                    myClickCallBack.doubleClick();
                }
                return true;
            }
        });
    }

    public void setMyClickCallBack(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private void showLove(float x, float y) {
        final ImageView love = new ImageView(getContext());
        love.setImageResource(R.mipmap.icon_home_like_after);
        addView(love, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        love.measure(0, 0);
        love.setX(x - love.getMeasuredWidth() / 2f);
        love.setY(y - love.getMeasuredHeight() / 2f);
        love.animate().translationYBy(-love.getMeasuredHeight() * 2f).scaleX(1.5f).scaleY(1.5f).alpha(0f)
                .setDuration(800).withEndAction(() -> removeView(love)).start();
    }
}
