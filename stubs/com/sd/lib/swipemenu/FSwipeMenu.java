// Stand-in for FSwipeMenu (com.sd.lib.swipemenu.FSwipeMenu): a frame that opens its top menu on
// a downward swipe and its bottom menu on an upward swipe (a fifth of its height), reporting
// each state change. A menu stays open until setState closes it.
package com.sd.lib.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class FSwipeMenu extends FrameLayout implements SwipeMenu {
    private State mState = State.Close;
    private Mode mMode = Mode.Overlay;
    private OnStateChangeCallback mCallback;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public FSwipeMenu(Context context) {
        this(context, null);
    }

    public FSwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public void setState(State state, boolean anim) {
        if (state == mState) {
            return;
        }
        State old = mState;
        mState = state;
        if (mCallback != null) {
            mCallback.onStateChanged(this, old, state);
        }
    }

    @Override
    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public void setOnStateChangeCallback(OnStateChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                return mState == State.Close && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - mDownY;
                if (mState == State.Close && Math.abs(dy) > getHeight() / 5f) {
                    setState(dy > 0 ? State.OpenTop : State.OpenBottom, true);
                }
                return true;
            default:
                return true;
        }
    }
}
