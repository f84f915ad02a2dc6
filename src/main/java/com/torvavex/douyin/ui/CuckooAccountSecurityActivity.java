/*
 * Account security screen that shows whether QQ and WeChat are linked, links or unlinks them, and
 * checks real-name verification. getBindAccountInfo loads the link state into data and writes
 * either a nickname or the '点击绑定' (tap to bind) label into each row; onClick later reads that
 * label to decide whether a tap starts a ShareSDK login to link, or opens an unlink dialog.
 * Linking and unlinking both end by calling getBindAccountInfo again, so the rows and data are
 * refreshed from the server after every change. The unlink dialog reports back through
 * onUnBindAccountListener.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.AccountBindInfoBean;
import com.torvavex.douyin.bean.IsCertificationBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooUnBindAccountDilog;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class CuckooAccountSecurityActivity extends CuckooBaseActivity implements CuckooUnBindAccountDilog.UnBindAccountListener {
    @BindView(R.id.account_security_bind_qq_name_tv)
    TextView qqNameTV;
    @BindView(R.id.account_security_bind_wechat_name_tv)
    TextView wechatNameTV;

    /**
     * Last link state from the server; set only in getBindAccountInfo and read in onClick for the
     * open id to unlink.
     */
    private AccountBindInfoBean.DataBean data;
    private String tel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_account_security;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {

        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Reads the cached phone number, then starts the request that fills both rows.
        tel = CuckooModelUtils.getUserInfoModel().getTel();
        getBindAccountInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_security_bind_qq_rl:
                // The label doubles as the bound flag: any text other than '点击绑定' means linked, so
                // the unlink dialog opens with the QQ open id from data, which getBindAccountInfo
                // must have filled when it set that text.
                if (!"点击绑定".equals(qqNameTV.getText().toString())) {
                    showUnBindDialog("QQ", qqNameTV.getText().toString(), data.getQq_name().getOpen_id());
                } else {
                    clickLoginQQ();
                }
                break;
            case R.id.account_security_bind_wechat_rl:
                // Same rule for WeChat; the account type passed to the dialog is the display
                // string '微信'.
                if (!"点击绑定".equals(wechatNameTV.getText().toString())) {
                    showUnBindDialog("微信", wechatNameTV.getText().toString(), data.getWechat_name().getOpen_id());
                } else {
                    clickLoginWechat();
                }
                break;
            case R.id.top_bar_back_iv:
                finish();
                break;
            case R.id.account_security_auth_rl:
                get_is_certification();
                break;
        }
    }

    /**
     * Asks the server for the real-name verification state and reacts by value: 1 shows an
     * already-verified toast, 3 shows the pending-application text, 0 opens CuckooAuthActivity,
     * and 2 asks first in a confirm dialog; any other value, or a null result, does nothing.
     */
    private void get_is_certification() {
        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String data = apiResultUtils.getResult(response.body());
                if (data != null) {
                    Log.d("lydata", data.toString());
                    // The unwrapped data string, not the full body, is parsed with fastjson here,
                    // whereas getBindAccountInfo parses the full body with Gson.
                    IsCertificationBean bean = JSON.parseObject(data, IsCertificationBean.class);
                    if (bean.getState()==1) {
                        ToastUtil.showShortToast("已实名认证");
                    } else if (bean.getState() == 3) {
                        ToastUtil.showShortToast(getString(R.string.state_apply));
                    } else if (bean.getState() == 0) {
                        Intent intent = new Intent(CuckooAccountSecurityActivity.this, CuckooAuthActivity.class);
                        startActivity(intent);
                    } else if (bean.getState() == 2) {
                        // State 2 shows the not-passed message; only the right-hand button reopens
                        // the verification screen, and the left-hand callback does nothing here.
                        new ConfirmDialog(CuckooAccountSecurityActivity.this).setContent(getString(R.string.real_auth_is_not_pass))
                                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickRight() {
                                        Intent intent = new Intent(CuckooAccountSecurityActivity.this, CuckooAuthActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onClickLeft() {

                                    }
                                }).show();
                    }
                }
            }
        });
    }

    /**
     * 解绑dialog
     */
    private void showUnBindDialog(String accountType, String accountNick, String openId) {
        // The dialog reports back through onUnBindAccountListener with an open id, which this
        // activity passes to unBindAccount.
        CuckooUnBindAccountDilog unBindAccountDilog = new CuckooUnBindAccountDilog();
        unBindAccountDilog.setAccountData(accountType, accountNick ,openId);
        unBindAccountDilog.show(getSupportFragmentManager(), "CuckooAccountSecurityActivity");
        unBindAccountDilog.setUnBindAccountListener(this);
    }

    /**
     * 去认证手机
     */
    private void toCertificationPhone(int isNeedUpdatePhone) {
        Intent intent = new Intent(CuckooAccountSecurityActivity.this, CuckooReplacePhoneActivity.class);
        intent.putExtra("phone", tel);
        intent.putExtra("state", 1);
        intent.putExtra("isNeedUpdatePhone", isNeedUpdatePhone);
        startActivity(intent);
    }

    private void clickLoginQQ() {
        // The wait dialog is hidden in all three listener callbacks, so it goes away on
        // completion, error or cancel.
        CuckooDialogHelp.showWaitTextDialog(this, getString(R.string.authing));
        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        // Clears any stored authorization for this platform so the user must authorize again
        // rather than reuse a cached account.
        qqPlatform.removeAccount(true);
        // Requests the authorized user's own profile; the result arrives in onComplete with the
        // ACTION_USER_INFOR action.
        qqPlatform.showUser(null);
        qqPlatform.SSOSetting(false);
        qqPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                CuckooDialogHelp.hideWaitDialog();
                // Only the user-info action is handled; other action codes are ignored, though the
                // wait dialog is still hidden.
                if (action == Platform.ACTION_USER_INFOR) {
                    final PlatformDb platDB = platform.getDb();// 获取平台数据DB
                    final String openId = platDB.getUserId();
                    final String thirdCity = platDB.get("city");
                    final String thirdGender = platDB.get("gender");
                    final String thirdName = platDB.get("nickname");
                    final String thirdImg = platDB.getUserIcon();

                    // The ShareSDK callback is not assumed to be on the main thread, so the bind
                    // request is started via runOnUiThread; 2 is the socialize type sent for QQ.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toBindAccount(CuckooModelUtils.getUserInfoModel().getToken(), 2, openId, thirdName, thirdGender, thirdImg, thirdCity);
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * Same flow as the QQ login but with no wait dialog, and cancel or error leave the screen
     * unchanged.
     */
    private void clickLoginWechat() {
        Platform qqWechat = ShareSDK.getPlatform(Wechat.NAME);
        qqWechat.removeAccount(true);
        qqWechat.showUser(null);
        qqWechat.SSOSetting(false);
        qqWechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    final String openId = platDB.getUserId();
                    final String thirdCity = platDB.get("city");
                    final String thirdGender = platDB.get("gender");
                    final String thirdName = platDB.get("nickname");
                    final String thirdImg = platDB.getUserIcon();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // WeChat accounts are sent with socialize type 1.
                            toBindAccount(CuckooModelUtils.getUserInfoModel().getToken(), 1, openId, thirdName, thirdGender, thirdImg, thirdCity);
                        }
                    });
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }
        });
    }


    /**
     * 绑定QQ 微信信息到服务器
     */
    private void toBindAccount(String vToken, int socialize_type, String openid, String nickname, String sex, String head_icon, String address) {
        // Sends the third-party profile with the user's token; on a result that
        // getSimpleCheckResult accepts, reloads the link state so the row shows the new nickname.
        CuckooApiUtils.toBindQQOrWechat(vToken, socialize_type, openid, nickname, sex, head_icon, address, new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                boolean isSuccess = apiResultUtils.getSimpleCheckResult(response.body());
                if (isSuccess) {
                    getBindAccountInfo();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 解绑QQ 微信信息到服务器
     */
    private void unBindAccount(String openId) {
        // On success the link state is reloaded, which turns the row back to '点击绑定' once the
        // server no longer reports a name for it.
        CuckooApiUtils.unBindQQOrWechat(CuckooModelUtils.getUserInfoModel().getToken(), openId, new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                boolean isSuccess = apiResultUtils.getSimpleCheckResult(response.body());
                if (isSuccess) {
                    getBindAccountInfo();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取是否绑定了QQ 微信信息
     */
    private void getBindAccountInfo() {
        CuckooApiUtils.getBindQQOrWechatInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                // getResult is used only as a null check; the full body is then parsed into
                // AccountBindInfoBean and its data part kept.
                String dataJson = apiResultUtils.getResult(response.body());
                if (dataJson != null) {
                    AccountBindInfoBean bean = new Gson().fromJson(response.body(), AccountBindInfoBean.class);
                    data = bean.getData();
                    // An empty or null name writes the '点击绑定' label that onClick treats as not
                    // linked; both the qq_name and wechat_name objects must be present in the
                    // response.
                    if (!TextUtils.isEmpty(data.getQq_name().getName())) {
                        qqNameTV.setText(data.getQq_name().getName());
                    } else {
                        qqNameTV.setText("点击绑定");
                    }
                    if (!TextUtils.isEmpty(data.getWechat_name().getName())) {
                        wechatNameTV.setText(data.getWechat_name().getName());
                    } else {
                        wechatNameTV.setText("点击绑定");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Callback from CuckooUnBindAccountDilog; forwards the open id straight to the unlink request.
     */
    @Override
    public void onUnBindAccountListener(String openId) {
        unBindAccount(openId);
    }
}
