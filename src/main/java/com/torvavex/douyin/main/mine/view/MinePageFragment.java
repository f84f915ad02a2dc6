/*
 * Shows the signed-in user's profile page. It covers the header details, a sex badge, VIP status,
 * the address, the counters, and a two-page pager of the user's works and liked videos under
 * custom tabs. onCreateView inflates and binds the layout, builds the pager and tabs, fires a
 * presenter request and registers with EventBus. onResume and each DeleteVideoEvent re-fetch the
 * profile through CuckooApiUtils and repaint the header and both tab titles. The parsed
 * UserInfoBean is kept in userInfo, which the follow and fans taps need. Taps on header views
 * reach onClick through the generated binding, and onClick opens other screens or the more-options
 * dialog.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.torvavex.douyin.main.mine.presenter.MinePagePresenter;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.ui.CuckooCommunityActivity;
import com.torvavex.douyin.ui.CuckooFollowAndFansActivity;
import com.torvavex.douyin.ui.CuckooMsgPraiseActivity;
import com.torvavex.douyin.ui.CuckooVipActivity;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields annotated with BindView are filled by MinePageFragment_ViewBinding when ButterKnife.bind
 * runs, and cleared again by its unbind.
 */
public class MinePageFragment extends Fragment implements MinePageViewInterface {
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.mine_bg_layout)
    LinearLayout mineBgLayout;
    @BindView(R.id.user_head_pic)
    CircleImageView userHeadPic;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.mine_user_nickname)
    TextView mineUserNickname;
    @BindView(R.id.user_douyin_no)
    TextView userDouyinNo;
    @BindView(R.id.user_signature)
    TextView userSignature;
    @BindView(R.id.user_birthday)
    TextView userBirthday;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fns_num)
    TextView fnsNum;
    @BindView(R.id.user_constellation)
    TextView userConstellation;
    @BindView(R.id.tab)
    CustomTabLayout tabs;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.tv_isvip)
    TextView tvIsVip;
    @BindView(R.id.rl_top_menu)
    View rl_top_menu;

    /**
     * Root of the inflated layout. It is returned from onCreateView and kept for the fragment's
     * lifetime.
     */
    private View view;
    private MinePagePresenter presenter;
    /**
     * Stays null until the first successful profile response, and each later response replaces it.
     * The fans and follow taps are ignored while it is null.
     */
    private UserInfoBean userInfo;

    /**
     * Holds the two list fragments in pager order: works at index 0 and likes at index 1.
     */
    private List<Fragment> videoFragmentList = new ArrayList<>();
    private FragAdapter userHomeFragAdapter;
    /**
     * Raw list of the initial placeholder titles handed to FragAdapter. initTabSegment later reads
     * the tab texts back into a local list of the same name.
     */
    private ArrayList titleList;
    /**
     * The same ViewPager as mViewPager, looked up again by id.
     */
    private ViewPager viewPager;
    private Intent intent;
    private MinePageVideoFragment worksVideoListFragment;
    private MinePageVideoFragment likeVideoListFragment;

    /**
     * Builds the fragment with an isShowBack argument. initView reads it to show or hide the
     * rl_top_menu bar, and hides the bar when the key is absent.
     */
    public static MinePageFragment getInstance(boolean isShowBack) {
        MinePageFragment fragment = new MinePageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBack", isShowBack);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_page, container, false);
        // Binding must come before initView, because initView and initTabSegment use the bound
        // tabs and rl_top_menu fields.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        // EventBus throws if a subscriber registers twice, so the check keeps a repeated
        // onCreateView on the same instance from failing. onDestroyView unregisters, so each new
        // view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(View view) {
        if (getArguments() != null) {
            boolean isShowBack = getArguments().getBoolean("isShowBack", false);
            if (isShowBack) {
                rl_top_menu.setVisibility(View.VISIBLE);
            } else {
                rl_top_menu.setVisibility(View.GONE);
            }

        }

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Both list fragments are built for the same uid from the stored login model. They differ
        // by page index (0 or 1) and type string ("0" or "1").
        String uid = CuckooModelUtils.getUserInfoModel().getUid();
        worksVideoListFragment = MinePageVideoFragment.newInstance(0, uid, "0");
        likeVideoListFragment = MinePageVideoFragment.newInstance(1, uid, "1");
        // Clearing first keeps a recreated view from appending a second pair of fragments to the
        // adapter's list.
        videoFragmentList.clear();
        videoFragmentList.add(worksVideoListFragment);
        videoFragmentList.add(likeVideoListFragment);
        initTabSegment();
    }

    //左右滑动的segment
    private void initTabSegment() {
        // Placeholder titles show a count of 0 until getUserInfo writes the real counts into the
        // custom tab views.
        titleList = new ArrayList();
        titleList.add(getString(R.string.works) + " 0");
        titleList.add(getString(R.string.like) + " 0");
        userHomeFragAdapter = new FragAdapter(getChildFragmentManager(), videoFragmentList);
        userHomeFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(userHomeFragAdapter);

        // setupWithViewPager creates one tab per adapter page titled from titleList. The loop
        // copies those texts so the tabs can be rebuilt with custom views.
        tabs.setupWithViewPager(viewPager);
        List<String> titleList = new ArrayList();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titleList.add(tabs.getTabAt(i).getText().toString());
        }
        // All tabs are removed and re-added below with main_tab layouts, so each tab carries its
        // own title TextView and line view.
        tabs.removeAllTabs();

        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                // Any failure is swallowed, for example a tab whose custom view lacks the line or
                // title id.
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
        // A zero-height built-in indicator leaves the custom line view as the only selection
        // marker.
        tabs.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < titleList.size(); i++) {
            CustomTabLayout.Tab tab = tabs.newTab();
            View view = LayoutInflater.from(tabs.getContext()).inflate(R.layout.main_tab, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            // Only the first tab starts with its line visible, matching the pager's starting item
            // 0.
            view.findViewById(R.id.line).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            title.setText(titleList.get(i));
            tab.setCustomView(view);
            tabs.addTab(tab);
        }
        // A limit of 2 keeps both list pages alive whichever page is shown, so onDeleteVideoEvent
        // can reload both fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0, true);
    }

    private void initData() {
        // The presenter reports back through onGetUserInfoSuccess and onGetUserInfoFailed. The
        // header itself is filled by the separate getUserInfo request below.
        presenter = new MinePagePresenter(this);
        presenter.getUserInfo();
        LogUtils.d("=======> " + userInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetching on every resume repaints the header with current server data after returning
        // from any screen opened here.
        getUserInfo();
    }

    private void getUserInfo() {
        // The request is sent with the token and uid from the stored login model. The callback
        // runs asynchronously, possibly after the view is gone.
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), CuckooModelUtils.getUserInfoModel().getUid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                // A null result leaves the header showing its previous values.
                String resultJson = apiResultUtils.getResult(response.body());
                if (resultJson != null) {
                    userInfo = JSON.parseObject(resultJson, UserInfoBean.class);
                    if (userInfo != null) {
                        // The response can arrive after the fragment is detached, when getString
                        // would throw and the bound views belong to a discarded layout, so all UI
                        // updates sit behind this check.
                        if (isAdded()) {
                            CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), userHeadPic, R.mipmap.ic_launcher);
                            mineUserNickname.setText(userInfo.getNickname());
                            userDouyinNo.setText(userInfo.getFormatId());

                            if (!TextUtils.isEmpty(userInfo.getSignature())) {
                                userSignature.setText(userInfo.getSignature());
                            } else {
                                userSignature.setText(getString(R.string.sign_empty_hint));
                            }
                            // Concatenating with an empty string turns each count into text,
                            // whatever type the getter returns.
                            likeNum.setText("" + userInfo.getLike_count());
                            fnsNum.setText("" + userInfo.getFans_count());
                            followNum.setText("" + userInfo.getFollow_count());
                            // Sex is parsed to an int. 2 shows the 女 label with the woman icon,
                            // and 1 shows 男 with the man icon. Any other value, including
                            // unparsable text, shows 保密 with the icon hidden.
                            if (CuckooStringUtils.toInt(userInfo.getSex()) == 2) {
                                ll_sex.setVisibility(View.VISIBLE);
                                userSex.setText("女");
                                iv_sex.setVisibility(View.VISIBLE);
                                iv_sex.setImageResource(R.mipmap.icon_my_woman);
                            } else if (CuckooStringUtils.toInt(userInfo.getSex()) == 1) {
                                ll_sex.setVisibility(View.VISIBLE);
                                userSex.setText("男");
                                iv_sex.setVisibility(View.VISIBLE);

                                iv_sex.setImageResource(R.mipmap.icon_my_man);
                            } else {
                                iv_sex.setVisibility(View.GONE);
                                ll_sex.setVisibility(View.VISIBLE);
                                userSex.setText("保密");
                            }

                            // VIP status comes from the locally saved VIP time, not from the
                            // fetched profile. An empty value always means a normal user.
                            if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
                                tvIsVip.setText(getString(R.string.normal_user));
                            } else {
                                // The saved value is seconds and is scaled to milliseconds before
                                // comparing with the clock. For example, "1700000000" becomes
                                // 1700000000000 ms, and the user shows as VIP only while the
                                // current time is below that. The value must be numeric text.
                                if (System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000L) {
                                    //vip
                                    tvIsVip.setText(getString(R.string.vip));
                                } else {
                                    //已经过期
                                    tvIsVip.setText(getString(R.string.normal_user));

                                }
                            }

                            // An address is shown only when the city is non-empty and not "0". It
                            // is built as the province name, a hyphen, and the city name, both
                            // looked up by code in SaveAppData.
                            if (!TextUtils.isEmpty(userInfo.getCity()) && !"0".equals(userInfo.getCity())) {
                                userAddress.setText(SaveAppData.getInstance().getProvinceName(userInfo.getProvince()) + "-" + SaveAppData.getInstance().getCityName(userInfo.getCity()));
                            } else {
                                userAddress.setText(getString(R.string.empty_user_address));
                            }

                            if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                                userBirthday.setVisibility(View.GONE);
                                userBirthday.setText(userInfo.getBirthday());
                            } else {
                                userBirthday.setVisibility(View.GONE);
                            }
                            //设置作品数量和点赞数量
                            TextView worksText = (TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title);
                            // Tabs 0 and 1 are the custom views built in initTabSegment. The works
                            // title becomes the works string, a space and video_sum; a video_sum
                            // of 12 gives "<works> 12".
                            worksText.setText(getString(R.string.works) + " " + userInfo.getVideo_sum());

                            TextView likeText = (TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.title);
                            likeText.setText(getString(R.string.like) + " " + userInfo.getLike_sum());
                        }

                    }
                }
            }

            // Errors only run the default handling, so the header keeps whatever it showed before.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onGetUserInfoFailed() {

    }

    @Override
    public void onGetUserInfoSuccess(MinePageBean bean) {

    }

    @OnClick({R.id.rl_setting, R.id.ll_community, R.id.tv_isvip, R.id.mine_btn_more, R.id.ll_like, R.id.ll_follow, R.id.ll_fans, R.id.iv_game, R.id.ll_wallet, R.id.ll_edit, R.id.rl_invite_friends, R.id.back})
    protected void onClick(View view) {
        // Dispatch is by the clicked view's id. The ids match the OnClick list above, and the
        // generated binding forwards every one of them here.
        switch (view.getId()) {
            case R.id.back:
                // The host activity is finished only while the fragment is attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.ll_community:
                startActivity(new Intent(getActivity(), CuckooCommunityActivity.class));
                break;
            case R.id.mine_btn_more:
                clickEditList();
                break;
            case R.id.ll_like:
                startActivity(new Intent(getActivity(), CuckooMsgPraiseActivity.class));
                break;
            case R.id.ll_fans:
                // Fans and follow open the same activity with the profile's uid. Fans passes true
                // and follow passes false, and nothing happens before a profile has loaded.
                if (userInfo != null) {
                    CuckooFollowAndFansActivity.start(getActivity(), userInfo.getUid(), true);
                }
                break;
            case R.id.ll_follow:
                if (userInfo != null) {
                    CuckooFollowAndFansActivity.start(getActivity(), userInfo.getUid(), false);
                }
                break;
            case R.id.iv_game:
                // The game and invite entries open a web page whose URL comes from the
                // application's init data.
                CuckooWebViewActivity.openH5Activity(getContext(), true, getString(R.string.red_bag_game), CuckooApplication.getInitBean().getPalace_url());
                break;
            case R.id.ll_wallet:
                openWallet();
                break;
            case R.id.tv_isvip:
                startActivity(new Intent(getActivity(), CuckooVipActivity.class));
                break;
            case R.id.rl_setting:
                openSetting();
                break;
            case R.id.ll_edit:
                openProfile();
                break;

            case R.id.rl_invite_friends:
                CuckooWebViewActivity.openH5Activity(getActivity(), true, getString(R.string.invite_user), CuckooApplication.getInitBean().getInvite_url());
                break;
        }
    }

    /**
     * Shows a list dialog built from the user_center_page_more array. Positions 0, 1 and 2 open
     * profile, wallet and settings, and any other position does nothing.
     */
    private void clickEditList() {
        new MaterialDialog.Builder(getContext())
                .itemsColorRes(R.color.black)
                .items(R.array.user_center_page_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                openProfile();
                                break;
                            case 1:
                                openWallet();
                                break;
                            case 2:
                                openSetting();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Starts the wallet screen through the host activity, so it needs the fragment to be attached.
     */
    private void openWallet() {
        Intent intent = new Intent(getActivity(), CuckooWalletActivity.class);
        getActivity().startActivity(intent);
    }

    private void openSetting() {
        UIHelp.showSettingActivity(getContext());
    }

    public void openProfile() {
        UIHelp.showProfileActivity(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so events stop reaching a fragment whose view
        // has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler repaints views. A deleted video changes
     * both the counts and the lists, so it refreshes the profile and reloads both pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent event) {
        getUserInfo();
        worksVideoListFragment.requestGetData(false);
        likeVideoListFragment.requestGetData(false);

    }
}
