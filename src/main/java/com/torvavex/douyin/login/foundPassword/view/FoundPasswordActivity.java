/*
 * Screen that either recovers a forgotten password or changes the current one, chosen by the
 * boolean extra is_change_pass. The binding class fills its view fields, and every click goes to
 * onClick, which validates the input and hands it to FoundPasswordPresenter. The presenter calls
 * back changePassWordSuccess, which shows a toast and closes the screen. In change mode the phone
 * number comes from the stored user, not the edit box, which only shows a masked copy. A countdown
 * starts with each code request and is cancelled in onDestroy, together with OkGo requests tagged
 * with this activity.
 */
package com.torvavex.douyin.login.foundPassword.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.login.foundPassword.presenter.FoundPasswordPresenter;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils;

public class FoundPasswordActivity extends BaseActivity<FoundPasswordView, FoundPasswordPresenter> 
        implements FoundPasswordView {
    /**
     * Whether the first new-password box shows plain text; it flips on each tap of its eye icon.
     */
    private boolean isOpenEye;
    private boolean isOpenSecondEye;
    EditText mobileEt;
    EditText newPassEdit;//新密码
    EditText newPassConfimEdit;//新密码确认
    EditText sendCodeEdit;//验证码
    Button changePassBtn;//更改密码
    TextView sendCodeBtn;//发送验证码
    ImageView pwdCanSeaIv;//密码是否可见
    ImageView pwdCanSeaSecondIv;//第二次密码是否可见
    TextView tv_title;
    private CountDownUtil time;//倒计时
    private boolean isChangePass;//是否修改密码页面
    /**
     * Full number of the logged-in user in change mode; requests use this rather than the masked
     * text in mobileEt.
     */
    private String phone;
    /**
     * Number sent with the latest request, rebuilt on every click from phone or from mobileEt.
     */
    private String mobile;
    private FoundPasswordPresenter mPresenter;
    @Override
    public FoundPasswordPresenter initPresenter() {
        // Kept so onClick can reach getSendCode and checkSendCodePass.
        mPresenter = new FoundPasswordPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counts down 60000 ms in 1000 ms steps, tied to sendCodeBtn, and is started on each code
        // request.
        time = new CountDownUtil(60000, 1000, sendCodeBtn);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_found_psw_layout;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }


    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        isChangePass = getIntent().getBooleanExtra("is_change_pass",false);
        if (isChangePass){
            tv_title.setText("修改密码");
            phone = CuckooModelUtils.getUserInfoModel().getTel();
            // Numbers of 8 characters or fewer are shown unmasked, which also keeps substring(7)
            // in range. A longer number is masked, e.g. 12345678901 becomes 123****8901.
            if (TextUtils.isEmpty(phone) || phone.length()<=8){
                mobileEt.setText(phone);
            }else{
                //隐藏手机号中间四位
                String phoneContent = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
                mobileEt.setText(phoneContent);
            }
            // The box is made read-only so the user cannot change whose password is being changed.
            mobileEt.setFocusable(false);
            mobileEt.setFocusableInTouchMode(false);
        }else {
            tv_title.setText("找回密码");
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.found_pass_finish:

                finish();
                break;
            case R.id.get_send_code_btn://获取验证码
                // In change mode the box holds only the masked number, so the stored full number
                // is sent instead.
                if (isChangePass){
                    mobile = phone;
                }else{
                    mobile = mobileEt.getText().toString();
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShortToast(getString(R.string.tel_num_empty));
                    return;
                }
                if (!TCUtils.isPhoneNumValid(mobile)) {
                    ToastUtil.showShortToast("手机号不合法");
                    return;
                }
                mPresenter.getSendCode(mobile);
                // The countdown starts as soon as the request is sent, without waiting for the
                // server's reply.
                time.start();
                break;
            case R.id.change_pass_btn://确认修改登录密码
                String verifyCode = sendCodeEdit.getText().toString();
                if (isChangePass){
                    mobile = phone;
                }else{
                    mobile = mobileEt.getText().toString();
                }
                String firstPwd = newPassEdit.getText().toString();//第一次输入
                String secondPwd = newPassConfimEdit.getText().toString();//第二次输入密码
                //检测是否输入了完整的资料
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(firstPwd)|| TextUtils.isEmpty(secondPwd)) {
                    ToastUtil.showShortToast("请完整填写所需要资料");
                    return;
                } else {
                    // The checks run in order: phone format, length of both entries, equality,
                    // then isPasswordValid, each stopping with its own toast. For example, "abc12"
                    // twice stops at the length check, and "abc123" with "abc124" stops at the
                    // mismatch.
                    if (!TCUtils.isPhoneNumValid(mobile)) {
                        ToastUtil.showShortToast("手机号不合法");
                        return;
                    }

                    if (firstPwd.length()<6||secondPwd.length()<6){
                        ToastUtil.showShortToast("密码不能小于6位");
                        return;
                    }

                    if(!firstPwd.equals(secondPwd)){
                        ToastUtil.showShortToast("两次输入密码不一致");
                        return;
                    }

                    if (!TCUtils.isPasswordValid(firstPwd)) {
                        ToastUtil.showShortToast("密码不合法（6~16位字母与数字结合）");
                        return;
                    }

                    // Reached only when every check passes; the result arrives later through
                    // changePassWordSuccess.
                    mPresenter.checkSendCodePass(mobile,verifyCode,firstPwd);
                }
                break;
            case R.id.login_pwd_can_sea_tv://密码是否可见
                // Each tap flips isOpenEye and swaps both the icon and the transformation between
                // plain text and masked dots.
                if (!isOpenEye) {
                    isOpenEye = true;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_sea_iv);
                    //显示明文
                    newPassEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //输入光标移动到最后
                    if (!TextUtils.isEmpty(newPassEdit.getText().toString())){
                        // Setting the selection to the text length puts the caret after the last
                        // character; an empty box is skipped.
                        newPassEdit.setSelection(newPassEdit.getText().toString().length());
                    }

                } else {
                    isOpenEye = false;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_not_sea_iv);
                    //隐藏密码
                    newPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    //输入光标移动到最后
                    if (!TextUtils.isEmpty(newPassEdit.getText().toString())){
                        newPassEdit.setSelection(newPassEdit.getText().toString().length());
                    }
                }
                break;
            case R.id.login_pwd_can_sea_second_tv://第二次密码是否可见
                // Same toggle as above, for the confirmation box with its own flag and icon.
                if (!isOpenSecondEye) {
                    isOpenSecondEye = true;
                    pwdCanSeaSecondIv.setImageResource(R.mipmap.password_cat_sea_iv);
                    //显示明文
                    newPassConfimEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //输入光标移动到最后
                    if (!TextUtils.isEmpty(newPassConfimEdit.getText().toString())){
                        newPassConfimEdit.setSelection(newPassConfimEdit.getText().toString().length());
                    }

                } else {
                    isOpenSecondEye = false;
                    pwdCanSeaSecondIv.setImageResource(R.mipmap.password_cat_not_sea_iv);
                    //隐藏密码
                    newPassConfimEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    //输入光标移动到最后
                    if (!TextUtils.isEmpty(newPassConfimEdit.getText().toString())){
                        newPassConfimEdit.setSelection(newPassConfimEdit.getText().toString().length());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity and stops the countdown. time is
        // null-checked because it is created only in onCreate.
        OkGo.getInstance().cancelTag(this);
        if (time != null) {
            time.cancel();
        }
    }


    @Override
    public void changePassWordSuccess() {
        // Called by the presenter after the returned user is saved; shows a toast and closes the
        // screen.
        ToastUtil.showLongToast(getString(R.string.change_password_success));
        finish();
    }
}
