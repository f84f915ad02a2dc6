/*
 * A menu screen with its top bar hidden. Its rows open the shop goods, orders and info-editing
 * screens, its back icon closes it, and start() launches it from any Context.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

public class MyShopMenuActivity extends CuckooBaseActivity {


    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Each row id maps to one start() call on the target screen; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_shop_good_manager:
                ShopGoodActivity.start(this);
                break;
            case R.id.ll_my_shop_order_manager:
                ShopOrderActivity.start(this);
                break;
            case R.id.ll_my_shop_info:
                ShopInfoEditActivity.start(this);
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    /**
     * Takes a Context so any screen can open the menu; no extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyShopMenuActivity.class));
    }
}
