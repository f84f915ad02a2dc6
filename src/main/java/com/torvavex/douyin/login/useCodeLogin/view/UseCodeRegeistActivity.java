/*
 * Runs the phone sign-up screen. It checks the form locally, then asks UseCodeRegeistPresenter for
 * an SMS code or to register, and it is the UseLoginView that the presenter passes on after
 * sign-up. A code request starts a one-minute countdown on the send button at once. A sign-up
 * opens a wait dialog that the presenter's callbacks, openMainPage or loginFailure close. An
 * invite code from the launching intent prefills its field, and other taps toggle password
 * visibility, close the screen or open the agreement pages.
 */
package com.torvavex.douyin.login.useCodeLogin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeRegeistPresenter;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils;

import java.util.List;

public class UseCodeRegeistActivity extends BaseActivity<UseLoginView, UseCodeRegeistPresenter> implements UseLoginView, FriendshipMessageView {
    EditText etInviteCode;
    TextView getSendCodeBtn; //获取验证码按钮
    EditText mobileEt;
    EditText sendCodeEdit;
    EditText passwordEt;
    Button loginBtn;
    ImageView useCodeLoginFinish;
    CheckBox checkBox;
    TextView regeistRulesOne;
    TextView regeistRulesTwo;
    View bg;
    ImageView pwdCanSeaIv;
    /**
     * Presenter kept in its own field by initPresenter so onClick can call the
     * registration-specific methods on it.
     */
    UseCodeRegeistPresenter mPresenter;
    /**
     * Countdown shown on the send-code button; created in initView and cancelled in onDestroy.
     */
    private CountDownUtil time;
    /**
     * False until the eye is first tapped, so the first tap switches the password to clear text.
     */
    private boolean isOpenEye;
    // 邀请码
    private String invite_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up UseCodeRegeistActivity_ViewBinding to fill the view fields and attach the click
        // listeners that route to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_code_login;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 1000 * 60 ms in 1000 ms steps: a one-minute wait counted down a second at a time on
        // getSendCodeBtn.
        time = new CountDownUtil(1000 * 60, 1000, getSendCodeBtn);
        // Read from the "invite" extra; when it is absent the value is null and setText shows an
        // empty field.
        invite_code = getIntent().getStringExtra("invite");
        etInviteCode.setText(invite_code);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped so its ticks no longer reach the button after the screen is
        // gone; the null check covers destruction before initView assigned it.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void initSet() {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_send_code_btn:
                // The phone number must be non-empty and pass TCUtils.isPhoneNumValid before any
                // code is requested.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.tel_num_empty));
                    return;
                }
                if (!TCUtils.isPhoneNumValid(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast("\u624b\u673a\u53f7\u4e0d\u5408\u6cd5");
                    return;
                }
                mPresenter.getSendCode(mobileEt.getText().toString());
                // The countdown begins as soon as the request is queued, not when a reply arrives.
                time.start();
                break;
            case R.id.login_btn: // 注册
                // Checks run in a fixed order and the first failure shows a toast and returns. The
                // order is: agreement box, phone empty, phone format, code empty, password empty,
                // password format, length under 6, invite code empty.
                if (!checkBox.isChecked()) {
                    ToastUtil.showShortToast("\u8bf7\u5148\u52fe\u9009\u540c\u610f\u7528\u6237\u534f\u8bae");
                    return;
                }
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.tel_num_empty));
                    return;
                }
                if (!TCUtils.isPhoneNumValid(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast("\u624b\u673a\u53f7\u4e0d\u5408\u6cd5");
                    return;
                }
                if (TextUtils.isEmpty(sendCodeEdit.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.code_empty));
                    return;
                }

                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    ToastUtil.showShortToast("\u8bf7\u5148\u8f93\u5165\u5bc6\u7801");
                    return;
                }

                if (!TCUtils.isPasswordValid(passwordEt.getText().toString())) {
                    ToastUtil.showShortToast("\u5bc6\u7801\u4e0d\u5408\u6cd5\uff086~16\u4f4d\u5b57\u6bcd\u4e0e\u6570\u5b57\u7ed3\u5408\uff09");
                    return;
                }

                // Rejects any password shorter than 6 characters, e.g. a 5-character entry stops
                // here.
                if (passwordEt.getText().toString().length() < 6) {
                    ToastUtil.showShortToast("\u5bc6\u7801\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d");
                    return;
                }
                // The invite code is required, so an empty field blocks sign-up even when no extra
                // prefilled it.
                if (TextUtils.isEmpty(etInviteCode.getText().toString())) {
                    ToastUtil.showShortToast("\u8bf7\u8f93\u5165\u9080\u8bf7\u7801");
                    return;
                }

                // Opened before the request; the presenter's callbacks, openMainPage and
                // loginFailure are where it is closed.
                CuckooDialogHelp.showWaitTextDialog(this, "\u6ce8\u518c\u4e2d");

                mPresenter.regeistAccount(mobileEt.getText().toString(), sendCodeEdit.getText().toString(), passwordEt.getText().toString(), etInviteCode.getText().toString());
                break;
            case R.id.login_pwd_can_sea_tv:
                // Swaps between the clear-text and masked transformation and the matching icon,
                // then moves the cursor to the end of the text so typing continues after the last
                // character; the move is skipped for an empty field.
                if (!isOpenEye) {
                    isOpenEye = true;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_sea_iv);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(passwordEt.getText().toString())) {
                        passwordEt.setSelection(passwordEt.getText().toString().length());
                    }
                } else {
                    isOpenEye = false;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_not_sea_iv);

                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(passwordEt.getText().toString())) {
                        passwordEt.setSelection(passwordEt.getText().toString().length());
                    }
                }
                break;
            case R.id.use_code_login_finish:
                finish();
                break;
            case R.id.regeist_rules_one: // 跳转注册协议
                // The agreement URL is read from CuckooApplication's init bean at the moment of
                // the tap, not cached here.
                CuckooWebViewActivity.openH5Activity(this, false, "\u6ce8\u518c\u534f\u8bae", CuckooApplication.getInitBean().getRegistered_agreement_url());
                break;
            case R.id.regeist_rules_two: // 跳转隐私协议
                CuckooWebViewActivity.openH5Activity(this, false, "\u9690\u79c1\u534f\u8bae", CuckooApplication.getInitBean().getAgreement_url());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public UseCodeRegeistPresenter initPresenter() {
        // Also stored in mPresenter so onClick has the concrete presenter type rather than the
        // base class's.
        mPresenter = new UseCodeRegeistPresenter(this);
        return mPresenter;
    }

    /**
     * Closes the wait dialog and sets the IM nickname from the saved user model with no callback.
     * It then opens the main screen with isRegeist=true and finishes this one, so back does not
     * return to the sign-up form.
     */
    @Override
    public void openMainPage() {
        CuckooDialogHelp.hideWaitDialog();
        // Constructed with this as its FriendshipMessageView before the static setMyNick call; the
        // instance is not kept.
        new FriendshipManagerPresenter(this);
        // 设置昵称
        FriendshipManagerPresenter.setMyNick(CuckooModelUtils.getUserInfoModel().getNickname(), null);
        Intent intent = new Intent(this, CuckooMainActivity.class);
        intent.putExtra("isRegeist", true);
        startActivity(intent);
        finish();
    }

    /**
     * Closes the wait dialog and shows a generic failure toast; the code argument is not used.
     */
    @Override
    public void loginFailure(String code) {
        CuckooDialogHelp.hideWaitDialog();

        Toast.makeText(this, CuckooStringUtils.getResString(R.string.login_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void febirdAccount() {

    }

    /**
     * FriendshipMessageView callbacks are no-ops on this screen.
     */
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem msg, long unreadCount) {

    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> msg) {

    }
}
