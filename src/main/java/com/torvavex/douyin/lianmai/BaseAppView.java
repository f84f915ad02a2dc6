package com.torvavex.douyin.lianmai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the app's composite views: a frame whose content a subclass sets from a layout.
 */
public class BaseAppView extends FrameLayout {

    public BaseAppView(Context context) {
        super(context);
    }

    public BaseAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the content with layoutId, inflated into this view.
     */
    public void setContentView(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }
}
