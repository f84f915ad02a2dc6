/*
 * Bottom sheet for one video that lets the user share it to social platforms, copy its URL, report
 * it, save it to the device, toggle it as a favourite and, for the owner, delete it. The Video
 * comes from the two-argument constructor or, after recreation, from JSON written in
 * onSaveInstanceState and read back in onCreate. initView shows or hides delete by owner, starts
 * the favourite query and wires the action buttons. Server replies then update iscollect and the
 * favourite label and icon, which the collect toggle reads. EventBus registration spans onStart to
 * onStop, and the ButterKnife binding spans onCreateView to onDestroyView.
 */
package com.torvavex.douyin.dialog;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.google.gson.Gson;
import com.torvavex.douyin.ui.CuckooVideoReportActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.qcloud.xiaoshipin.common.utils.DownloadUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MusicShareDialogFragment extends CuckooBaseDialogFragment {

    /**
     * Used for the media-scan broadcast and the failure toast; set by the constructor, or from
     * getActivity() only when state is restored in onCreate.
     */
    private Context context;

    TextView cancelDialog;
    ImageView ivDelete;
    LinearLayout deleteLayout;
    ImageView ivReport;
    ImageView ivSaveLocal;
    TextView tvCollect;
    LinearLayout rlCollect;
    ImageView im_share_video_collection;
    private Video video;
    private Unbinder unbinder;
    private ProgressDialog mDownloadProgressDialog;
    //是否收藏  收藏是1 否则是0
    private String iscollect;
    /**
     * Bundle key under which the video is kept as a Gson JSON string across recreation.
     */
    private static final String KEY_VIDEO = "video";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored fragment takes this branch: the no-argument constructor leaves video
        // null, so it is rebuilt from the saved JSON. A fresh instance built with a video skips it
        // and keeps its constructor context.
        if (video == null && savedInstanceState != null) {
            context = getActivity();
            video = new Gson().fromJson(savedInstanceState.getString(KEY_VIDEO), Video.class);
        }

        // The spinner cannot be cancelled by back or outside taps, so it stays up until the
        // existing-file check or a download callback dismisses it.
        mDownloadProgressDialog = new ProgressDialog(getActivity()); // 进度条，在下载的时候实时更新进度，提高用户友好度
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson serialises the whole Video so onCreate can rebuild it; a null video is written as
        // JSON null.
        outState.putString(KEY_VIDEO, new Gson().toJson(video));
    }

    /**
     * Needed so the system can recreate the fragment; such an instance relies on the saved bundle
     * for its video.
     */
    public MusicShareDialogFragment() {
    }

    public MusicShareDialogFragment(Context context, Video video) {
        this.context = context;
        this.video = video;
    }


    /**
     * Saves the video into DCIM/Camera on external storage unless a file with the same name is
     * already there, in which case it only reports the folder.
     */
    private void downloadVideo(final String video_url) {
        mDownloadProgressDialog.show();
        // The folder is created up front so the existence check and the scan path point at a real
        // directory; mkdirs returns false without error when it already exists.
        final File downloadFileFolder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        downloadFileFolder.mkdirs();
        LogUtils.d("======>url:" + video_url);
        // The file name is the URL text after the last slash, e.g. "media/v/clip01.mp4" gives
        // "clip01.mp4". A URL with no slash keeps its whole text, since lastIndexOf returns -1 and
        // the substring starts at 0.
        final File downloadFile = new File(downloadFileFolder, video_url.substring(video_url.lastIndexOf("/") + 1, video_url.length()));
        // A file that is already present counts as saved, so nothing is downloaded again and the
        // same saved-to message is shown.
        if (downloadFile.exists()) {
            mDownloadProgressDialog.dismiss();
            ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.video_save_to) + downloadFileFolder.getPath());
        } else {
            mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "...");
            // On success the scan uses downloadFile's path computed above, not the path the
            // listener reports.
            DownloadUtil.get().download(video_url, "DCIM/Camera", new DownloadUtil.DownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    // Each listener callback hops to the UI thread through
                    // HttpUtils.runOnUiThread, because it touches the progress dialog and shows
                    // toasts.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadProgressDialog.dismiss();
                            // The media scanner broadcast makes the new file show up in gallery
                            // apps without waiting for a full rescan.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(downloadFile.getPath()));
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                            ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.video_save_to) + downloadFileFolder.getPath());
                        }
                    });
                }

                @Override
                public void onDownloading(final int progress) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress text is rebuilt on every update, e.g. 42 gives the
                            // downloading string followed by "...42%".
                            mDownloadProgressDialog.setMessage(CuckooStringUtils.getResString(R.string.downloading) + "..." + progress + "%");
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
     * The title bar is removed first. Delete is offered only when the video's uid, converted to
     * text, equals the logged-in user's uid string, e.g. 15 matches "15" but not "015".
     */
    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //-- 关闭标题栏
        //判断是不是自己的视频
        if (String.valueOf(video.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
        // Starts the async favourite lookup. Until it answers, iscollect stays null, so a collect
        // tap sends "1" (add).
        isVideoCollected("" + video.getVid());
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The sheet is dismissed first, then the delete request runs; its outcome arrives as a
        // toast and a DeleteVideoEvent.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                deleteVideo(String.valueOf(video.getVid()));
            }
        });
        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                //举报
                Intent intent = new Intent(getActivity(), CuckooVideoReportActivity.class);
                // Type "1" and the vid as a string are the extras handed to the report screen.
                intent.putExtra("type", "1");
                intent.putExtra("vid", String.valueOf(video.getVid()));
                startActivity(intent);
            }
        });
        ivSaveLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                //保存本地
                downloadVideo(video.getVideo_url());
            }
        });
        // The toggle keeps the sheet open so the label and icon can flip. Type "2" removes a
        // favourite when iscollect is "1"; any other value sends "1".
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏
                if ("1".equals(iscollect)) {
                    //取消收藏
                    collectVideo("2", String.valueOf(video.getVid()));
                } else {
                    //收藏
                    collectVideo("1", String.valueOf(video.getVid()));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window sits at the bottom, full width and content height, with the
        // PraiseDialogAnimation style. Of the two background drawables set, the transparent one
        // set last is what remains.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PraiseDialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // EventBus rejects registering the same subscriber twice, so the check keeps repeated
        // onStart calls from throwing; onStop undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {

    }


    /**
     * Returns true only when the package manager finds pkgName. getPackageInfo throws for an
     * unknown package, and any exception is taken as not installed.
     */
    public boolean isAppInstalled(Context context, String pkgName) {
        boolean installed = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            installed = (packageInfo != null);
        } catch (Exception e) {
        }
        return installed;
    }

    /**
     * 删除视频
     *
     * @param vid
     */
    private void deleteVideo(final String vid) {
        // Only a non-null parsed result counts as success; a failure shows nothing. Success tells
        // the lists through DeleteVideoEvent, with the deleted vid.
        CuckooApiUtils.requestVideoDel(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    //删除成功
                    ToastUtil.showShortToast(CuckooStringUtils.getResString(R.string.delete_success));
                    DeleteVideoEvent deleteVideoEvent = new DeleteVideoEvent();
                    deleteVideoEvent.setVid(vid);
                    EventBus.getDefault().post(deleteVideoEvent);
                }
            }
        });

    }

    /**
     * 获取视频是否收藏
     *
     * @param vid
     */
    private void isVideoCollected(String vid) {
        // The reply is unwrapped by CuckooApiResultUtils; a null result leaves iscollect and the
        // views unchanged.
        CuckooApiUtils.is_video_favorite(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                String result = new CuckooApiResultUtils<>().getResult(json);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // is_video_favorite is kept as text: "1" means collected and any other
                        // value means not. A missing key throws, is printed, and leaves the old
                        // state.
                        iscollect = jsonObject.getString("is_video_favorite");
                        if (jsonObject.getString("is_video_favorite").equals("1")) {
                            //已收藏
                            tvCollect.setText(getString(R.string.uncollection));
                            String imgName = "share_video_already_collection";
                            // Icons are resolved by resource name in the mipmap type of the app's
                            // own package.
                            im_share_video_collection.setImageResource(getResources().getIdentifier(imgName, "mipmap", getActivity().getPackageName()));


                        } else {
                            //未收藏
                            tvCollect.setText(getString(R.string.collection));
                            String imgName = "share_video_no_collection";
                            im_share_video_collection.setImageResource(getResources().getIdentifier(imgName, "mipmap", getActivity().getPackageName()));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 收藏视频
     *
     * @param vid
     */
    private void collectVideo(final String type, String vid) {
        // Unlike the favourite query, this parses the raw body. Only status 200 applies the
        // change: type "1" then sets iscollect to "1" and shows the remove label, otherwise it
        // sets "0" and shows the add label. Other statuses and parse errors change nothing.
        CuckooApiUtils.requestCollectVideo(type, vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        //收藏
                        if (type.equals("1")) {
                            ToastUtil.showShortToast(getString(R.string.collection_success));
                            iscollect = "1";
                            tvCollect.setText(getString(R.string.uncollection));
                            String imgName = "share_video_already_collection";
                            im_share_video_collection.setImageResource(getResources().getIdentifier(imgName, "mipmap", getActivity().getPackageName()));
                        } else {
                            //取消收藏
                            ToastUtil.showShortToast(getString(R.string.uncollection_success));
                            iscollect = "0";
                            tvCollect.setText(getString(R.string.collection));
                            String imgName = "share_video_no_collection";
                            im_share_video_collection.setImageResource(getResources().getIdentifier(imgName, "mipmap", getActivity().getPackageName()));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so no events reach a stopped dialog.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds onto the view built by the base class; unbinder must be set here before
        // onDestroyView calls unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, tvCollect and the other bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_musix_share;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat_circle: // -- 朋友圈
                // Each share option first checks that the matching app package is installed and
                // stops with a long toast if it is not. WeChat's two targets share one check, as
                // do QQ's.
                if (!isAppInstalled(getActivity(), "com.tencent.mm")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_wx));
                    return;
                }
                showShare(WechatMoments.NAME);
                break;
            case R.id.ll_share_wechat: // -- 微信好友
                if (!isAppInstalled(getActivity(), "com.tencent.mm")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_wx));
                    return;
                }
                showShare(Wechat.NAME);
                break;
            case R.id.ll_share_qq_comment: // -- QQ空间
                if (!isAppInstalled(getActivity(), "com.tencent.mobileqq")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_qq));
                    return;
                }
                showShare(QZone.NAME);
                break;
            case R.id.ll_share_qq: // -- QQ好友
                if (!isAppInstalled(getActivity(), "com.tencent.mobileqq")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_qq));
                    return;
                }
                showShare(QQ.NAME);
                break;
            case R.id.ll_share_weibo: // -- 微博
                if (!isAppInstalled(getActivity(), "com.sina.weibo")) {
                    ToastUtil.showLongToast(getString(R.string.not_install_sina));
                    return;
                }
                showShare(SinaWeibo.NAME);
                break;
            case R.id.rl_copy_link: // -- 复制链接
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw video URL, not the share page link that showShare builds.
                ClipData clipData = ClipData.newPlainText("Label", video.getVideo_url());
                cm.setPrimaryClip(clipData);
                ToastUtil.showLongToast(getString(R.string.copy_success));
                break;
        }
    }

    /**
     * Builds a OnekeyShare request for one platform, or leaves the platform unset when null; the
     * title and the text are both the video title.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题,印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(video.getTitle());

        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(CuckooApplication.getInitBean().getShare_url() + "?vid=" + video.getVid());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(video.getTitle());

        oks.setImageUrl(video.getImg());

        // Both link fields use the configured share_url with the vid as a query, e.g. vid 42 gives
        // share_url followed by "?vid=42".
        oks.setUrl(CuckooApplication.getInitBean().getShare_url() + "?vid=" + video.getVid());

        // 启动分享GUI
        oks.show(getContext());
    }
}
