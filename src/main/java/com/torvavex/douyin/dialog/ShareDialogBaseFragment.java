/*
 * Provides a bottom-anchored share dialog that hands a title, link and image to OnekeyShare for
 * one chosen platform. Each public share method first checks that the platform's app package is
 * installed. If it is not, it shows a toast and stops; otherwise it calls showShare with that
 * platform's name. The content comes from getShareTilte, getShareUrl and getShareImg, which return
 * empty strings here and can be overridden. The fragment registers with the default EventBus in
 * onStart and unregisters in onStop.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDialogBaseFragment extends CuckooBaseDialogFragment {

    TextView cancelDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping cancelDialog only dismisses the dialog; no share is started.
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Bottom gravity, wrap-content size and the PraiseDialogAnimation style place the dialog
        // at the bottom edge.
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PraiseDialogAnimation);
        // onStart runs each time the dialog comes back to the foreground, and EventBus rejects
        // registering the same subscriber twice, so registration is guarded. onStop undoes it each
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {

    }

    public void shareWechat() {
        // com.tencent.mm is checked for both WeChat targets and com.tencent.mobileqq for both QQ
        // targets, so each pair shares one install check and one message.
        if (!isAppInstalled(getActivity(), "com.tencent.mm")) {
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        showShare(Wechat.NAME);
    }

    public void shareWechatCircle() {
        if (!isAppInstalled(getActivity(), "com.tencent.mm")) {
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        showShare(WechatMoments.NAME);
    }

    public void shareQQCircle() {
        if (!isAppInstalled(getActivity(), "com.tencent.mobileqq")) {
            ToastUtil.showLongToast(getString(R.string.not_install_qq));
            return;
        }
        showShare(QZone.NAME);
    }

    public void shareQQ() {
        if (!isAppInstalled(getActivity(), "com.tencent.mobileqq")) {
            ToastUtil.showLongToast(getString(R.string.not_install_qq));
            return;
        }
        showShare(QQ.NAME);
    }

    public void shareWeiBo() {
        if (!isAppInstalled(getActivity(), "com.sina.weibo")) {
            ToastUtil.showLongToast(getString(R.string.not_install_sina));
            return;
        }
        showShare(SinaWeibo.NAME);
    }


    /**
     * Builds a fresh OnekeyShare on every call, so no settings carry over between shares.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题的内容
        oks.setTitle(getShareTilte());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(getShareUrl());
        // 分享文本
        oks.setText("");
        // 图片的网络地址
        oks.setImageUrl(getShareImg());
        // 分享的链接
        oks.setUrl(getShareUrl());
        // 启动分享
        oks.show(getContext());
    }
    /**
     * These are the share content hooks. With the empty defaults here, the share carries an empty
     * title, link and image, and the same URL serves as both the title link and the page link.
     */
    public String getShareTilte(){
        return "";
    }
    public String getShareUrl() {
        return "";

    }
    public String getShareImg() {
        return "";

    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. That and any other
     * exception are caught and reported as not installed, so the result is true only when package
     * info was found.
     */
    public boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(uri, 0);
            if (packageInfo != null) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

}
