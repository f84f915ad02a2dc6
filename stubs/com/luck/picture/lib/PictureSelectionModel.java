// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectionModel): one request to pick
// or shoot media, handed to the system's picker or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {
    final Activity activity;
    private final int mimeType;
    private final boolean camera;
    int maxSelectNum = 9;
    boolean crop;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** With crop, a picked image comes back with a cut path as well. */
    public PictureSelectionModel enableCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    /**
     * Starts the system's picker for the media type (Intent.ACTION_PICK, several at once when more
     * than one may be chosen), or the camera (MediaStore.ACTION_IMAGE_CAPTURE, which answers with
     * its picture in the "data" extra). The answer comes to the activity's onActivityResult under
     * requestCode; PictureSelector.obtainMultipleResult reads it.
     */
    public void forResult(int requestCode) {
        PictureSelector.lastRequest = this;
        Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK).setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
