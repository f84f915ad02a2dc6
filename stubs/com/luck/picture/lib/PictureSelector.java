// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): hands a request to the
// system's picker or camera (see PictureSelectionModel.forResult) and turns their answer into
// LocalMedia, each file copied into the app's cache so that it has a readable local path. Nothing
// is cut: with crop asked, the cut path is the same copy.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The request started last; its answer is read with its settings. */
    static PictureSelectionModel lastRequest;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The picked files: the picker's Uri (or its ClipData of Uris, at most maxSelectNum), or the
     * camera's picture. On a read error, the files copied so far.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> picked = new ArrayList<>();
        PictureSelectionModel request = lastRequest;
        if (data == null || request == null) return picked;
        List<InputStream> files = new ArrayList<>();
        try {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && i < request.maxSelectNum; i++) {
                    files.add(request.activity.getContentResolver().openInputStream(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                files.add(request.activity.getContentResolver().openInputStream(data.getData()));
            } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                ByteArrayOutputStream shot = new ByteArrayOutputStream();
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, shot);
                files.add(new ByteArrayInputStream(shot.toByteArray()));
            }
            for (InputStream file : files) {
                File copy = File.createTempFile("picked", ".jpg", request.activity.getCacheDir());
                try (InputStream in = file; OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                LocalMedia media = new LocalMedia(copy.getPath());
                if (request.crop) media.setCutPath(copy.getPath());
                picked.add(media);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picked;
    }
}
