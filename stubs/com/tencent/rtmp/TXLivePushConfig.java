// Stand-in for the Tencent live SDK (com.tencent.rtmp): push settings, kept as set.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    private int pauseFlag;
    private Bitmap pauseImg;
    private int pauseTime;
    private int pauseFps;
    private boolean screenCaptureAutoRotate;
    private int videoEncodeGop;
    private int homeOrientation;

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps) {
        pauseTime = time;
        pauseFps = fps;
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
        screenCaptureAutoRotate = enable;
    }

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }
}
