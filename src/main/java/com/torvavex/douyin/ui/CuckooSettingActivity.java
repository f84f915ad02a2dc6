/*
 * Settings screen that shows the cache size and app version, refreshes the user's shop flag from
 * the server each time it resumes, and routes taps on its rows to other screens, a dialog, cache
 * clearing or logout. initView fills the static labels once. onResume calls getUserInfo, which
 * writes is_shop into the stored user model. The shop rows in onClick read that model later, so
 * their checks use the value from the latest completed request.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.SelfUserInfoBean;
import com.torvavex.douyin.dialog.CuckooReplacePhoneDilog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CleanDataUtils;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TDevice;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.OnClick;

public class CuckooSettingActivity extends CuckooBaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_setup_paypassword)
    RelativeLayout rlSetupPaypassword;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.rl_outlogin)
    RelativeLayout rlOutlogin;
    @BindView(R.id.tv_cache)
    TextView cacheSizeTv;
    @BindView(R.id.tv_version)
    TextView version;
    /**
     * Reused by every navigation case in onClick; it only holds the last Intent started and
     * carries no state between taps.
     */
    private Intent intent;
    /**
     * Last parsed server profile; only its is_shop value is copied into the saved user model.
     */
    private SelfUserInfoBean userInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The layout has its own back arrow, so the base top bar is hidden and the arrow simply
        // finishes the activity.
        getTopBar().setVisibility(View.GONE);
        ivTopBack.setOnClickListener(v->{
            finish();
        });
        clearData();
        // Shows the numeric version code, not the version name, after a fixed label.
        version.setText("关于   ver : " + TDevice.getVersionCode());
    }
    /**
     * 显示缓存大小
     */
    private void clearData() {
        // This method only reads and displays the cache size; it clears nothing. Any exception is
        // printed and the label keeps whatever text it had.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            cacheSizeTv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from another screen re-fetches
        // the shop status.
        getUserInfo();
    }

    private void getUserInfo() {
        CuckooApiUtils.gerShopUserStatus(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                // getResult unwraps the response body; a null result leaves the stored user model
                // unchanged.
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    userInfo = JSON.parseObject(result, SelfUserInfoBean.class);
                    if (userInfo != null) {
                        // Only is_shop is copied onto the locally held user model, which is then
                        // persisted through SaveData so later reads see the same flag.
                        UserInfoBean userInfoBean = CuckooModelUtils.getUserInfoModel();
                        userInfoBean.setIs_shop(userInfo.getIs_shop());
                        SaveData.getInstance().saveData(userInfoBean);
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_rules, R.id.rl_setup_paypassword, R.id.rl_account_surice,
            R.id.rl_current_setting, R.id.rl_message_setting, R.id.rl_my_private,
            R.id.sett_login_out, R.id.rl_order, R.id.rl_rechange_money,R.id.rl_shop_setting,
            R.id.rl_clean_cache, R.id.rl_create_shop, R.id.rl_my_collection,R.id.rl_outlogin,R.id.rl_bind_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_account_surice:
                intent = new Intent(this, CuckooAccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_collection:
                intent = new Intent(this, CuckooMyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setup_paypassword:
                intent = new Intent(this, CuckooSetPayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_current_setting:
                intent = new Intent(this, CuckooCurrentSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message_setting:
                intent = new Intent(this, CuckooNotificationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_private:
                intent = new Intent(this, CuckooPrivateSettingActivity.class);
                startActivity(intent);
                break;
            // Behaves the same as the rl_outlogin case below: log out, then show a long toast.
            case R.id.sett_login_out:
                CuckooLoginUtils.loginOut(this);
                ToastUtil.showLongToast(getString(R.string.logout_success));
                break;
            case R.id.rl_order:
                UserOrderActivity.start(this);
                break;
            case R.id.rl_rechange_money:
                CuckooRechangeActivity.startRechargeActivity(this);
                break;
            case R.id.rl_rules:
                CuckooWebViewActivity.openH5Activity(this, true, getString(R.string.user_aggreement), InitBean.getInitData().getAgreement_url());
                break;
            case R.id.rl_shop_setting:
                // Reads the flag saved by getUserInfo; only a value of 1 opens the shop menu, and
                // any other value shows a toast.
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                    MyShopMenuActivity.start(this);
                } else {
                    ToastUtil.showShortToast("还未拥有商铺");
                }
                break;
            case R.id.rl_create_shop:
                // Three-way check on is_shop: 0 gives a review-pending toast and 1 says only one
                // shop is allowed. Any other value, e.g. 2 or -1, opens the shop application
                // screen.
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 0) {
                    ToastUtil.showShortToast("资料审核中，请耐心等候");
                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                    ToastUtil.showShortToast("只能申请一个商铺");
                } else {
                    OpenShopTextActivity.start(this);
                }
                break;
            case R.id.rl_clean_cache:
                // Clears first, then measures again, so the label shows the size left after
                // clearing rather than the old total.
                CleanDataUtils.clearAllCache(this);
                String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
                cacheSizeTv.setText(totalCacheSize);
                break;

            case R.id.rl_outlogin:
                CuckooLoginUtils.loginOut(this);
                ToastUtil.showLongToast(getString(R.string.logout_success));
                break;

            case R.id.rl_bind_phone:
                // The tag lets the fragment manager identify this dialog instance.
                new CuckooReplacePhoneDilog().show(getSupportFragmentManager(),"CuckooReplacePhoneDilog");
                break;
        }
    }
}
