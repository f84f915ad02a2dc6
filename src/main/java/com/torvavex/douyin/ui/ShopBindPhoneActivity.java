/*
 * Lets the user enter a phone number, request a verification code for it, and submit the number
 * with the code to bind it to the logged-in account. onClick dispatches by view id. The send-code
 * branch posts the number and, on success, starts a countdown on the send-code text view. The
 * confirm branches check both fields and call bindPhone, which closes the screen when the server
 * response passes the simple check. onDestroy cancels the countdown.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ShopBindPhoneActivity extends CuckooBaseActivity {

    /**
     * The three view fields are filled by the generated binding, not in this class.
     */
    EditText replacePhoneNumEt;
    EditText replacePhoneCodeEt;
    TextView replacePhoneSendCodeTv;

    private CountDownUtil time;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // 60*1000L ms total with a 1000 ms tick gives 60 ticks. The countdown is created here but
        // starts only once a code request succeeds.
        time=new CountDownUtil(60*1000L,1000L,replacePhoneSendCodeTv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_bind_phone;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.replace_phone_send_code_tv: {
                // An empty number stops the request with a prompt to enter the phone number first.
                // Whitespace-only input is not empty to TextUtils.isEmpty, so it is sent.
                if (TextUtils.isEmpty(replacePhoneNumEt.getText().toString())) {
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("tel", replacePhoneNumEt.getText().toString());
                OkGoUtils.postByJson("https://app-server.example/api/login/send_code", this, params, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
                    @Override
                    public void onReqSuccess(GetSendCodeModel result) {
                        time.start();
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtil.showLongToast(errorMsg);
                    }
                });

                break;

            }
            // Both ids share one path. The phone check runs before the code check, so when both
            // fields are empty only the phone prompt appears.
            case R.id.btn_ok:
            case R.id.replace_phone_btn:
                if(TextUtils.isEmpty(replacePhoneNumEt.getText().toString())){
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }

                if(TextUtils.isEmpty(replacePhoneCodeEt.getText().toString())){
                    ToastUtil.showShortToast("请先填写验证码");
                    return;
                }

                bindPhone();

                break;
            case R.id.top_bar_back_iv:
                finish();
                break;
        }
    }

    private void bindPhone(){
        // Sends the stored user token with the entered number and code; the token is read from
        // CuckooModelUtils at click time.
        CuckooApiUtils.bindPhone(CuckooModelUtils.getUserInfoModel().getToken(),replacePhoneNumEt.getText().toString(),
                replacePhoneCodeEt.getText().toString(),new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("bindPhone",response.body());
                        // The screen closes only when getSimpleCheckResult accepts the body;
                        // otherwise it stays open with the entries intact.
                        if(new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showShortToast("绑定失败，请重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking and updating the text view once the activity
        // is destroyed. The null check covers destruction before initView created it.
        if (time != null) {
            time.cancel();
        }
    }

    public static void start(Context c) {
        Intent intent = new Intent(c, ShopBindPhoneActivity.class);
        c.startActivity(intent);
    }
}
