/*
 * Fetches the live recommendation page, which holds banners, popular anchors and live categories,
 * and lays it out as a banner, a horizontal anchor list and a category strip above a ViewPager.
 * initRecommendData runs on initData and each time the fragment is shown again. Its callback
 * passes each part of the response to requestBanner, initAnchorData and, only for page 1,
 * initPage. initPage rebuilds the parallel lists of titles and fragments. The category strip and
 * the pager keep each other in sync through viewpagerPosition, the strip's click listener and
 * onPageSelected. onLoadMoreRequested increases page, and a later fetch appends anchors instead of
 * replacing them.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooRecommendAnchorAdapter;
import com.torvavex.douyin.adapter.CuckooViewPageAdapter;
import com.torvavex.douyin.adapter.IndexLiveCagetoryAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.RecommendDataBean;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideImageLoader;
import com.torvavex.douyin.utils.LinePagerNewStylrIndicator;
import com.torvavex.douyin.widget.NewPagerTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeRecommendFragment extends CuckooBaseFragment implements ViewPager.OnPageChangeListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Kept parallel to titleList: index i of each list describes the same pager page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private CuckooViewPageAdapter mFragAdapter;

    MagicIndicator tabPageIndicator;

    QMUIViewPager viewPager;
    RecyclerView recyclerView;
    RecyclerView recommendAnchorRv;
    Banner banner;

    /**
     * Index of the selected category, shared by the strip's click listener and the pager.
     */
    private int viewpagerPosition;
    private IndexLiveCagetoryAdapter indexLiveCagetoryAdapter;

    // 推荐主播的适配器
    CuckooRecommendAnchorAdapter cuckooRecommendAnchorAdapter;
    List<RecommendDataBean.DataBean.PopularAnchorBean> mAnchorList = new ArrayList<>();

    /**
     * Starts at 1 and is changed only by onLoadMoreRequested; page 1 means replace the anchor list
     * and rebuild the pager, and higher pages append.
     */
    private int page = 1;
    @Override
    public void initView(View view) {
        super.initView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cuckooRecommendAnchorAdapter = new CuckooRecommendAnchorAdapter(mAnchorList);
        recommendAnchorRv.setAdapter(cuckooRecommendAnchorAdapter);
        recommendAnchorRv.setLayoutManager(layoutManager);

        // Load-more requests from the horizontal anchor list go to onLoadMoreRequested;
        // disableLoadMoreIfNotFullPage suppresses them while the list does not fill the view.
        cuckooRecommendAnchorAdapter.setOnLoadMoreListener(this, recommendAnchorRv);
        cuckooRecommendAnchorAdapter.disableLoadMoreIfNotFullPage();
        // 第二个：横向
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager2);
    }

    @Override
    public void initData() {
        super.initData();
        initRecommendData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches each time the fragment becomes visible again, using the current page value.
        if (!hidden) {
            initRecommendData();
        }
    }
    /**
     * 请求直播推荐页面的数据
     */
    private void initRecommendData() {
        // 判断用户是否是登录状态
        String token = (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) ?
                CuckooModelUtils.getUserInfoModel().getToken() : "";
        // An empty token is sent when no user is logged in, so the request still goes out.
        CuckooApiUtils.getRecommendData(page, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    // result is only checked for null here; the whole body is then parsed again
                    // with fastjson into RecommendDataBean.
                    RecommendDataBean recommendDataBean = JSON.parseObject(response.body(), RecommendDataBean.class);
                    RecommendDataBean.DataBean data = recommendDataBean.getData();
                    if (data != null) {
                        // The reply can arrive after the fragment is detached; isAdded skips the
                        // UI work that needs a context and a child fragment manager.
                        if(isAdded()) {
                            List<RecommendDataBean.DataBean.BannerBean> banner = data.getBanner();
                            List<RecommendDataBean.DataBean.PopularAnchorBean> popular_anchor = data.getPopular_anchor();
                            List<RecommendDataBean.DataBean.LiveTypeBean> live_type = data.getLive_type();
                            requestBanner(banner);
                            initAnchorData(popular_anchor);
                            // The pager and category strip are built only for the first page, so
                            // loading more anchors does not recreate the category fragments.
                            if(page ==1){
                                initPage(live_type);
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化推荐直播数据 直播数据集合  要刷新的直播数据
     *
     * @param list
     */
    private void initAnchorData(List<RecommendDataBean.DataBean.PopularAnchorBean> list) {
        if (page == 1) {
            mAnchorList.clear();
        }
        // list must not be null because size is called on it; an empty batch signals the end of
        // loading, and any other batch marks loading complete.
        if (list.size() == 0) {
            cuckooRecommendAnchorAdapter.loadMoreEnd();
        } else {
            cuckooRecommendAnchorAdapter.loadMoreComplete();
        }
        mAnchorList.addAll(list);
        // Page 1 hands the refreshed list to the adapter; later pages have already appended to the
        // same list, so a notify is enough.
        if (page == 1) {
            cuckooRecommendAnchorAdapter.setNewData(mAnchorList);
        } else {
            cuckooRecommendAnchorAdapter.notifyDataSetChanged();
        }
        // Load-more is switched off after every batch is applied.
        cuckooRecommendAnchorAdapter.setEnableLoadMore(false);
        // The listener is replaced on every load; position indexes mAnchorList, and the anchor's
        // lid is passed as a string to open the room.
        cuckooRecommendAnchorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 进入直播间
            CuckooLiveUtils.getRoomInfo(getActivity(),String.valueOf(mAnchorList.get(position).getLid()));

        });

    }

    /**
     * bannerList must not be null; its images are loaded with GlideImageLoader in list order, so a
     * click position indexes bannerList directly.
     */
    private void requestBanner(List<RecommendDataBean.DataBean.BannerBean> bannerList){
        banner.setImageLoader(new GlideImageLoader());
        List<String> list_path = new ArrayList<>();
        for(RecommendDataBean.DataBean.BannerBean bankerPath: bannerList){
            list_path.add(bankerPath.getPlug_ad_pic());
        }
        banner.setImages(list_path);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Logged-in users open the banner's URL with its content as the title, and a
                // banner with an empty URL does nothing; users who are not logged in are sent to
                // password login.
                if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())){
                    if(!TextUtils.isEmpty(bannerList.get(position).getPlug_ad_url())){
                        CuckooWebViewActivity.openH5Activity(getContext(), true, bannerList.get(position).getPlug_ad_content(), bannerList.get(position).getPlug_ad_url());

                    }
                }else{
                    Intent intent = new Intent(getContext(), UsePasswordLoginActivity.class);
                    startActivity(intent);
                }




            }
        });
        //开始轮播
        banner.start();


    }

    /**
     * Builds one leading page titled 精选 with an empty type id, then one page per live type. For
     * example, types with ids 3 and 5 give fragments for "", "3" and "5", with titles 精选 and the
     * two type titles.
     */
    private void initPage(List<RecommendDataBean.DataBean.LiveTypeBean> list) {
        if(!isAdded()){
            return;
        }
        // Old pages and both lists are cleared before rebuilding so titles and fragments stay
        // aligned.
        viewPager.removeAllViews();
        fragmentList.clear();
        titleList.clear();
        titleList.add("精选");
        fragmentList.add(CuckooRecommendTypeFragment.getInstance(""));
        for (RecommendDataBean.DataBean.LiveTypeBean liveTypeBean : list) {
            fragmentList.add(CuckooRecommendTypeFragment.getInstance(liveTypeBean.getId() + ""));
            titleList.add(liveTypeBean.getTitle());
        }
        mFragAdapter = new CuckooViewPageAdapter(getChildFragmentManager(), fragmentList);
        mFragAdapter.setListTitle(titleList);
        viewPager.setAdapter(mFragAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(0);
        // Runs after the pager adapter is set, so the setCurrentItem call inside it has pages to
        // select.
        initIndexCagetory();
    }

    private void initIndexCagetory() {
        indexLiveCagetoryAdapter = new IndexLiveCagetoryAdapter(getContext(), titleList);
        recyclerView.setAdapter(indexLiveCagetoryAdapter);
        // Each rebuild resets the selection to the first page, 精选.
        viewpagerPosition = 0;
        indexLiveCagetoryAdapter.setPosition(viewpagerPosition);
        viewPager.setCurrentItem(viewpagerPosition);
        indexLiveCagetoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a category updates the highlight and moves the pager; the page change
                // then also reaches onPageSelected.
                viewpagerPosition = position;
                indexLiveCagetoryAdapter.setPosition(viewpagerPosition);
                viewPager.setCurrentItem(position);

            }
        });
    }

    /**
     * Builds a tab indicator from titleList in which tapping a title switches the pager page;
     * ViewPagerHelper.bind makes the indicator follow pager scrolling.
     */
    private void initTabBar() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An empty or null titleList yields zero tabs.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                NewPagerTitleView colorTransitionPagerTitleView = new NewPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorTextG3));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_E94030));
                colorTransitionPagerTitleView.setText(titleList.get(index).toString());
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerNewStylrIndicator indicator = new LinePagerNewStylrIndicator(context);
                indicator.setLineHeight(5);
                indicator.setMode(1);
                indicator.setYOffset(20);
                indicator.setColors(getResources().getColor(R.color.color_E94030));
                return indicator;
            }
        });
        tabPageIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(tabPageIndicator, viewPager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_recommend_fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // indexLiveCagetoryAdapter exists by the time pages can change, because initPage sets it
        // up right after attaching this listener; this keeps the strip's highlight in step with
        // swipes.
        indexLiveCagetoryAdapter.setPosition(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLoadMoreRequested() {
        // After this increment page is above 1, so the next reply appends anchors and skips
        // rebuilding the pager.
        page++;
        initRecommendData();
    }
}
