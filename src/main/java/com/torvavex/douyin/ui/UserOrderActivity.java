/*
 * Shows the user's shop orders as six swipeable pages, each a ShopOrderFragment with its own
 * status code. A QMUI tab bar above the pages is labelled all, awaiting payment, awaiting
 * shipment, awaiting receipt, completed and returns/refunds. Tabs and pages are linked only by
 * position, so the fragment list and the tabs added afterwards must keep the same count and order.
 * The top-bar back view closes the screen.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.ShopOrderFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends CuckooBaseActivity {


    QMUITabSegment mainTabSegment;
    ViewPager mviewpager;
    /**
     * This starting list is replaced in initView before any fragment is added.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    TextView title;
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        title.setText("我的订单");
        mFragments = new ArrayList<>();
        // Each code is passed to setType unchanged. The n-th fragment here pairs with the n-th tab
        // added below.
        mFragments.add(new ShopOrderFragment().setType(22,false));
        mFragments.add(new ShopOrderFragment().setType(0,false));
        mFragments.add(new ShopOrderFragment().setType(1,false));
        mFragments.add(new ShopOrderFragment().setType(2,false));
        mFragments.add(new ShopOrderFragment().setType(3,false));
        mFragments.add(new ShopOrderFragment().setType(11,false));
        // The adapter shows the fragments in list order, which must line up with the tab order.
        mviewpager.setAdapter(new FragAdapter(getSupportFragmentManager(), mFragments));

        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.tab_select_pick));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_333333));
        // With false, the segment does not create tabs from the adapter's page titles, so the tabs
        // are added one by one below.
        mainTabSegment.setupWithViewPager(mviewpager, false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "全部", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待付款", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待发货", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待收货", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已完成", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "退货/款", true, true));
        // Starts on the first tab, the all-orders page.
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);
        // All three callbacks are empty, so page changes cause nothing here beyond what the tab
        // segment already does.
        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutId() {
        // The layout is shared by name with the shop order screen.
        return R.layout.activity_shop_order;
    }


    /**
     * Takes no view argument, because its binding calls it only from the back view.
     */
    public void onViewClicked() {
        finish();
    }
}
