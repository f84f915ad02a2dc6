package com.torvavex.douyin.main.camera;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Translucent cover drawn over a picture while it is cropped.
 */
public class CropCoverDrawable extends Drawable {
    private int alpha = 0x99;

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(alpha << 24);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
