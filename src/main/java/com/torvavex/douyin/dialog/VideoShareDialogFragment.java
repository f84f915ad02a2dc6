/*
 * Shows a bottom share sheet for a video, adding collect, report, delete, save and copy-link
 * actions to the share targets from ShareDialogBaseFragment. The ShareDialogBean in video drives
 * everything. The share getters build the title, image and link from it, initView asks the server
 * whether it is collected and shows delete only to its owner, and onViewClicked dispatches each
 * row. The collect state lives in iscollect: the status request fills it, and each successful
 * collect call flips it so the next click sends the opposite request. Deleting posts a
 * DeleteVideoEvent so other screens can react, and the video survives recreation as JSON in the
 * saved state.
 */
package com.torvavex.douyin.dialog;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.google.gson.Gson;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.ui.CuckooVideoReportActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.qcloud.xiaoshipin.common.utils.DownloadUtil;
import com.tencent.qcloud.xiaoshipin.videoeditor.DownloadVideoWaterUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoShareDialogFragment extends ShareDialogBaseFragment {

    /**
     * Collect icon and label, rewritten each time the collect state is learned or changed.
     */
    @BindView(R.id.im_share_video_collection)
    ImageView imShareVideoCollection;
    @BindView(R.id.tv_share_video_collect)
    TextView tvShareVideoCollect;
    /**
     * rl_delete must be bound before initView runs, because initView toggles its visibility.
     */
    LinearLayout llShareWechatCircle;
    LinearLayout llShareWechat;
    LinearLayout llShareQqComment;
    LinearLayout llShareQq;
    LinearLayout llShareWeibo;
    LinearLayout rl_delete;

    /**
     * Server collect flag as text, where "1" means collected. It stays null until the status
     * request answers, and onViewClicked treats null as not collected.
     */
    private String iscollect;

    private ShareDialogBean video;

    /**
     * Set by the two-argument constructor, or by onCreate only when restoring from saved state.
     * downloadVideo uses it to send the media-scan broadcast.
     */
    private Context context;
    /**
     * Spinner shown while downloadVideo runs; every onCreate builds a new one.
     */
    private ProgressDialog mDownloadProgressDialog;
    /**
     * Last halved progress value recorded by the download listener.
     */
    private int mFinalProgress;
    private static final String KEY_VIDEO = "video";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no video was passed in, which is the case on recreation through the
        // empty constructor.
        if (video == null && savedInstanceState != null) {
            context = getActivity();
            video = new Gson().fromJson(savedInstanceState.getString(KEY_VIDEO), ShareDialogBean.class);
        }
        // Built here, where getActivity() is available, so downloadVideo can show it. The two
        // flags below mean the user cannot dismiss it while a download runs.
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //是否能够取消
        mDownloadProgressDialog.setCancelable(false);
        //是否能够点击外部
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度为屏宽, 靠近屏幕底部。
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        window.setWindowAnimations(R.style.PraiseDialogAnimation);
        // A colour int of 0 is fully transparent, so only the layout's own background shows around
        // the sheet.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    public String getShareTilte() {
        return video.getTitle();
    }

    @Override
    public String getShareImg() {
        return video.getImg();
    }

    @Override
    public String getShareUrl() {
        // Links to the video and credits the current user's invite code. With base S, id 7 and
        // code ABC the result is S?vid=7&code=ABC.
        return CuckooApplication.getInitBean().getShare_url() + "?vid=" + video.getId() + "&code=" + CuckooModelUtils.getUserInfoModel().getInvite_code();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON so that onCreate can parse it back under the same key.
        outState.putString(KEY_VIDEO, new Gson().toJson(video));
    }

    public VideoShareDialogFragment() {
    }

    public VideoShareDialogFragment(Context context, ShareDialogBean video) {
        this.video = video;
        this.context = context;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Starts an asynchronous lookup. Until it answers, iscollect stays null and the collect
        // row keeps whatever it showed before.
        isVideoCollected(video.getId() + "");
        // Delete is shown only when the logged-in uid equals the video's owner id, compared as
        // strings. For example, owner id 15 and uid "15" match.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(video.getUserId() + "")) {
            rl_delete.setVisibility(View.VISIBLE);
        } else {
            rl_delete.setVisibility(View.GONE);
        }
    }

    private void isVideoCollected(String vid) {
        CuckooApiUtils.is_video_favorite(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getResult extracts the payload; a null result skips the update entirely.
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        iscollect = jsonObject.getString("is_video_favorite");
                        // A value of "1" selects the uncollect label and filled icon; any other
                        // value selects the collect label and empty icon.
                        if (jsonObject.getString("is_video_favorite").equals("1")) {
                            tvShareVideoCollect.setText(getString(R.string.uncollection));
                            imShareVideoCollection.setImageResource(R.mipmap.share_video_already_collection);
                        } else {
                            tvShareVideoCollect.setText(getString(R.string.collection));
                            imShareVideoCollection.setImageResource(R.mipmap.share_video_no_collection);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Type "1" collects and any other type uncollects. On status 200, iscollect and the row follow
     * the request; on other statuses nothing changes.
     */
    private void collectVideo(String type, String vid) {
        CuckooApiUtils.requestCollectVideo(type, vid,
                CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("status") == 200) {
                                if (type.equals("1")) {
                                    ToastUtil.showShortToast(getString(R.string.collection_success));
                                    iscollect = "1";
                                    tvShareVideoCollect.setText(getString(R.string.uncollection));
                                    imShareVideoCollection.setImageResource(R.mipmap.share_video_already_collection);
                                } else {
                                    ToastUtil.showShortToast(getString(R.string.uncollection_success));
                                    iscollect = "0";
                                    tvShareVideoCollect.setText(getString(R.string.collection));
                                    imShareVideoCollection.setImageResource(R.mipmap.share_video_no_collection);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_share;
    }

    /**
     * ButterKnife routes clicks on every listed id to this method, and each id has its own branch.
     */
    @OnClick({R.id.ll_report, R.id.rl_collect, R.id.rl_delete,
            R.id.ll_share_wechat_circle, R.id.ll_share_wechat,
            R.id.ll_share_qq_comment, R.id.ll_share_qq, R.id.ll_save_local,
            R.id.ll_share_weibo, R.id.rl_copy_link, R.id.cancel_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_dialog:
                this.dismiss();
                break;
            case R.id.ll_report:
                // Opens the report screen with type "1" and the video id as text.
                Intent intent = new Intent(getActivity(), CuckooVideoReportActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("vid", String.valueOf(video.getId()));
                startActivity(intent);
                break;
            case R.id.rl_collect:
                // Sends the opposite of the known state: "2" when collected, and "1" otherwise,
                // including before the status lookup has answered.
                if ("1".equals(iscollect)) {
                    collectVideo("2", String.valueOf(video.getId()));
                } else {
                    collectVideo("1", String.valueOf(video.getId()));
                }
                break;
            case R.id.rl_delete:
                // Deletion waits for confirmation. Only the right button calls deleteVideo; the
                // left button's callback does nothing.
                new ConfirmDialog(getContext())
                        .setContent("确定删除此视频吗？")
                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickLeft() {

                            }

                            @Override
                            public void onClickRight() {
                                deleteVideo(video.getId());
                            }
                        })
                        .show();

                break;
            case R.id.ll_save_local:
                // Hands the raw video URL to DownloadVideoWaterUtil, which does the saving.
                DownloadVideoWaterUtil du = new DownloadVideoWaterUtil(getContext());
                du.downlodVideo(video.getUrl());
                break;
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;
            case R.id.ll_share_wechat:
                shareWechat();
                break;
            case R.id.ll_share_qq_comment:
                shareQQCircle();
                break;
            case R.id.ll_share_qq:
                shareQQ();
                break;
            case R.id.ll_share_weibo:
                shareWeiBo();
                break;
            case R.id.rl_copy_link:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the video's own URL, not the share link that getShareUrl builds.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", video.getUrl()));
                ToastUtil.showLongToast(getString(R.string.copy_success));
                break;
        }
    }

    /**
     * On a non-null result the dialog closes and a DeleteVideoEvent carrying vid is posted so
     * subscribers can drop the video. A null result shows nothing.
     */
    private void deleteVideo(final String vid) {
        CuckooApiUtils.requestVideoDel(vid,
                CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                        String result = apiResultUtils.getResult(response.body());
                        if (result != null) {
                            ToastUtil.showShortToast(getString(R.string.delete_success));
                            dismiss();
                            DeleteVideoEvent deleteVideoEvent = new DeleteVideoEvent();
                            deleteVideoEvent.setVid(vid);
                            EventBus.getDefault().post(deleteVideoEvent);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCuckooSelectGiftEvent(CuckooSelectGiftEvent event) {


    }

    /**
     * Saves into DCIM/Camera on external storage and skips the download when a file of the same
     * name is already there.
     */
    private void downloadVideo(String url) {
        mDownloadProgressDialog.show();

        //先需要构造保存文件的路径
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        LogUtils.d("======>url:" + url);

        // The file name is the text after the last slash, so for .../v/abc.mp4 it is abc.mp4. With
        // no slash, lastIndexOf gives -1 and the whole URL is used.
        final File downloadFile = new File(dir, url.substring(url.lastIndexOf("/") + 1, url.length()));

        // An existing file counts as saved: the spinner closes and the folder path is shown
        // without downloading again.
        if (downloadFile.exists()) {
            mDownloadProgressDialog.dismiss();
            ToastUtil.showShortToast(getString(R.string.video_save_to) + dir.getPath());
            return;
        }
        mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "...");
        DownloadUtil.get().download(url, "DCIM/Camera", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // The listener callbacks touch the dialog and context only inside runOnUiThread.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadProgressDialog.dismiss();
                        // The media-scan broadcast makes the saved file visible to gallery apps.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(downloadFile.getPath()));
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is halved before display, so a reported 80 shows as 40%.
                        mFinalProgress = progress / 2;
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
                        Toast.makeText(getActivity(), CuckooStringUtils.getResString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
