package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.VipMainBean;
import com.torvavex.douyin.dialog.CuckooPayDialogFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Buys VIP with coins: shows the price, and the buy button places a VIP order (pay_vip, whose data
 * carries the order number "payno") that CuckooPayDialogFragment then pays with the pay password.
 */
public class CuckooVipBuyActivity extends CuckooBaseActivity {

    private TextView tvVipPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_buy;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("开通会员");
        tvVipPrice = findViewById(R.id.tv_vip_price);
        findViewById(R.id.tv_buy).setOnClickListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        CuckooApiUtils.requestVipData(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    tvVipPrice.setText(VipMainBean.objectFromData(result).getVip_money());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_buy) {
            CuckooApiUtils.get_pay_vip(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = new CuckooApiResultUtils<String>().getResult(response.body());
                    if (result != null) {
                        String payno = JSON.parseObject(result).getString("payno");
                        new CuckooPayDialogFragment(payno).show(getSupportFragmentManager(), "CuckooPayDialogFragment");
                    }
                }
            });
        }
    }
}
