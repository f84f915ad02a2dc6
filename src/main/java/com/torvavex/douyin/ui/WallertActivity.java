/*
 * Shows the user's wallet: coin balance, withdrawable income and whether a payout account is
 * bound. The data is fetched with the user token in initData, which onResume also calls, so the
 * figures reload whenever the screen comes back to the front. Taps arrive through onClick and open
 * recharge, withdraw or binding screens, and withdraw is allowed only after data has loaded and a
 * payment method is bound.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.WallertInfoBean;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

//我的 - 点击钱包
public class WallertActivity extends CuckooBaseActivity {

    TextView userCoinTv;
    TextView withDrawCoinTv;
    TextView bindAliPayTv;
    private Intent intent;

    /**
     * Stays null until the first successful fetch; onClick depends on this to block withdraw
     * before data arrives.
     */
    private WallertInfoBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallert;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        CuckooApiUtils.getWallertData(uToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<Object> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                Object result = cuckooApiResultUtils.getResult(response.body());
                // Only when getResult returns non-null is the body parsed a second time into
                // WallertInfoBean to fill the views.
                if (result != null) {
                    WallertInfoBean parseObject = JSON.parseObject(response.body(), WallertInfoBean.class);
                    data = parseObject.getData();
                    userCoinTv.setText("" + data.getCoin());
                    withDrawCoinTv.setText("可提现金额 \u00a5" + data.getIncome());
                    // An is_pay of "1" hides the bind entry; any other value, including a missing
                    // one, shows it.
                    if ("1".equals(data.getIs_pay())) {
                        bindAliPayTv.setVisibility(View.GONE);
                    } else {
                        bindAliPayTv.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.wallert_rechange_tv:
                intent = new Intent(WallertActivity.this, CuckooRechangeActivity.class);
                startActivity(intent);
                break;
            case R.id.wallert_withdraw_tv:

                // wallet data not loaded yet
                if (data == null) {
                    return;
                }

                // Only "0" blocks withdraw, so a value such as "2" shows the bind entry yet still
                // lets the user open WithDrawActivity with the loaded data.
                if ("0".equals(data.getIs_pay())) {
                    ToastUtil.showShortToast("请先绑定支付方式");
                    return;
                }

                intent = new Intent(WallertActivity.this, WithDrawActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                break;
            case R.id.wallert_bind_alipay_tv:
                intent = new Intent(WallertActivity.this, BindAliPayActivity.class);
                startActivity(intent);
                break;
        }


    }

    /**
     * Reloading here updates the figures after returning from recharge, withdraw or binding
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
