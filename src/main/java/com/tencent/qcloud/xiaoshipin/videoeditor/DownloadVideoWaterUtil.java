/*
 * Downloads a video into DCIM/Camera, burns a watermark image into it with TXVideoEditer, and
 * shows one spinner dialog across both phases. downlodVideo starts the Glide watermark load and
 * the file download side by side. Whichever of them finishes last calls setWater, and
 * mWaterMarkLoading and mPendingVideoPath pass the hand-off between them. Download progress fills
 * 0–50% of the dialog text and video generation fills 50–100%. After a successful generation the
 * downloaded original is deleted and the new file is announced to the media scanner.
 */
package com.tencent.qcloud.xiaoshipin.videoeditor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jtb.zhibo.R;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.qcloud.xiaoshipin.common.utils.DownloadUtil;
import com.tencent.qcloud.xiaoshipin.videoeditor.utils.TCEditerUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;

public class DownloadVideoWaterUtil implements TXVideoEditer.TXVideoGenerateListener {
    private TXVideoEditer txVideoEditer;
    private String mVideoOutputPath;
    private Context context;
    private ProgressDialog mDownloadProgressDialog;
    private int mFinalProgress;
    private File mDownloadProgressVideo;

    private Bitmap tailWaterMarkBitmap;
    private boolean mWaterMarkLoading;
    private String mPendingVideoPath;

    public DownloadVideoWaterUtil(Context context) {
        this.context = context;
        mDownloadProgressDialog = new ProgressDialog(context);
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
    }

    public void downlodVideo(final String url) {
        mDownloadProgressDialog.show();
        //下载水印
        getWaterMarkBitmap(CuckooApplication.getInitBean().getVideo_watermark());
        //下载短视频
        File dirs = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dirs.mkdirs();
        LogUtils.d("======>url:" + url);
        // The local name is the URL's last path segment, so ".../v/abc.mp4" becomes "abc.mp4". If
        // that file already exists, only a toast naming the directory is shown: no download and no
        // watermarking, although the watermark load started above still runs.
        final File downloadFile = new File(dirs, url.substring(url.lastIndexOf("/") + 1, url.length()));
        if (downloadFile.exists()) {
            mDownloadProgressDialog.dismiss();
            ToastUtil.showShortToast(context.getString(R.string.video_save_to) + dirs.getPath());
        } else {
            mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "...");
            DownloadUtil.get().download(url, "DCIM/Camera", new DownloadUtil.DownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The original is remembered here so onGenerateComplete can delete it
                            // once the watermarked copy exists.
                            mDownloadProgressVideo = downloadFile;
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Both this check and onWaterMarkLoaded run on the UI thread.
                                    // If the watermark is still loading, the path is parked for
                                    // onWaterMarkLoaded to pick up. Otherwise setWater starts at
                                    // once.
                                    if (mWaterMarkLoading) {
                                        mPendingVideoPath = downloadFile.getPath();
                                    } else {
                                        setWater(downloadFile.getPath());
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onDownloading(final int progress) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Halving maps download progress into the first half of the bar, with
                            // integer division: 75 becomes 37%.
                            mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "..." + progress / 2 + "%");
                        }
                    });
                }

                @Override
                public void onDownloadFailed() {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadProgressDialog.dismiss();
                            Toast.makeText(context, CuckooStringUtils.getResString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a fresh editor and a new output path on each call. Without a watermark bitmap it
     * reports the failure, dismisses the dialog and releases the editor, so no generation
     * callbacks follow.
     */
    public void setWater(String videoPath) {
        txVideoEditer = new TXVideoEditer(context);
        txVideoEditer.setVideoPath(videoPath);
        mVideoOutputPath = TCEditerUtil.generateVideoPath();
        // When the watermark URL was empty, no load is started. The bitmap then stays null here
        // unless an earlier call on this instance already loaded one.
        if (tailWaterMarkBitmap == null) {
            ToastUtil.showLongToast("未获取到水印图片!");
            mDownloadProgressDialog.dismiss();
            txVideoEditer.release();
            return;
        }
        tailWaterMarkBitmap.getWidth();
        tailWaterMarkBitmap.getHeight();
        TXVideoEditConstants.TXRect rect = new TXVideoEditConstants.TXRect();
        // The watermark box is given as fractions of the frame: 0.3 wide, 0.1 from the left, 0.05
        // from the top. The height is not set.
        rect.width = 0.3f;
        rect.x = 0.1f;
        rect.y = 0.05f;
        txVideoEditer.setVideoBitrate(9600);
        txVideoEditer.setWaterMark(tailWaterMarkBitmap, rect);
        // Registering this object routes generation progress and the result to onGenerateProgress
        // and onGenerateComplete.
        txVideoEditer.setVideoGenerateListener(this);
        txVideoEditer.generateVideo(3, mVideoOutputPath);
    }

    private void getWaterMarkBitmap(final String url) {
        if (!TextUtils.isEmpty(url)) {
            // The flag is raised before the Glide request is posted. A download that completes
            // before the request even starts still waits for the bitmap.
            mWaterMarkLoading = true;
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    tailWaterMarkBitmap = resource;
                                    onWaterMarkLoaded();
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // A failed load still clears the flag and releases any parked
                                    // video. setWater then finds no bitmap and reports it instead
                                    // of leaving the dialog spinning.
                                    onWaterMarkLoaded();
                                }
                            });
                }
            });
        }
    }

    /**
     * The pending path is cleared before setWater runs, so a parked video is processed only once.
     */
    private void onWaterMarkLoaded() {
        mWaterMarkLoading = false;
        if (mPendingVideoPath != null) {
            String path = mPendingVideoPath;
            mPendingVideoPath = null;
            setWater(path);
        }
    }

    @Override
    public void onGenerateProgress(final float progress) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Generation progress runs from 0 to 1 and is mapped onto 50–100%. For example,
                // 0.4 gives 40 / 2 + 50 = 70%.
                mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "..." + ((int) (progress * 100) / 2 + 50) + "%");
            }
        });
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Only the boolean result crosses to the UI thread, where the dialog and the files are
        // handled.
        final boolean generateOk = result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDownloadProgressDialog.dismiss();
                // On failure the downloaded original is kept and nothing is scanned. The editor is
                // still released.
                if (!generateOk) {
                    ToastUtil.showLongToast("添加失败");
                    if (null != txVideoEditer) {
                        txVideoEditer.release();
                        txVideoEditer.setVideoGenerateListener(null);
                    }
                    return;
                }
                // The original is deleted only after a successful generation, so the gallery is
                // left with the watermarked copy alone.
                if (mDownloadProgressVideo.exists()) {
                    mDownloadProgressVideo.delete();
                }
                // The scan broadcast makes the new output file visible to gallery apps.
                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri localUri = Uri.fromFile(new File(mVideoOutputPath));
                scanFileIntent.setData(localUri);
                context.sendBroadcast(scanFileIntent);

                ToastUtil.showLongToast("添加成功");
                if (null != txVideoEditer) {
                    txVideoEditer.release();
                    txVideoEditer.setVideoGenerateListener(null);
                }
            }
        });
    }
}
