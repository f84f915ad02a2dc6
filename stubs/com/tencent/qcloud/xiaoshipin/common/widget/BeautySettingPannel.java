// Stand-in for the Tencent short-video kit (com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel):
// the beauty settings panel. It offers no controls of its own (no beauty engine stands behind
// it), so it never reports a parameter change; a tap on it closes it through the close listener.
package com.tencent.qcloud.xiaoshipin.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautySettingPannel extends FrameLayout {
    private IOnBeautyParamsChangeListener paramsChangeListener;
    private OnBeautyDialogCloseListener closeListener;

    public static class BeautyParams {
        public float mExposure;
        public int mBeautyStyle;
        public int mBeautyLevel;
        public int mWhiteLevel;
        public int mRuddyLevel;
        public int mBigEyeLevel;
        public int mFaceSlimLevel;
        public int mNoseScaleLevel;
        public int mChinSlimLevel;
        public int mFaceVLevel;
        public int mFaceShortLevel;
        public int mFilterMixLevel;
        public Bitmap mFilterBmp;
        public String mGreenFile;
        public String mMotionTmplPath;
    }

    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams params, int key);
    }

    public interface OnBeautyDialogCloseListener {
        void onClose();
    }

    public BeautySettingPannel(Context context) {
        this(context, null);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        paramsChangeListener = listener;
    }

    public void setBeautyDialogCloseListener(OnBeautyDialogCloseListener listener) {
        closeListener = listener;
    }
}
