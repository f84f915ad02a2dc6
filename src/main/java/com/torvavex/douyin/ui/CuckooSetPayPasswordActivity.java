package com.torvavex.douyin.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.BaseModel;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeRegeistPresenter;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Sets (or changes) the pay password: an SMS code sent to the user's bound phone proves the user,
 * then the new password is saved with upd_pay_psd. The screen closes once the server accepts it.
 */
public class CuckooSetPayPasswordActivity extends CuckooBaseActivity {

    private TextView tvSendCode;
    private EditText etCode;
    private EditText etPassword;
    private CountDownUtil time;
    private String tel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("设置支付密码");
        tel = CuckooModelUtils.getUserInfoModel().getTel();
        ((TextView) findViewById(R.id.tv_phone)).setText(StringUtils.toHidePhone(tel));
        tvSendCode = findViewById(R.id.tv_send_code);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        time = new CountDownUtil(60000, 1000, tvSendCode);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                // The code goes to the bound phone; the presenter only reports a failure.
                new UseCodeRegeistPresenter(null).getSendPayPasswordCode(CuckooModelUtils.getUserInfoModel().getToken(), tel);
                time.start();
                break;
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showShortToast("请先填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.showShortToast("请输入支付密码");
                    return;
                }
                savePayPassword();
                break;
        }
    }

    private void savePayPassword() {
        CuckooApiUtils.changePayPassword(CuckooModelUtils.getUserInfoModel().getToken(), tel,
                etPassword.getText().toString(), etCode.getText().toString(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                            ToastUtil.showShortToast("设置成功");
                            finish();
                        } else {
                            ToastUtil.showShortToast(JSON.parseObject(response.body(), BaseModel.class).getMsg());
                        }
                    }
                });
    }
}
