/*
 * Full-screen, non-cancelable dialog that shows a screenshot bitmap and offers to share the live
 * room to WeChat chat or WeChat Moments. Each share button first checks that the WeChat package is
 * installed and shows a toast if it is not. Otherwise it hands the platform name to showShare,
 * which builds a one-key share from the configured share URL, the room id and the local image
 * path. Tapping the rl_view area is the only path in this class that dismisses the dialog, since
 * back presses and outside touches are disabled.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.ToastUtil;

public class LiveCutShareDialog extends CuckooBaseDialogFragment implements View.OnClickListener {

    ImageView showCutScreenImg;

    private Context context;
    private Bitmap temBitmap;
    private String lid;
    private String imgPath;

    public LiveCutShareDialog(Context context,Bitmap temBitmap,String lid,String imgPath){
        this.context = context;
        this.temBitmap = temBitmap;
        this.lid = lid;
        this.imgPath = imgPath;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The bitmap is set on every onStart, so the image shown is always the one passed to the
        // constructor.
        showCutScreenImg.setImageBitmap(temBitmap);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, back presses and outside touches no longer close the dialog; only
        // the rl_view case in onViewClicked does.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.show_cut_screen_layout;
    }

    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.ll_share_wechat:{
                shareWechat();
                break;
            }
            case R.id.ll_share_wechat_circle:{
                shareWechatCircle();
                break;
            }
            case R.id.rl_view:{
                dismiss();
                break;
            }
        }
    }

    public void shareWechat(){
        if (!isAppInstalled(context,"com.tencent.mm")){
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        LiveCutShareDialog.this.showShare(Wechat.NAME);
    }

    public void shareWechatCircle(){
        if (!isAppInstalled(context,"com.tencent.mm")){
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        LiveCutShareDialog.this.showShare(WechatMoments.NAME);
    }

    /**
     * A null platForm leaves the platform unset on the share object. The link is share_live_url
     * plus ?lid= and the room id: a base of host/share with lid 42 gives host/share?lid=42. That
     * link is used as both the title link and the share url.
     */
    private void showShare(String platForm) {
        OnekeyShare oks = new OnekeyShare();
        if (platForm != null) {
            oks.setPlatform(platForm);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("分享直播间");

        String share_live_url = CuckooApplication.getInitBean().getVue_url().getShare_live_url();

        // titleUrl是标题的网络链接
        oks.setTitleUrl(share_live_url+"?lid=" + lid);
        // text是分享文本
        oks.setText("分享直播间");
        // imagePath是图片的本地路径
        oks.setImagePath(imgPath);
        oks.setUrl(share_live_url+"?lid=" + lid);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 判断app是否安装
     * @param context context
     * @param pkgName 包名
     * @return true表示安装
     */
    public boolean isAppInstalled(Context context, String pkgName) {
        // getPackageInfo throws when the package is absent. Any exception is caught and handled
        // the same way, so the method returns false instead of failing.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
