/*
 * Newer settings screen that shows cache size and version name and hides the earnings and
 * become-host rows for some users. It routes row taps to web pages, password change, cache
 * clearing, a version check or a confirmed logout. Most destinations are web pages whose addresses
 * come from the init data held by CuckooApplication. checkVersion asks the server for the latest
 * Android version code and compares it with the installed package's versionCode, then shows either
 * an update dialog or a toast.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.VersionBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.UpdateAppDialog;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.utils.CleanDataUtils;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TDevice;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.OnClick;

public class CuckooSettingActivityNew extends CuckooBaseActivity {
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_my_earn)
    LinearLayout ll_my_earn;
    @BindView(R.id.ll_buy_host)
    LinearLayout ll_buy_host;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_setting_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        checkClashData();
        // Uses the version name prefixed with V, unlike the numeric version code shown by
        // CuckooSettingActivity.
        tvVersion.setText("V" + TDevice.getVersionName());
        // The two rows are hidden only for a logged-in user (non-null model with a non-empty
        // token) whose marketing_type is above 1. For example, marketing_type 2 hides them, while
        // 1, or no token at all, leaves both visible.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())
                && CuckooModelUtils.getUserInfoModel().getMarketing_type() > 1) {
            ll_my_earn.setVisibility(View.GONE);
            ll_buy_host.setVisibility(View.GONE);
        } else {
            ll_my_earn.setVisibility(View.VISIBLE);
            ll_buy_host.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initSet() {

    }


    /**
     * 显示缓存大小
     */
    private void checkClashData() {
        // Reads the total cache size and shows it; a failure is printed and leaves the label
        // unchanged.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every id listed here is routed to this one handler, which dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_top_back, R.id.ll_my_earn,R.id.ll_buy_host, R.id.rl_change_pass, R.id.rl_help_feed, R.id.rl_contact_us,
            R.id.rl_clear_clash, R.id.rl_check_version, R.id.rl_outlogin, R.id.rl_order, R.id.rl_my_walet,R.id.rl_live_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
                // Opens the waiting-earnings web page using the address from the init data's
                // vue_url block.
                case R.id.ll_my_earn:
                    CuckooWebViewActivity.openH5Activity(this,true,"待收益", CuckooApplication.getInitBean().getVue_url().getWaiting_earning_url());
                    break;
            case R.id.ll_buy_host:
                //成为主播
                CuckooWebViewActivity.openH5Activity(this,true,"成为主播", CuckooApplication.getInitBean().getVue_url().getHost_url());
                break;
            case R.id.rl_change_pass:
                //修改登录密码
                Intent intent = new Intent(this, FoundPasswordActivity.class);
                intent.putExtra("is_change_pass", true);
                startActivity(intent);
                break;
            case R.id.rl_help_feed:
                //意见反馈
                CuckooWebViewActivity.openH5Activity(CuckooSettingActivityNew.this, true, "意见反馈", CuckooApplication.getInitBean().getVue_url().getFeedback_url());
                break;
            case R.id.rl_contact_us:
                //联系我们
                CuckooWebViewActivity.openH5Activity(CuckooSettingActivityNew.this, true, "联系我们", CuckooApplication.getInitBean().getContact_us());
                break;
            case R.id.rl_clear_clash:
                //清除缓存
                CleanDataUtils.clearAllCache(this);
                String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
                tvCache.setText(totalCacheSize);
                break;
            case R.id.rl_check_version:
                //检查版本
                checkVersion();
                break;
            case R.id.rl_outlogin:
                //退出登录
                new ConfirmDialog(this).setContent("确定退出登录？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        CuckooLoginUtils.loginOut(CuckooSettingActivityNew.this);
                        ToastUtil.showLongToast(getString(R.string.logout_success));
                    }
                }).show();
                break;
            case R.id.rl_order://跳转订单页面
                UserOrderActivity.start(this);
                break;
            case R.id.rl_my_walet:
                //跳转我的钱包
                CuckooWebViewActivity.openH5Activity(CuckooSettingActivityNew.this, true, "我的钱包", CuckooApplication.getInitBean().getVue_url().getCoin_url());
                break;
            case R.id.rl_live_shop:
                //坐骑商城
                CuckooWebViewActivity.openH5Activity(CuckooSettingActivityNew.this, true, "坐骑商城", CuckooApplication.getInitBean().getVue_url().getCar_url());
                break;
        }
    }

    private void checkVersion() {
        // Needs a logged-in user model, because its token is read before the request is sent.
        CuckooApiUtils.get_version(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    VersionBean versionBean = JSON.parseObject(result, VersionBean.class);
                    // The installed versionCode is read from the package manager for this app's
                    // own package name.
                    PackageManager pm = getPackageManager();
                    PackageInfo info = null;
                    try {
                        info = pm.getPackageInfo(getBaseContext().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    int code = info.versionCode;
                    // android_version arrives as a string and is parsed as a decimal integer. For
                    // example, server "120" against installed 118 shows the update dialog, while
                    // "118" or lower shows the up-to-date toast.
                    if (Integer.parseInt(versionBean.android_version) > code) {
                        UpdateAppDialog dialog = new UpdateAppDialog();
                        Bundle bundle = new Bundle();
                        // The whole VersionBean goes to the dialog under the key URL, with type
                        // set to "1", and the dialog is shown under the UPDATE tag.
                        bundle.putSerializable("URL", versionBean);
                        bundle.putString("type", "1");
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "UPDATE");
                    }else{
                        ToastUtil.showLongToast("当前已是最新版本!");
                    }

                }
            }
        });
    }
}
