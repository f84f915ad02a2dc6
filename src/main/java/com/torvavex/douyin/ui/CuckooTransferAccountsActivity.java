/*
 * Runs the transfer screen. On start it fetches and shows the user's transferable amount and the
 * transfer cap. The submit button checks that amount, payee phone and pay password are all filled,
 * then sends them with the user's token. A submission answered with status 200 closes the screen;
 * any other status shows the server's message. The built-in top bar is hidden, and a back icon in
 * the layout finishes the activity instead.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVipPaySelectAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.BindUptBankBean;
import com.torvavex.douyin.bean.TransferBackData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooTransferAccountsActivity extends CuckooBaseActivity {

    EditText etNum;
    EditText etPhoneNum;
    EditText etPassword;
    TextView tvTransferAccounts;
    TextView tvUseNum;
    TextView tvTips;
    private CuckooVipPaySelectAdapter adapter;
    private List<String> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_transfer_accounts;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The back icon is looked up directly because the binding class fills no field for it.
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTransferAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The checks run in the order amount, phone, password and stop at the first
                    // empty one, so only one toast shows. Text made only of spaces is not empty
                    // and passes.
                    if (TextUtils.isEmpty(etNum.getText().toString())) {
                        ToastUtil.showShortToast(getString(R.string.transfer_num_can_not_empty));
                    } else if (TextUtils.isEmpty(etPhoneNum.getText().toString())){
                        ToastUtil.showShortToast(getString(R.string.payee_phone_num_can_not_empty));
                    } else if (TextUtils.isEmpty(etPassword.getText().toString())){
                        ToastUtil.showShortToast(getString(R.string.pay_pass_can_not_empty));
                    }else {
                        add_transfer(etNum.getText().toString(), etPhoneNum.getText().toString(), etPassword.getText().toString());
                    }
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        get_transfer();
    }

    /**
     * num, phone and password are sent exactly as typed, with no trimming.
     */
    private void add_transfer(String num, String phone, String password) {
        CuckooApiUtils.add_transfer(CuckooModelUtils.getUserInfoModel().getToken(), num, phone, password, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unlike get_transfer, the whole body is parsed here so that status and msg at its
                // top level can be read.
                BindUptBankBean bindUptBankBean = JSON.parseObject(response.body(), BindUptBankBean.class);
                // The screen closes only on status 200. Any other status leaves the form as is
                // and shows the server's message.
                if (bindUptBankBean.getStatus() == 200) {
                    ToastUtil.showShortToast(getString(R.string.Successful_transfer_submission));
                    finish();
                } else {
                    ToastUtil.showShortToast(bindUptBankBean.getMsg());
                }
            }

        });
    }

    private void get_transfer() {
        CuckooApiUtils.get_transfer(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                // A null result leaves both text views with their layout text.
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    TransferBackData transferBackData = JSON.parseObject(result, TransferBackData.class);
                    tvUseNum.setText(transferBackData.getIncome());
                    // The tip is built from the string resource, then the cap from the reply, then
                    // a full-width exclamation mark.
                    tvTips.setText(getString(R.string.transfer_hint_msg) + transferBackData.getInternal_transfer_high() + "！");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
