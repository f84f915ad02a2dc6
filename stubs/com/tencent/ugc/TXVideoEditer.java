// Stand-in for the Tencent short-video SDK (com.tencent.ugc): video editor (renderer stand-in).
// generateVideo re-encodes nothing and draws no watermark: on a worker thread it writes the source
// video to the output path, reports progress and then completion to the listener.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TXVideoEditer {
    private String videoPath;
    private int videoBitrate;
    private Bitmap waterMark;
    private TXVideoEditConstants.TXRect waterMarkRect;
    private volatile TXVideoGenerateListener listener;

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public TXVideoEditer(Context context) {
    }

    public int setVideoPath(String path) {
        videoPath = path;
        return 0;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setWaterMark(Bitmap bitmap, TXVideoEditConstants.TXRect rect) {
        waterMark = bitmap;
        waterMarkRect = rect;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.listener = listener;
    }

    public void generateVideo(int videoCompressed, final String outputPath) {
        final String source = videoPath;
        new Thread(() -> {
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            File in = new File(source == null ? "" : source);
            long total = Math.max(1, in.length());
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(outputPath)) {
                int n;
                while ((n = is.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    done += n;
                    TXVideoGenerateListener l = listener;
                    if (l != null) {
                        l.onGenerateProgress((float) done / total);
                    }
                }
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
                result.descMsg = "";
            } catch (IOException e) {
                result.retCode = -1;
                result.descMsg = String.valueOf(e.getMessage());
            }
            TXVideoGenerateListener l = listener;
            if (l != null) {
                l.onGenerateComplete(result);
            }
        }).start();
    }

    public void release() {
    }
}
