/*
 * Publishes a short video through a fixed chain of asynchronous steps: fetch an upload signature
 * with the user's token, upload the thumbnail file, upload the video file, then post both
 * resulting URLs plus the caller's metadata to the add-video endpoint. Each step starts only from
 * the success callback of the step before, so the signature field and the two URL fields are
 * filled in order and read by later steps. A wait dialog is shown at the start and hidden at each
 * end point that reports PUSH_VIDEO_RESULT_SUCCESS or PUSH_VIDEO_RESULT_FAIL to the listener, if
 * one is set.
 */
package com.torvavex.douyin.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.model.CuckooRequestGetUploadFileSign;
import com.torvavex.douyin.model.PushVideoModel;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class PushVideoPresenter {

    private Context mContext;
    private ProgressDialog mLoadingProgressDialog;
    private PushVideoPresenterInterface pushVideoPresenterCallback;
    public static final int PUSH_VIDEO_RESULT_FAIL = 0;
    public static final int PUSH_VIDEO_RESULT_SUCCESS = 1;

    /**
     * Signature fetched in requestPushVideo; its token authorizes both uploads, and its domain is
     * prefixed to each upload key to form the stored URLs.
     */
    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;

    /**
     * Filled by the thumbnail and video upload callbacks respectively, and read only when
     * requestAddShortVideo builds its post parameters.
     */
    private String thumbUrl, videoUrl;
    /**
     * Copied from requestPushVideo's arguments so that the final post, which runs much later from
     * a callback, can still send them.
     */
    private String musicId, title, videoTypeId, gid, atUid;

    public PushVideoPresenter(Context context) {
        this.mContext = context;

        // Horizontal bar out of 100; the back key can cancel it, but a touch outside cannot.
        mLoadingProgressDialog = new ProgressDialog(mContext);
        mLoadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mLoadingProgressDialog.setCancelable(true);
        mLoadingProgressDialog.setCanceledOnTouchOutside(false);
        mLoadingProgressDialog.setMax(100);
    }

    /**
     * The listener is optional; every report site checks it for null, so results are dropped while
     * none is set.
     */
    public void setPushVideoPresenterCallback(PushVideoPresenterInterface pushVideoPresenterCallback) {
        this.pushVideoPresenterCallback = pushVideoPresenterCallback;
    }

    //上传视频
    public void requestPushVideo(String musicId,
                                 String title,
                                 String video,
                                 String thumb,
                                 String gid,
                                 String videoTypeId,
                                 boolean isLocation,
                                 String atUid) {

        // Metadata is stored before any network call because the post that uses it runs in a later
        // callback; video, thumb and isLocation are instead passed down the chain as arguments.
        this.musicId = musicId;
        this.title = title;
        this.gid = gid;
        this.videoTypeId = videoTypeId;
        this.atUid = atUid;

        CuckooDialogHelp.showWaitTextDialog(mContext, CuckooStringUtils.getResString(R.string.uploading) + "...");

        // The first request uses the logged-in user's token to obtain upload credentials.
        CuckooApiUtils.requestGetUploadFileSign(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                CuckooApiResultUtils<CuckooRequestGetUploadFileSign> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                CuckooRequestGetUploadFileSign data = cuckooApiResultUtils.getResult(response.body(), CuckooRequestGetUploadFileSign.class);
                // A null result means the response did not yield a signature; that case ends the
                // chain as a failure, with a toast.
                if (data != null) {
                    //拿到密钥参数
                    cuckooRequestGetUploadFileSign = data;

                    requestUploadPhoto(thumb, video, isLocation);
                } else {
                    CuckooDialogHelp.hideWaitDialog();
                    ToastUtil.showLongToast(mContext.getString(R.string.upload_failed));
                    if (pushVideoPresenterCallback != null) {
                        pushVideoPresenterCallback.onPushVideoCommon(PUSH_VIDEO_RESULT_FAIL);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error ends the chain with a failure report but no toast.
                CuckooDialogHelp.hideWaitDialog();
                if (pushVideoPresenterCallback != null) {
                    pushVideoPresenterCallback.onPushVideoCommon(PUSH_VIDEO_RESULT_FAIL);
                }
            }
        });

    }

    /**
     * Uploads the thumbnail first; only its success moves on to the video upload, so if the
     * thumbnail fails the video is never sent.
     */
    private void requestUploadPhoto(final String thumb, final String video, final boolean isLocation) {

        // Without credentials there is nothing to upload with, so the chain stops here.
        if (cuckooRequestGetUploadFileSign == null) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showLongToast(CuckooStringUtils.getResString(R.string.init_failed));
            return;
        }

        File data = new File(thumb);
        // The key is a folder prefix, the current time in milliseconds and the file name; for
        // thumb /sdcard/a.jpg at 12345 ms it is photo/12345_a.jpg.
        final String upkey = "photo/" + System.currentTimeMillis() + "_" + data.getName();
        String token = cuckooRequestGetUploadFileSign.getToken();
        UploadManager uploadManager = new UploadManager();
        // The final null argument passes no extra upload options; the handler runs once the upload
        // ends, either way.
        uploadManager.put(data, upkey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (!info.isOK()) {
                            onUploadFailed();
                            return;
                        }
                        // Domain and key are joined as-is, with no separator added.
                        thumbUrl = cuckooRequestGetUploadFileSign.getDomain() + upkey;

                        requestUploadVideo(video, isLocation);
                    }
                }, null);

    }

    private void requestUploadVideo(String video, final boolean isLocation) {

        if (cuckooRequestGetUploadFileSign == null) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showLongToast(CuckooStringUtils.getResString(R.string.init_failed));
            return;
        }

        File data = new File(video);
        // Uses the same key scheme as the thumbnail, including the photo/ prefix, so the two keys
        // differ only by time and file name.
        final String upkey = "photo/" + System.currentTimeMillis() + "_" + data.getName();
        String token = cuckooRequestGetUploadFileSign.getToken();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(data, upkey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (!info.isOK()) {
                            onUploadFailed();
                            return;
                        }
                        videoUrl = cuckooRequestGetUploadFileSign.getDomain() + upkey;

                        requestAddShortVideo(isLocation);
                    }
                }, null);
    }

    /**
     * Last step: assembles the post body from the saved metadata and the two uploaded URLs.
     */
    private void requestAddShortVideo(boolean isLocation) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        params.put("video_url", videoUrl);
        params.put("img", thumbUrl);
        params.put("music_id", musicId);
        params.put("title", title);

        params.put("gid", gid);
        params.put("type_id", videoTypeId);
        params.put("at_uid", atUid);

        // Coordinates are sent only when isLocation is true; otherwise the lat and lng keys are
        // still sent, as empty strings.
        if (isLocation) {
            params.put("lat", CuckooApplication.getInstance().getLat());
            params.put("lng", CuckooApplication.getInstance().getLng());
        } else {
            params.put("lat", "");
            params.put("lng", "");
        }

        // Success and failure both hide the wait dialog before reporting; a failure also toasts
        // the message from the server.
        OkGoUtils.postByJson("https://app-server.example/api/video/add", this,
                params, PushVideoModel.class, new ReqCallBack<PushVideoModel>() {
                    @Override
                    public void onReqSuccess(PushVideoModel result) {
                        CuckooDialogHelp.hideWaitDialog();
                        if (pushVideoPresenterCallback != null) {
                            pushVideoPresenterCallback.onPushVideoCommon(PUSH_VIDEO_RESULT_SUCCESS);
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        CuckooDialogHelp.hideWaitDialog();
                        if (pushVideoPresenterCallback != null) {
                            pushVideoPresenterCallback.onPushVideoCommon(PUSH_VIDEO_RESULT_FAIL);
                        }
                        ToastUtil.showLongToast(errorMsg);
                    }
                });
    }

    /**
     * A failed upload ends the chain as a failed post: nothing is published.
     */
    private void onUploadFailed() {
        CuckooDialogHelp.hideWaitDialog();
        ToastUtil.showLongToast(CuckooStringUtils.getResString(R.string.upload_failed));
        if (pushVideoPresenterCallback != null) {
            pushVideoPresenterCallback.onPushVideoCommon(PUSH_VIDEO_RESULT_FAIL);
        }
    }

    /**
     * Only the context is released; the listener and the saved fields stay set.
     */
    public void onDestroy() {
        //释放上下文引用
        mContext = null;
    }

    /**
     * Single-method listener that receives one of the two PUSH_VIDEO_RESULT constants.
     */
    public interface PushVideoPresenterInterface {
        void onPushVideoCommon(int type);
    }

}
