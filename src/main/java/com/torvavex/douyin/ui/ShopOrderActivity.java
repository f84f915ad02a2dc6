/*
 * Shows the shop's orders as six tabs over a ViewPager, where each page is a ShopOrderFragment
 * configured through setType. The tab segment is linked to the pager without adapter titles, and
 * the six labels are added by hand in the same order as the fragment list, so tab i shows fragment
 * i. The back button, bound in the view binding, finishes the activity.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.ShopOrderFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderActivity extends CuckooBaseActivity {

    QMUITabSegment mainTabSegment;
    ViewPager mviewpager;
    /**
     * The initial list is replaced by a new one in initView.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        mFragments = new ArrayList<>();
        // The first setType argument pairs with the tab label at the same position; the second is
        // true for every page.
        mFragments.add(new ShopOrderFragment().setType(22, true));
        mFragments.add(new ShopOrderFragment().setType(0, true));
        mFragments.add(new ShopOrderFragment().setType(1, true));
        mFragments.add(new ShopOrderFragment().setType(2, true));
        mFragments.add(new ShopOrderFragment().setType(3, true));
        mFragments.add(new ShopOrderFragment().setType(11, true));

        // The adapter is given this list, so the order of the adds above fixes the page order.
        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(), mFragments);
        mviewpager.setAdapter(fragAdapter);

        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.tab_select_pick));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_333333));
        // false means tab titles are not taken from the adapter; the addTab calls below supply
        // them.
        mainTabSegment.setupWithViewPager(mviewpager, false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "全部", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待付款", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "待发货", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已发货", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已完成", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "退货/款", true, true));

        // Opens on the first tab, the one labelled as all orders.
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);

        // Every callback is empty; tab and page stay in sync through setupWithViewPager, not
        // through this listener.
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
        Intent intent = new Intent(context, ShopOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Called by the back button's listener; it takes no view because only one view is routed here.
     */
    public void onViewClicked() {
        finish();
    }
}
