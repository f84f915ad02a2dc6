// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectionModel): one request to pick
// or shoot media.
package com.luck.picture.lib;

import android.app.Activity;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private boolean crop;
    private int requestCode;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** With crop, a picked image is to come back with a cut path as well. */
    public PictureSelectionModel enableCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    /**
     * There is no gallery or camera: the request is only recorded (see
     * PictureSelector.getLastRequest). The answer is an Intent made by PictureSelector.putIntentResult,
     * handed to the activity's onActivityResult with this request code.
     */
    public void forResult(int requestCode) {
        this.requestCode = requestCode;
        PictureSelector.lastRequest = this;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getMimeType() {
        return mimeType;
    }

    public boolean isCamera() {
        return camera;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
