/*
 * Shows the phone-and-password login screen and starts third-party logins through QQ, WeChat and
 * Weibo, leaving every network request to UsePassLoginPresenter. ButterKnife routes taps to
 * onClick, which checks the input, toggles password visibility, or opens the agreement, recovery
 * and registration screens. The third-party buttons authorize through ShareSDK and pass the
 * returned user id and a login type to the presenter's otherLogin. The presenter reports back
 * through the UseLoginView methods here. Each closes the wait dialog and then shows an error,
 * shows the blocked-account dialog, or sets the IM nickname and replaces this screen with the main
 * one.
 */
package com.torvavex.douyin.login.usePasswordLogin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooForbidLoginDialog;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeRegeistActivity;
import com.torvavex.douyin.login.usePasswordLogin.presenter.UsePassLoginPresenter;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils;

import java.util.HashMap;
import java.util.List;

public class UsePasswordLoginActivity extends BaseActivity<UseLoginView, UsePassLoginPresenter> implements UseLoginView, FriendshipMessageView {
    @BindView(R.id.regeist_rules_one)
    TextView regeistRulesOne;
    @BindView(R.id.regeist_rules_two)
    TextView regeistRulesTwo;
    @BindView(R.id.back_to_code_login)
    ImageView backToCodeLogin;
    @BindView(R.id.login_pwd_can_sea_tv)
    ImageView pwdCanSeaIv;
    @BindView(R.id.found_pass_btn)
    TextView foundPassBtn;
    @BindView(R.id.tel_no_edit)
    EditText telNoEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;

    /**
     * Tracks whether the password is shown as plain text. It flips on each eye tap and chooses the
     * next icon and transformation.
     */
    private boolean isOpenEye;
    /**
     * Kept from initPresenter so that onClick and doPlatLogin can reach the presenter.
     */
    private UsePassLoginPresenter mPresenter;
    /**
     * Shared by both navigation cases. Each tap builds a fresh Intent.
     */
    private Intent intent;
    private String invite_code;  // 邀请码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_pwd_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Makes the status bar translucent and switches it to light mode, so its icons suit a
        // light background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Read once here, and it may be null if the extra is absent. It is passed on to
        // registration and to every third-party login.
        invite_code = getIntent().getStringExtra("invite_code");
    }

    @Override
    protected void initSet() {

    }

    @Override
    public UsePassLoginPresenter initPresenter() {
        mPresenter = new UsePassLoginPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.regeist_rules_one, R.id.regeist_rules_two,R.id.login_pwd_can_sea_tv,
            R.id.found_pass_btn, R.id.login_btn, R.id.iv_qq_login, R.id.iv_wechat_login, R.id.login_to_regeist_tv, R.id.iv_weibo_login})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.regeist_rules_one:
                // The agreement URLs are read at tap time from the application's init bean.
                CuckooWebViewActivity.openH5Activity(this, false, "注册协议", CuckooApplication.getInitBean().getRegistered_agreement_url());
                break;
            case R.id.regeist_rules_two:
                CuckooWebViewActivity.openH5Activity(this, false, "隐私协议", CuckooApplication.getInitBean().getAgreement_url());
                break;
            case R.id.found_pass_btn:
                intent = new Intent(this,FoundPasswordActivity.class);
                intent.putExtra("is_change_pass",false);
                startActivity(intent);
                break;
            case R.id.iv_qq_login:
                clickLoginQQ();
                break;
            case R.id.iv_wechat_login:
                clickLoginWechat();
                break;
            case R.id.iv_weibo_login:
                clickLoginWeibo();
                break;
            case R.id.login_btn:  //手机号密码登录
                // The checks run in this order and stop at the first failure with a toast, before
                // any dialog or request: empty phone, empty password, phone format, then length.
                // For example, a valid phone with the password "abc12" fails only the last check,
                // because its length of 5 is below 6.
                if (TextUtils.isEmpty(telNoEdit.getText().toString())) {
                    ToastUtil.showShortToast("手机号不可为空");
                    return;
                }

                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    ToastUtil.showShortToast("密码不可为空");
                    return;
                }

                if (!TCUtils.isPhoneNumValid(telNoEdit.getText().toString())) {
                    ToastUtil.showShortToast("手机号不合法");
                    return;
                }

                if (passwordEdit.getText().toString().length()<6) {
                    ToastUtil.showShortToast("密码不能小于6位");
                    return;
                }
                // The wait dialog opens before the request. loginFailure, febirdAccount or
                // openMainPage closes it when the presenter reports back.
                CuckooDialogHelp.showWaitTextDialog(this, getString(R.string.logining));
                if (!TimeUtils.isFastClick()) {
                    mPresenter.checkPassword(telNoEdit.getText().toString(),passwordEdit.getText().toString());
                }
                break;
            case R.id.login_pwd_can_sea_tv:
                // Both branches swap the icon and the transformation together, then put the cursor
                // back at the end of any typed text.
                if (!isOpenEye) {
                    isOpenEye = true;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_sea_iv);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                        passwordEdit.setSelection(passwordEdit.getText().toString().length());
                    }
                }else {
                    isOpenEye = false;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_not_sea_iv);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                        passwordEdit.setSelection(passwordEdit.getText().toString().length());
                    }
                }
                break;
            case R.id.login_to_regeist_tv:
                // The invite code read at start is passed on under the key "invite" and may be
                // null.
                intent = new Intent(this,UseCodeRegeistActivity.class).putExtra("invite",invite_code);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void loginFailure(String errorMsg) {
        // Closes the wait dialog because the presenter's checkPassword failure path leaves it
        // open.
        CuckooDialogHelp.hideWaitDialog();
        ToastUtil.showLongToast(errorMsg);
    }

    @Override
    public void openMainPage() {
        CuckooDialogHelp.hideWaitDialog();
        // Pushes the stored user's nickname to the IM profile before leaving. This is why the
        // activity implements FriendshipMessageView, whose two callbacks are left empty.
        FriendshipManagerPresenter managerPresenter = new FriendshipManagerPresenter(this);
        managerPresenter.setMyNick(CuckooModelUtils.getUserInfoModel().getNickname(),null);
        Intent intent = new Intent(this, CuckooMainActivity.class);
        startActivity(intent);
        // finish removes the login screen, so pressing back from the main screen does not return
        // here.
        finish();
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem lastMessage, long count) {

    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {

    }

    @Override
    public void febirdAccount() {
        CuckooDialogHelp.hideWaitDialog();
        CuckooForbidLoginDialog cuckooForbidLoginDialog = new CuckooForbidLoginDialog(this);
        cuckooForbidLoginDialog.show(getSupportFragmentManager(),"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests whose tag is this activity.
        OkGo.getInstance().cancelTag(this);
    }

    private void clickLoginQQ() {
        // Only the QQ flow shows a wait dialog during authorization, and all three of its
        // callbacks close it.
        CuckooDialogHelp.showWaitTextDialog(this, getString(R.string.authing));
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        // Clears the platform's stored account, then showUser(null) requests the current user's
        // profile, whose completion arrives as ACTION_USER_INFOR.
        platform.removeAccount(true);
        platform.showUser(null);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                CuckooDialogHelp.hideWaitDialog();
                // Only the user-info action leads to login, with QQ sent as login type "2". The
                // call moves to the UI thread so the presenter's request and later dialog work
                // start from there.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(platDB.getUserId(), "2");
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    private void clickLoginWechat() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);
        platform.showUser(null);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // WeChat is sent as login type "1". No dialog is shown in this flow, and errors
                // and cancels do nothing.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(platDB.getUserId(), "1");
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
    }

    private void clickLoginWeibo() {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.removeAccount(true);
        platform.showUser(null);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Weibo is also sent as login type "1". Its errors and cancels are only logged
                // with the action code.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(platDB.getUserId(), "1");
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("clickLoginWeibo", "" + i);

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("clickLoginWeibo", "" + i);
            }
        });
    }

    /**
     * Joins the stored invite code to the platform user id and login type. The result comes back
     * through the UseLoginView callbacks.
     */
    private void doPlatLogin(String open_id,String login_type) {
        mPresenter.otherLogin(open_id,invite_code,login_type);
    }
}
