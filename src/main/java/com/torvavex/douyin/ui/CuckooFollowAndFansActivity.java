/*
 * Shows a user's follow and fan lists as two pager pages under custom tabs whose titles carry the
 * counts. initView reads uid and isFans from the intent, builds the fragments and tabs, and opens
 * the fan page when isFans is set. onResume fetches the user's profile to fill the title and both
 * counts. A FollowNumChangeEvent adjusts the stored follow count in place when the viewed user is
 * the logged-in one. The start helper sets the extras that initView reads.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.FollowNumChangeEvent;
import com.torvavex.douyin.fragment.UserFollowAndFansFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooFollowAndFansActivity extends CuckooBaseActivity {

    ImageView ivTopBack;
    CustomTabLayout tabs;
    QMUIViewPager viewPager;
    TextView tv_title;

    private FragAdapter mFragAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Chooses the page opened first: page 1 when true, page 0 otherwise.
     */
    private boolean isFans;
    private String uid;
    /**
     * Set after the first profile request so that later resumes skip it for other users.
     */
    private boolean isInited=false;
    /**
     * Profile loaded by requestGetData; it is null until that succeeds, which the event handler
     * checks.
     */
    private UserCenterInfoBean userInfo;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // uid is read without a check; onResume and the event handler call equals on it.
        uid = getIntent().getStringExtra("uid");
        isFans = getIntent().getBooleanExtra("isFans", false);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initTopBarAndViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow_layout;
    }


    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化上方的title栏和viewpager
     */
    private void initTopBarAndViewPager() {
        //构造ViewPager的fragment
        fragmentList.clear();
        // Page order matches the title order below: index 0 is follows, index 1 is fans.
        fragmentList.add(UserFollowAndFansFragment.newInstance(uid, 0));
        fragmentList.add(UserFollowAndFansFragment.newInstance(uid, 1));

        //标题
        titleList.clear();
        // Placeholder counts, replaced once requestGetData succeeds.
        titleList.add("关注 0");
        titleList.add("粉丝 0");

        //构建ViewPager的适配器
        mFragAdapter = new FragAdapter(this.getSupportFragmentManager(), fragmentList);
        mFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(mFragAdapter);

        //tab和viewpager的联动
        tabs.setupWithViewPager(viewPager);
        //保存原有tab标题
        List<String> txts = new ArrayList<>();
        // The tab texts that setupWithViewPager produced are saved before removeAllTabs so the
        // custom tabs can reuse them.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            txts.add(tabs.getTabAt(i).getText().toString());
        }

        //移除原有tab
        tabs.removeAllTabs();
        // Registered before the custom tabs are added. The selected tab shows its line and turns
        // red, and the unselected one hides the line and turns dark grey. Exceptions, such as from
        // a tab without the custom view, are ignored.
        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#E6361C"));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#333333"));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });

        // Hides the built-in indicator; the line view in each custom tab stands in for it.
        tabs.setSelectedTabIndicatorHeight(0);
        //重新添加自定义tab
        for (int i = 0; i < txts.size(); i++) {
            CustomTabLayout.Tab tab = tabs.newTab();
            View customView = LayoutInflater.from(tabs.getContext()).inflate(R.layout.main_tab, null);
            TextView text = customView.findViewById(R.id.title);
            // Only the first tab starts with its line shown, matching page 0 being current before
            // setCurrentItem below.
            customView.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            text.setText(txts.get(i));
            tab.setCustomView(customView);
            tabs.addTab(tab);
        }

        // A limit of 2 keeps both pages alive when switching.
        viewPager.setOffscreenPageLimit(2);
        if (isFans) {
            viewPager.setCurrentItem(1, true);
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    public void requestGetData() {
        CuckooDialogHelp.showWaitDialog(this);
        // The wait dialog is hidden in both callbacks. On success the nickname goes to the title
        // and the counts go into each tab's custom title view, which exists only because the tabs
        // were rebuilt with main_tab. A null result closes the screen.
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    userInfo= JSON.parseObject(result,UserCenterInfoBean.class);
                    tv_title.setText(userInfo.getNickname());
                    ((TextView)(tabs.getTabAt(0).getCustomView().findViewById(R.id.title))).setText("关注 " + userInfo.getFollow_count());
                    ((TextView)tabs.getTabAt(1).getCustomView().findViewById(R.id.title)).setText("粉丝 " + userInfo.getFans_count());
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The logged-in user's own counts are refetched on every resume, another user's only on
        // the first. Example: when viewing someone else, the first onResume requests and sets
        // isInited, and later resumes skip the request.
        if (uid.equals(CuckooModelUtils.getUserInfoModel().getUid())||!isInited){
            requestGetData();
            isInited=true;
        }
    }

    public static void start(Context context, String uid, boolean isFans) {
        Intent intent = new Intent(context, CuckooFollowAndFansActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("isFans", isFans);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowNumChangeEvent event) {
        // Counts change only on the logged-in user's own page and only once a profile has loaded.
        if (!uid.equals(CuckooModelUtils.getUserInfoModel().getUid()) || userInfo == null){
            return;
        }
        // The count is stored as a string, so it is parsed, stepped and written back. Example:
        // "12" becomes "13" when isPlus is true and "11" otherwise.
        if (event.isPlus()) {
            int num = Integer.parseInt(userInfo.getFollow_count());
            userInfo.setFollow_count(String.valueOf(num + 1));
            ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).setText("关注 " + userInfo.getFollow_count());
        } else {
            int num = Integer.parseInt(userInfo.getFollow_count());
            userInfo.setFollow_count(String.valueOf(num - 1));
            ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).setText("关注 " + userInfo.getFollow_count());
        }
    }
}
