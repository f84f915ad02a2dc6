/*
 * Hosts the home tabs: a pager of four child pages under a scaling title strip, plus message and
 * search buttons. initView registers with EventBus and builds the page and title lists in the same
 * order. It then attaches the adapter and page listener, and initTabBar links the strip and opens
 * page 1. Page 0 needs a login: selecting it without a token opens the password login screen, and
 * onResume moves back to page 1 if the user is still logged out. Each page change records the
 * index in CuckooMainActivity.nowPos and posts a CuckooIndexOnChangeVideoEvent telling whether the
 * video page at index 3 is shown.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooViewPageAdapter;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.CuckooIndexOnChangeVideoEvent;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.search.CuckooMainSearchResultActivity;
import com.torvavex.douyin.ui.CuckooMessageActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.LinePagerNewStylrIndicator;
import com.torvavex.douyin.widget.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooVideoMainTabFragment extends CuckooBaseFragment {

    MagicIndicator tabPageIndicator;

    QMUIViewPager viewPager;
    private List<String> titleList = new ArrayList<>();

    private CuckooViewPageAdapter mFragAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    ImageView iv_top_back;
    RelativeLayout top;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The check avoids a second registration when the view is recreated but the fragment
        // instance stays; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both lists are cleared before they are filled, so a recreated view does not append a
        // second set. Entry i of titleList labels entry i of fragmentList.
        fragmentList.clear();
        fragmentList.add(CuckooIndexLiveListFragment.getInstance(0));
        fragmentList.add(new HomeRecommendFragment());
        fragmentList.add(CuckooIndexLiveListFragment.getInstance(2));
        fragmentList.add(new HomeVideoListFragment());
        titleList.clear();
        titleList.add("关注");
        titleList.add("推荐");
        titleList.add("附近");
        titleList.add("视频");

        mFragAdapter = new CuckooViewPageAdapter(getChildFragmentManager(), fragmentList);
        mFragAdapter.setListTitle(titleList);
        viewPager.setAdapter(mFragAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int alert) {
                CuckooMainActivity.nowPos=alert;
                // Index 0 with no user model or an empty token opens the password login screen.
                // The page is still selected, and onResume moves away from it if no login
                // happened.
                if(alert==0&&(CuckooModelUtils.getUserInfoModel()==null|| TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()))){
                    Intent intent = new Intent(getContext(),UsePasswordLoginActivity.class);
                    startActivity(intent);
                }
                CuckooIndexOnChangeVideoEvent iv=new CuckooIndexOnChangeVideoEvent();
                // The video page (index 3) makes the pager fill the whole parent, over the top
                // bar, and hides iv_top_back. Other pages place the pager below top and show
                // iv_top_back again.
                if(alert==3){
                    iv.setVideo(true);
                    RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    viewPager.setLayoutParams(layout);
                    iv_top_back.setVisibility(View.GONE);
                }else {
                    iv.setVideo(false);
                    RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layout.addRule(RelativeLayout.BELOW,top.getId());
                    viewPager.setLayoutParams(layout);
                    iv_top_back.setVisibility(View.VISIBLE);

                }
                // The event is posted on every selection, so subscribers learn both when the video
                // page is entered and when it is left.
                EventBus.getDefault().post(iv);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        initTabBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tab_index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventEvent(BaseEvent post) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_index_msg:
                // Both buttons share this login check: with no user model or token the login
                // screen opens and the action stops.
                if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    Intent intent = new Intent(getContext(), UsePasswordLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                CuckooMessageActivity.start(getContext());
                break;
            case R.id.iv_index_search:
                if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    Intent intent = new Intent(getContext(), UsePasswordLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), CuckooMainSearchResultActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user is still logged out and nowPos is 0, the pager moves to page 1. For example,
        // this happens on leaving the login screen opened from page 0 without signing in.
        if((CuckooModelUtils.getUserInfoModel()==null|| TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()))&&CuckooMainActivity.nowPos==0){
            viewPager.setCurrentItem(1);
        }
    }

    private void initTabBar() {


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows titleList, which holds 4 entries after initView.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.f_five_gray));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(20);
                // Tapping a title selects the page at the same index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);


                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerNewStylrIndicator indicator = new LinePagerNewStylrIndicator(context);
                indicator.setLineHeight(5.0F);
                indicator.setMode(2);
                indicator.setYOffset(20.0F);
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 0;
            }
        });

        tabPageIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind makes the title strip follow the pager's scrolling and selection.
        ViewPagerHelper.bind(tabPageIndicator, viewPager);
        // With a limit of 2, page 1 keeps pages 0 to 3 alive, which is all four. Page 0 keeps only
        // 0 to 2, so page 3 can be destroyed.
        viewPager.setOffscreenPageLimit(2);
        // Page 1 is the start page.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
