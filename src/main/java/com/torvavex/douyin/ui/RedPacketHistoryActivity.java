/*
 * Shows two pages of web content, for sent and received red packets, in a swipeable pager whose
 * URLs come from the app's init data. initView hides the base top bar, makes the back icon finish
 * the activity, and builds the pager. The tab strip is first generated from the adapter and its
 * texts are copied. Then every tab is replaced by one using the main_tab layout, so the selected
 * tab can be drawn larger and darker. The bound view fields must be set before initView runs.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CuckooWebViewFragment;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class RedPacketHistoryActivity extends CuckooBaseActivity {
    /**
     * Page order in fragmentList must match titleList: index 0 is the sent-packets page and index
     * 1 the received one.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragAdapter mFragAdapter;

    QMUIViewPager viewPager;
    CustomTabLayout tabs;
    ImageView ivTopBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_history;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTopBarAndViewPager();
    }

    private void initTopBarAndViewPager() {
        // Both lists are cleared first, so a repeated call rebuilds two pages instead of appending
        // duplicates.
        fragmentList.clear();
        fragmentList.add(CuckooWebViewFragment.newInstance(true, CuckooApplication.getInitBean().getVue_url().getSend_red_packet_url()));
        fragmentList.add(CuckooWebViewFragment.newInstance(true, CuckooApplication.getInitBean().getVue_url().getRed_packet_url()));
        titleList.clear();
        titleList.add("发红包");
        titleList.add("收红包");
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        mFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(mFragAdapter);
        tabs.setupWithViewPager(viewPager);
        // setupWithViewPager made one plain tab per page. Their texts are kept here (two entries
        // for the two pages), and those tabs are then removed so custom views can take their
        // place.
        List<String> mTitle = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            mTitle.add(tabs.getTabAt(i).getText().toString());
        }
        tabs.removeAllTabs();
        // The listener restyles tabs as the selection moves: 18sp dark text for the selected tab,
        // 16sp grey for the others, with the line view hidden in both. Any exception, such as from
        // a tab without a custom view, is swallowed, so a failed restyle leaves the tab as it was.
        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.color_333333));
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.color_999999));
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // 去掉, 原生指示符
        tabs.setSelectedTabIndicatorHeight(0);
        // Tab 0 is styled as selected up front because the pager starts on page 0, matching what
        // the listener would set.
        for (int i = 0; i < mTitle.size(); i++) {
            CustomTabLayout.Tab tab = tabs.newTab();
            View view1 = LayoutInflater.from(tabs.getContext()).inflate(R.layout.main_tab, null);
            TextView title = view1.findViewById(R.id.title);
            View line = view1.findViewById(R.id.line);
            line.setVisibility(View.GONE);
            title.setTextColor(getResources().getColor(i == 0 ? R.color.color_333333 : R.color.color_999999));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 18 : 16);
            title.setText(mTitle.get(i));
            tab.setCustomView(view1);
            tabs.addTab(tab);
        }
        // A limit of 2 covers both pages, so neither web view page is dropped when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Needs no extras, since the pages read their URLs from init data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RedPacketHistoryActivity.class);
        context.startActivity(intent);
    }
}
