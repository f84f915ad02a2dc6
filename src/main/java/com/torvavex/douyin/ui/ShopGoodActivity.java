/*
 * Shows the shop's goods in four tabbed pages, each a MyShopGoodListFragment built with its own
 * status value, and lets the user search by keyword within the visible page. initView creates the
 * fragments, hands them to the ViewPager and links the tab segment. A search, from either the
 * keyboard's search action or the search button, sets the keyword on the fragment at the pager's
 * current index and makes it fetch again. onViewClicked also handles going back and opening the
 * add-good screen.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.MyShopGoodListFragment;
import com.torvavex.douyin.utils.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodActivity extends CuckooBaseActivity {
    QMUITabSegment mainTabSegment;
    ViewPager mviewpager;
    EditText etKeyWord;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Handles the soft keyboard's search action. Unlike the search button, it does not check for
     * an empty keyword, so an empty string is passed to the fragment.
     */
    private TextView.OnEditorActionListener EnterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // The cast holds because every entry in mFragments is a MyShopGoodListFragment,
                // and getCurrentItem runs 0 to 3, matching the list index.
                MyShopGoodListFragment fragment=(MyShopGoodListFragment) mFragments.get(mviewpager.getCurrentItem());
                fragment.setKey(etKeyWord.getText().toString());
                fragment.fetchData();
            }
            // Returns false so the event is not reported as consumed.
            return false;
        }

    };

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // Order matters: indexes 0 to 3 get statuses 0, 11, 22 and 2, and the tabs added below in
        // the same order label them.
        mFragments = new ArrayList<>();
        mFragments.add(new MyShopGoodListFragment().setStatus(0));
        mFragments.add(new MyShopGoodListFragment().setStatus(11));
        mFragments.add(new MyShopGoodListFragment().setStatus(22));
        mFragments.add(new MyShopGoodListFragment().setStatus(2));
        mviewpager.setAdapter(new FragAdapter(getSupportFragmentManager(), mFragments));

        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.tab_select_pick));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_333333));
        // false keeps the adapter from supplying tab titles, so the four tabs added next supply
        // them, and their order must match the fragment list.
        mainTabSegment.setupWithViewPager(mviewpager, false);
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "全部", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "售卖中", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已下架", true, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, "已售空", true, true));
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);

        etKeyWord.setOnEditorActionListener(EnterListenter);

        // With a limit of 1 the pager keeps only the pages next to the current one alive. Pages
        // further away may be torn down and rebuilt when revisited.
        mviewpager.setOffscreenPageLimit(1);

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

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_good;
    }

    public static void start(Context c) {
        Intent intent = new Intent(c, ShopGoodActivity.class);
        c.startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

            case R.id.add_good:
                ShopAddGoodActivity.start(this, true, "0", false);
                break;
            case  R.id.tv_search:
                // Only an exactly empty keyword is rejected. The search then targets just the page
                // currently shown.
                if ("".equals(etKeyWord.getText().toString())) {
                    ToastUtil.showLongToast("请输入商品名称");
                    return;
                }
                MyShopGoodListFragment fragment=(MyShopGoodListFragment) mFragments.get(mviewpager.getCurrentItem());
                fragment.setKey(etKeyWord.getText().toString());
                fragment.fetchData();
                break;
        }
    }
}
