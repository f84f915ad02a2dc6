/*
 * Shows one user's profile page: a header with the user's details, a follow button and a pager
 * with two video lists. initView picks whose profile to show and builds the pager. requestGetData
 * then fills the header and relabels the tabs with counts; it relies on initView having set
 * toUserId and created the custom tab views. The parsed UserCenterInfoBean is kept in userInfo for
 * the click handlers. Follow and unfollow requests restyle the button in place and post a
 * FollowChangeEvent on the default EventBus; the button's label then serves as the follow state
 * that onClick reads.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.dialog.CuckooPraiseNumDialogFragment;
import com.torvavex.douyin.dialog.UserShareDialogFragment;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.ui.CuckooFollowAndFansActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooHomePageFragment extends CuckooBaseFragment {
    /**
     * Bound by hand in initView rather than by annotation, so the binding class never touches it.
     */
    private ViewPager               viewPager;
    private FragAdapter             userHomeFragAdapter;
    private String videoTitle = "作品 ";
    private String likesTitle = "喜欢 ";
    @BindView(R.id.user_head_pic)
    CircleImageView          userHeadPic;
    @BindView(R.id.user_douyin_name)
    TextView                 userDouyinName;
    private TextView                 userBuguNo;
    @BindView(R.id.user_signature)
    TextView                 userSignature;
    @BindView(R.id.user_birthday)
    TextView                 userbirthday;
    @BindView(R.id.user_sex)
    TextView                 userSex;
    @BindView(R.id.ll_user_sex)
    LinearLayout             ll_user_sex;
    @BindView(R.id.user_address)
    TextView                 userAddress;
    @BindView(R.id.like_num)
    TextView                 likeNum;
    @BindView(R.id.follow_num)
    TextView                 followNum;
    @BindView(R.id.fns_num)
    TextView                 fnsNum;
    @BindView(R.id.btn_follow)
    TextView                 btn_follow;
    @BindView(R.id.user_constellation)
    TextView                 userConstellation;
    @BindView(R.id.iv_bg)
    ImageView                iv_bg;
    @BindView(R.id.tab)
    CustomTabLayout          tabs;
    @BindView(R.id.rl_top_menu)
    RelativeLayout            rlTopMenu;
    @BindView(R.id.sendmessage)
    TextView                 btnSendMessage;
    @BindView(R.id.mine_bg_layout)
    LinearLayout             mineBgLayout;
    @BindView(R.id.tv_like)
    TextView                 tvPraise;
    @BindView(R.id.tv_follow)
    TextView                 tvFollow;
    @BindView(R.id.tv_fans)
    TextView                 tvFans;
    private ArrayList        titleList;

    /**
     * Both lists are MinePageVideoFragment instances for the same user, told apart by the first
     * newInstance argument (0 for works, 1 for likes).
     */
    private MinePageVideoFragment likeVideoListFragment;
    private MinePageVideoFragment worksVideoListFragment;
    /**
     * Holds the works page at index 0 and the likes page at index 1, matching tab positions 0 and
     * 1 that requestGetData relabels.
     */
    private List<Fragment> videoFragmentList = new ArrayList<>();

    private String          toUserId;
    public static final String TO_USER_ID = "TO_USER_ID";
    /**
     * Stays null until the first successful user-info response, so the fans, follow and like
     * handlers check it before use.
     */
    private UserCenterInfoBean userInfo = null;

    @Override
    public void initView(View view) {
        // With no profile user set on the application, the page shows the signed-in user's own
        // profile.
        if (CuckooApplication.getTouserid() == null){
            toUserId = CuckooModelUtils.getUserInfoModel().getUid();

        }else {
            toUserId = CuckooApplication.getTouserid();

        }

        viewPager = view.findViewById(R.id.viewPager);
        userBuguNo = view.findViewById(R.id.user_bugu_no);


        // Cleared first so that running initView again does not leave four pages in the list.
        videoFragmentList.clear();
        worksVideoListFragment = MinePageVideoFragment.newInstance(0, toUserId, "1");
        likeVideoListFragment = MinePageVideoFragment.newInstance(1, toUserId, "1");

        videoFragmentList.add(worksVideoListFragment);
        videoFragmentList.add(likeVideoListFragment);
        initTabSegment();
    }

    /**
     * 初始化tab
     */
    private void initTabSegment() {

        // This list stays empty and the adapter built from it is replaced a few lines below; only
        // its title list and the tab hookup carry forward.
        List<Fragment> fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add(getString(R.string.works) + " 0");
        titleList.add(getString(R.string.like) + " 0");


        userHomeFragAdapter = new FragAdapter(getChildFragmentManager(), fragmentList);
        userHomeFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(userHomeFragAdapter);
        tabs.setupWithViewPager(viewPager);

        // The tabs created by the first hookup are removed before the adapter holding the two
        // video pages is set.
        tabs.removeAllTabs();
        viewPager.setAdapter(new FragAdapter(getChildFragmentManager(), videoFragmentList));
        // Collects the label of every tab the layout holds at this point; each collected label
        // becomes one custom tab below, so the tab count follows what the layout holds here.
        List<String> title = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            title.add(tabs.getTabAt(i).getText().toString());
        }

        tabs.removeAllTabs();

        // Selection is shown by the custom view's line and title colour rather than by the
        // built-in indicator.
        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                // If a tab has no custom view, getCustomView() returns null; the exception is
                // caught and the restyle is skipped for that tab.
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    TextView textView = tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#E6361C"));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView textView = tab.getCustomView().findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333"));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        // The built-in indicator is hidden because each custom tab draws its own line.
        tabs.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < title.size(); i++) {
            CustomTabLayout.Tab tab = tabs.newTab();

            View view1 = LayoutInflater.from(tabs.getContext()).inflate(R.layout.main_tab, null);
            TextView textView = view1.findViewById(R.id.title);
            View line = view1.findViewById(R.id.line);
            // Only the first tab starts with its line visible, matching setCurrentItem(0) below.
            line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            textView.setText(title.get(i));

            tab.setCustomView(view1);
            tabs.addTab(tab);

        }
        // With only two pages, a limit of 2 keeps both list fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void initData() {
        requestGetData();
    }

    @Override
    @OnClick({R.id.btn_follow, R.id.sendmessage, R.id.ll_fans,R.id.ll_follow,R.id.ll_like,R.id.home_page_share_iv,R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (getActivity() != null){
                    getActivity().finish();
                }
                break;
            case R.id.btn_follow:
                // The label is the only follow state kept: "取消关注" (unfollow) means the user is
                // already followed, so a tap sends the cancel request; any other label sends a
                // follow request.
                if ("取消关注".equals(btn_follow.getText().toString())){
                    cancelFollow();

                }else {
                    clickFollow();

                }
                break;
            case R.id.sendmessage:
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The chat partner ID is the target uid with a "bugu_" prefix, opened as a
                // one-to-one (C2C) conversation; for uid 42 the identify extra is "bugu_42".
                intent.putExtra("identify", "bugu_" + toUserId);
                intent.putExtra("type", TIMConversationType.C2C);
                getActivity().startActivity(intent);

                break;
            case R.id.ll_fans:
                //粉丝
                if (userInfo!=null){
                    // The boolean picks the list: true opens the fans list here, false opens the
                    // follow list in the next case.
                    CuckooFollowAndFansActivity.start(getActivity(),String.valueOf(userInfo.getUid()),true);
                }
                break;
            case R.id.ll_follow:
                if (userInfo!=null){
                    CuckooFollowAndFansActivity.start(getActivity(),String.valueOf(userInfo.getUid()),false);
                }

                break;
            case R.id.ll_like:
                if (userInfo != null) {
                    // Passes the like count as it is shown on screen, so the dialog shows the
                    // number from the last successful load.
                    CuckooPraiseNumDialogFragment cuckooPraiseNumDialogFragment = new CuckooPraiseNumDialogFragment(userInfo.getNickname(),likeNum.getText().toString());
                    cuckooPraiseNumDialogFragment.show(getActivity().getSupportFragmentManager(),"");
                }

                break;
            case R.id.home_page_share_iv:
                //分享
                new UserShareDialogFragment(userInfo).show(getChildFragmentManager(), "");

                break;
        }
    }


    private void clickFollow() {
        // Uses the same toUserId as the profile request, so the follow request targets the user
        // whose page is shown.
        CuckooApiUtils.requestFollowUser(toUserId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // A null parsed result leaves the button unchanged; only a result that is not null
                // switches it to the followed state.
                if (result != null) {
                    btn_follow.setVisibility(View.VISIBLE);
                    btnSendMessage.setVisibility(View.VISIBLE);

                    btn_follow.setBackgroundResource(R.drawable.bg_mine_edit);
                    btn_follow.setTextColor(Color.parseColor("#FFFFFF"));
                    // This label must match the text onClick compares, or the next tap would send
                    // a follow request again.
                    btn_follow.setText("取消关注");


                    FollowChangeEvent followChangeEvent = new FollowChangeEvent();
                    followChangeEvent.setFollow(true);
                    // Posted so that other subscribers can update their follow state without
                    // reloading this page.
                    EventBus.getDefault().post(followChangeEvent);
                }
            }

        });
    }

    private void cancelFollow() {
        CuckooApiUtils.cancelFollowUser(toUserId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // Mirrors clickFollow: the message button is hidden and the label goes back to
                // "关注" (follow), so the next tap follows again.
                if (result != null) {
                    btn_follow.setVisibility(View.VISIBLE);
                    btnSendMessage.setVisibility(View.GONE);

                    btn_follow.setBackgroundResource(R.drawable.bg_mine_edit);
                    btn_follow.setTextColor(btn_follow.getResources().getColor(R.color.white));
                    btn_follow.setText("关注");

                    FollowChangeEvent followChangeEvent = new FollowChangeEvent();
                    followChangeEvent.setFollow(false);
                    EventBus.getDefault().post(followChangeEvent);
                }
            }

        });
    }

    /**
     * Converts sp to whole pixels using the display's scaled density, dropping the fraction; 14sp
     * at a scaled density of 2.0 gives 28.
     */
    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_home_page;

    }

    @Override
    public void fetchData() {
        super.fetchData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the page returns to the foreground, so counts and follow
        // state changed elsewhere show up here.
        requestGetData();
    }

    /**
     * Sends the page's own toUserId, which stays when another user's page has changed
     * CuckooApplication.getTouserid(). All view updates happen only when the result is non-null
     * and the page is still added.
     */
    public void requestGetData() {
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), toUserId, new StringCallback() {
            private Drawable drawableLeft;

            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null && isAdded()) {

                    // Replaces the previous userInfo on each successful load; the click handlers
                    // read this latest copy.
                    userInfo = JSON.parseObject(result, UserCenterInfoBean.class);
                                        CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), userHeadPic, R.mipmap.ic_launcher);
                    userDouyinName.setText(userInfo.getNickname());
                    userBuguNo.setText(getResources().getString(R.string.id_name) + userInfo.getUid());
                    // A null or empty signature shows the not_sign placeholder instead of a blank
                    // line.
                    if (userInfo.getSignature() != null && !userInfo.getSignature().equals("")) {
                        userSignature.setText(userInfo.getSignature());
                    } else {
                        userSignature.setText(getString(R.string.not_sign));
                    }
                    userbirthday.setText(TimeUtils.getAgeFromBirthTime(userInfo.getBirthday()) + "岁");
                    // Sex code 2 shows "女" (female) and 1 shows "男" (male); any other value hides
                    // the whole sex row.
                    if (CuckooStringUtils.toInt(userInfo.getSex()) == 2) {
                        userSex.setText("女");
                        ll_user_sex.setVisibility(View.VISIBLE);
                    } else if (CuckooStringUtils.toInt(userInfo.getSex()) == 1) {
                        userSex.setText("男");
                        ll_user_sex.setVisibility(View.VISIBLE);
                    } else {
                        ll_user_sex.setVisibility(View.GONE);
                    }
                    // City 0 shows the not_city placeholder; otherwise province 11 and city 1101
                    // would show getProvinceName("11") + "-" + getCityName("1101").
                    if (userInfo.getCity() == 0){
                        userAddress.setText(getString(R.string.not_city));
                    }else {
                        userAddress.setText(SaveAppData.getInstance().getProvinceName(userInfo.getProvince() + "") + "-" + SaveAppData.getInstance().getCityName(userInfo.getCity() + ""));
                    }

                    if (userInfo.getBirthday()!=null){
                        // A null birthday or "0000-00-00" hides the star sign; any other birthday
                        // is passed to TimeUtils.getConstellations.
                        if (!userInfo.getBirthday().equals("0000-00-00")) {
                            userConstellation.setText(TimeUtils.getConstellations(userInfo.getBirthday()));
                        } else {
                            userConstellation.setText("");
                            userConstellation.setVisibility(View.GONE);
                        }
                    }else {
                        userConstellation.setText("");
                        userConstellation.setVisibility(View.GONE);

                    }


                    followNum.setText(String.valueOf(userInfo.getFollow_count()));
                    fnsNum.setText(String.valueOf(userInfo.getFans_count()));
                    likeNum.setText(String.valueOf(userInfo.getLike_count()));


                    // On the user's own profile, both the follow and message buttons are hidden.
                    if (CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(userInfo.getUid()))) {
                        btn_follow.setVisibility(View.GONE);
                        btnSendMessage.setVisibility(View.GONE);

                    } else {
                        // is_follow 2 or 3 counts as followed and shows the unfollow label plus
                        // the message button; every other value shows "关注".
                        if (CuckooStringUtils.toInt(userInfo.getIs_follow()) == 2 || (CuckooStringUtils.toInt(userInfo.getIs_follow()) == 3)) {
                            btn_follow.setVisibility(View.VISIBLE);
                            btnSendMessage.setVisibility(View.VISIBLE);

                            btn_follow.setBackgroundResource(R.drawable.bg_mine_edit);
                            btn_follow.setTextColor(Color.parseColor("#ffffff"));
                            btn_follow.setText("取消关注");
                        } else {
                            btn_follow.setVisibility(View.VISIBLE);
                            btnSendMessage.setVisibility(View.GONE);

                            btn_follow.setBackgroundResource(R.drawable.bg_mine_edit);
                            btn_follow.setTextColor(getResources().getColor(R.color.white));
                            btn_follow.setText("关注");
                        }
                    }
                    ((TextView) (tabs.getTabAt(0).getCustomView().findViewById(R.id.title))).setText(videoTitle + " " + userInfo.getVideo_sum());
                    ((TextView) (tabs.getTabAt(1).getCustomView().findViewById(R.id.title))).setText(likesTitle + " " + userInfo.getLike_sum());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
