/*
 * Screen where the user enters an Alipay account name and number and submits them to the server;
 * taps arrive in onClick through the view binding, and a successful bind closes the screen.
 */
package com.torvavex.douyin.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BindAliPayActivity extends CuckooBaseActivity {

    @BindView(R.id.bind_alipay_name_tv)
    EditText aliPayName;
    @BindView(R.id.bind_alipay_num_tv)
    EditText aliPayNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ali_pay;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        // Hides the base class's top bar; this layout supplies its own back control with id
        // iv_top_back, handled in onClick.
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Lets the base class react to the click first, then this switch handles the submit button
        // and the back arrow.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bind_alipay_btn:
                // Both inputs are trimmed, so whitespace-only entries count as empty and show the
                // fill-in-complete-information toast without sending any request.
                String name = aliPayName.getText().toString().trim();
                String num = aliPayNum.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num)) {
                    ToastUtil.showShortToast("请填写完整信息");
                } else {
                    CuckooApiUtils.toBindAliPayInfo(uToken, name, num, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                            // Only a response that getSimpleCheckResult accepts closes the screen;
                            // otherwise the user stays on the form with the input still in place.
                            boolean isSuccess = apiResultUtils.getSimpleCheckResult(response.body());
                            if (isSuccess) {
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
