/*
 * Shows search results for a keyword in three swipeable tabs, live, video and user, each backed by
 * its own fragment. initView reads the keyword from the "key" intent extra and fills the search
 * widget with it. It then builds the fragments and their titles in the same order, hands both to a
 * pager adapter, and wires a MagicIndicator tab strip to the pager. When the user searches again
 * through the widget, onSearch pushes the new keyword into all three existing fragments instead of
 * rebuilding the pages. The back arrow and the cancel text both close the screen.
 */
package com.torvavex.douyin.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooViewPageAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.search.fragment.DiscoverLiveSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverUserSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverVideoSearchFragment;
import com.torvavex.douyin.search.view.DiscoverMainSearchWidget;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @Description: 搜索结果的界面
 */
public class CuckooMainSearchResultActivity extends CuckooBaseActivity implements View.OnLayoutChangeListener, DiscoverMainSearchWidget.CustomSearchListener {
    /**
     * View fields are package-private because CuckooMainSearchResultActivity_ViewBinding fills
     * them. They are usable only after binding and are null again after unbind.
     */
    ImageView ivGoback;
    DiscoverMainSearchWidget searchView;
    TextView cancel;
    MagicIndicator tabPageIndicator;
    /**
     * viewpager
     */
    QMUIViewPager mviewpager;

    private CuckooViewPageAdapter mFragAdapter;

    private List<Fragment> mFragments;
    private List<String> mTitles;
    /**
     * Set to a third of the screen height in initView; a 1920 px tall display gives 640 px.
     */
    private int keyHeight = 0;
    private int screenHeight = 0;
    /**
     * Current keyword. It starts as the "key" extra and is replaced on every onSearch call, even
     * one that is rejected for empty input.
     */
    private String skey = "";
    /**
     * 用于记录从搜索首页过来后，打开了哪个页面
     */
    private int curPager = 0;

    LinearLayout rootLayout;
    /**
     * Kept as typed references alongside mFragments so onSearch can call setKeyWord on each
     * fragment directly.
     */
    private DiscoverVideoSearchFragment videoFragment;
    private DiscoverUserSearchFragment userFragment;
    private DiscoverLiveSearchFragment liveFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_search_result;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // Must run before the fragments are created below, because each newInstance call receives
        // skey.
        skey = getIntent().getStringExtra("key");
        searchView.setCustomSearchListener(this);
        searchView.setKeyInput(skey);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        findViewById(R.id.root_layout).addOnLayoutChangeListener(this);
        // The fragment list and the title list are index-aligned: 0 is live, 1 is video, 2 is
        // user. getTitleWeight depends on that order.
        mFragments = new ArrayList<>();
        liveFragment = DiscoverLiveSearchFragment.newInstance(skey);
        mFragments.add(liveFragment);
        videoFragment = DiscoverVideoSearchFragment.newInstance(skey);
        mFragments.add(videoFragment);
        userFragment = DiscoverUserSearchFragment.newInstance(skey);
        mFragments.add(userFragment);
        mTitles = new ArrayList<>();
        mTitles.add("直播");
        mTitles.add(getString(R.string.tab_video));
        mTitles.add(getString(R.string.tab_user));
        mFragAdapter = new CuckooViewPageAdapter(getSupportFragmentManager(), mFragments);
        mFragAdapter.setListTitle(mTitles);
        mviewpager.setAdapter(mFragAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of failing.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.GRAY);
                pagerTitleView.setSelectedColor(Color.BLACK);
                pagerTitleView.setText(mTitles.get(index).toString());
                pagerTitleView.setTextSize(UIUtil.dip2px(CuckooMainSearchResultActivity.this, 8));
                // Clicking a title switches the pager and records the index in curPager. This is
                // the only place curPager changes, so swiping between pages leaves it unchanged.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mviewpager.setCurrentItem(index);
                        setCurPager(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // A zero line height makes the underline invisible, so title colour and scale are
                // the only mark of the selected tab.
                linePagerIndicator.setLineHeight(0);
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Weights follow the title order: live gets 6.0, video 1.2, and user or any later
                // index 1.0.
                if (index == 0) {
                    return 6.0f;
                } else if (index == 1) {
                    return 1.2f;
                }
                return 1.0f;
            }
        });
        tabPageIndicator.setNavigator(commonNavigator);
        // Binding makes the tab strip follow pager scrolling and page selection.
        ViewPagerHelper.bind(tabPageIndicator, mviewpager);
        // Page 0 (live) is shown first. The offscreen limit of 3 that follows covers every page,
        // so none of the three fragments is released when it scrolls out of view.
        mviewpager.setCurrentItem(0);
        //设置默认显示第一个界面
        mviewpager.setOffscreenPageLimit(3);
        ivGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooMainSearchResultActivity.this.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooMainSearchResultActivity.this.finish();
            }
        });
    }

    public void setPage(int i) {

    }

    public int getCurPager() {
        return curPager;
    }

    public void setCurPager(int curPager) {
        this.curPager = curPager;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }


    /**
     * Called by the search widget. Emptiness is judged on searchView.getInputKey(): if that is
     * empty, only a toast is shown. Otherwise the widget text is refreshed and the keyword goes to
     * the video, live and user fragments without recreating them.
     */
    @Override
    public void onSearch(String key) {
        skey = key;
        if (TextUtils.isEmpty(searchView.getInputKey())) {
            ToastUtil.showShortToast(getString(R.string.keyword_can_not_empty));

        } else {
            searchView.setKeyInput(skey);
            videoFragment.setKeyWord(skey);
            liveFragment.setKeyWord(skey);
            userFragment.setKeyWord(skey);
        }
    }

    @Override
    public void onInputChange() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    /**
     * Joins the entries with "#" between them and none at the end. For example, ["a","b","c"]
     * gives "a#b#c" and a one-entry list gives just that entry. A null or empty list gives an
     * empty string.
     */
    public String getSearchRecordString(List<String> searchRecordList) {
        String recordString = "";
        if (searchRecordList != null) {
            for (int i = 0; i < searchRecordList.size(); i++) {
                if (i == searchRecordList.size() - 1) {
                    recordString += searchRecordList.get(i);
                } else {
                    recordString += searchRecordList.get(i) + "#";
                }
            }
        }
        return recordString;
    }
}
