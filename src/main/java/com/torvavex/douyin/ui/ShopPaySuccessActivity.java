/*
 * Shows the paid amount after a successful shop payment, and closes when the back view is tapped.
 * start passes the amount as a string extra in hundredths, which initView parses and formats.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

public class ShopPaySuccessActivity extends CuckooBaseActivity {

    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // The extra must be a decimal integer string, since Integer.parseInt throws on null or any
        // other text. For example, "2500" displays ¥25.00, and 0 or less shows ¥0.00.
        int money = Integer.parseInt(getIntent().getStringExtra("price"));
        tv_price.setText("¥" + (money > 0 ? String.format("%.2f", money / 100.0) : "0.00"));
    }

    @Override
    @OnClick({R.id.top_bar_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_iv: {
                finish();
            }
            break;
        }
    }

    public static void start(Context context, String price) {
        Intent intent = new Intent(context, ShopPaySuccessActivity.class);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_pay_success;
    }

    @Override
    protected void initData() {

    }
}
