package com.torvavex.douyin.utils;

import android.content.Context;
import android.graphics.Canvas;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab indicator: the sliding line under the current title, drawn with round ends.
 */
public class LinePagerNewStylrIndicator extends LinePagerIndicator {

    public LinePagerNewStylrIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mLineHeight / 2;
        canvas.drawRoundRect(mLineRect, radius, radius, mPaint);
    }
}
