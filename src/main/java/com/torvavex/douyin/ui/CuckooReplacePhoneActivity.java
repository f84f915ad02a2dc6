/*
 * Changes or binds the user's phone number in two stages, tracked by state. In stage 1,
 * verification codes go to the current number passed in the intent, and submitting checks the code
 * with the server. If the code is accepted and isNeedUpdatePhone is 0, the screen resets for a new
 * number and moves to stage 2. If isNeedUpdatePhone is 1, it opens the auth screen instead. In
 * stage 2, codes go to the typed number, and submitting binds that number, saves it on the stored
 * user and closes. A 60-second countdown on the send-code label runs after each accepted send.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class CuckooReplacePhoneActivity extends CuckooBaseActivity{

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.replace_phone_tip_ll)
    LinearLayout replacePhoneTipLl;
    @BindView(R.id.replace_phone_num_et)
    EditText replacePhoneNumEt;
    @BindView(R.id.replace_phone_tip_num_tv)
    TextView replacePhoneTipNumTv;
    @BindView(R.id.replace_phone_send_code_tv)
    TextView replacePhoneSendCodeTv;
    @BindView(R.id.replace_phone_code_et)
    EditText replacePhoneCodeEt;

    private CountDownUtil time;
    private String phone;
    /**
     * 1 means the current number is being verified, and 2 means a new number is being entered and
     * bound. The value is read from the intent, with 1 as the default.
     */
    private int state=1;
    private int isNeedUpdatePhone;//是否需要更新手机号
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_replace_phone;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The number field shows a masked copy of the passed phone and is locked. In stage 1 the
        // requests use the unmasked phone field, not the text in the box.
        phone=getIntent().getStringExtra("phone");
        state = getIntent().getIntExtra("state", 1);
        isNeedUpdatePhone = getIntent().getIntExtra("isNeedUpdatePhone", 0);
        // The countdown lasts 60,000 ms and ticks every 1,000 ms, which gives 60 one-second ticks
        // on the send-code label.
        time=new CountDownUtil(60000,1000,replacePhoneSendCodeTv);
        replacePhoneNumEt.setText(StringUtils.toHidePhone(phone));
        replacePhoneNumEt.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so that no further ticks update the label after the screen is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.top_bar_back_iv:
                finish();
                break;
            case R.id.replace_phone_send_code_tv:
                // In stage 1 this box holds the masked number, so this check passes whenever a
                // phone was passed in. In stage 2 it checks the newly typed number.
                if (TextUtils.isEmpty(replacePhoneNumEt.getText().toString()))
                {
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }
                HashMap<String,Object> m=new HashMap<>();
                if(state==1)
                    m.put("tel",phone);
                else
                    m.put("tel",replacePhoneNumEt.getText().toString());
                OkGoUtils.postByJson("https://api.example/api/login/send_code", this, m, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
                    @Override
                    public void onReqSuccess(GetSendCodeModel result) {
                        // The countdown starts only after the server accepts the send request. A
                        // failed send shows the error text and leaves the label tappable.
                        time.start();
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtil.showLongToast(errorMsg);
                    }
                });
                break;
            case R.id.replace_phone_btn:
                if (TextUtils.isEmpty(replacePhoneNumEt.getText().toString()))
                {
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(replacePhoneCodeEt.getText().toString()))
                {
                    ToastUtil.showShortToast("请先填写验证码");
                    return;
                }
                // Submitting in stage 1 only checks the code. Only stage 2 changes the bound
                // number.
                if(state==1)
                    changePhoneUi();
                else
                    bindPhone();
                break;
        }
    }

    private void bindPhone() {
        CuckooApiUtils.bindPhone(CuckooModelUtils.getUserInfoModel().getToken(), replacePhoneNumEt.getText().toString(), replacePhoneCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("bindPhone", response.body());
                boolean result = new CuckooApiResultUtils().getSimpleCheckResult(response.body());
                if (result) {
                    // The screen closes only when the server confirms the binding; otherwise it
                    // stays open. The stored user keeps the new number for the screens that send codes.
                    UserInfoBean userInfo = CuckooModelUtils.getUserInfoModel();
                    userInfo.setTel(replacePhoneNumEt.getText().toString());
                    SaveData.getInstance().saveData(userInfo);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void changePhoneUi() {
        // The code is checked against the original phone field, because that number received it in
        // stage 1.
        CuckooApiUtils.codeIsTrue(CuckooModelUtils.getUserInfoModel().getToken(), phone, replacePhoneCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("codeIsTrue", "" + response.body());
                boolean result = new CuckooApiResultUtils().getSimpleCheckResult(response.body());
                if (result) {
                    if (isNeedUpdatePhone == 0) {
                        time.onFinish();
                        topBarTitle.setText("更换手机号");
                        replacePhoneTipLl.setVisibility(View.VISIBLE);
                        replacePhoneTipNumTv.setText("当前绑定手机号为" + phone);
                        replacePhoneSendCodeTv.setText("获取验证码");
                        replacePhoneCodeEt.setText("");
                        replacePhoneNumEt.setText("");
                        replacePhoneNumEt.setEnabled(true);
                        // A new timer is created for stage 2 on the same label.
                        time = new CountDownUtil(60000, 1000, replacePhoneSendCodeTv);
                        // From here on, sends go to the typed number and submitting calls
                        // bindPhone.
                        state = 2;
                    } else {
                        toIntentActivity();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void toIntentActivity() {
        // Only a value of 1 opens the auth screen and closes this one. Any other non-zero value
        // leaves the screen unchanged after a correct code.
        if (isNeedUpdatePhone == 1) {
            intent = new Intent(CuckooReplacePhoneActivity.this, CuckooAuthActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
