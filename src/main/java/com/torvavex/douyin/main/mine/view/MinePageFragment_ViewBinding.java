/*
 * Connects MinePageFragment's annotated fields and click handler to the views of a given layout.
 * The constructor looks up each id in the source view and assigns it to the matching field on the
 * target. For the twelve clickable ids, it installs a listener that forwards to target.onClick and
 * keeps the view so the listener can be removed later. unbind reverses this: it nulls every field,
 * detaches each listener, and drops the target, after which a second unbind throws.
 */
package com.torvavex.douyin.main.mine.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binding serve MinePageFragment or a subclass, since it only
 * touches fields and onClick declared there.
 */
public class MinePageFragment_ViewBinding<T extends MinePageFragment> implements Unbinder {
    /**
     * Set for the binding's lifetime. unbind sets it back to null and uses that null to detect a
     * repeated call.
     */
    protected T target;

    /**
     * These view references exist only so unbind can clear the click listeners set in the
     * constructor.
     */
    private View rlSettingView;
    private View llCommunityView;
    private View tvIsVipView;
    private View mineBtnMoreView;
    private View llLikeView;
    private View llFollowView;
    private View llFansView;
    private View ivGameView;
    private View llWalletView;
    private View llEditView;
    private View rlInviteFriendsView;
    private View backView;

    public MinePageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when the id is missing from
        // the layout or the view has another type, so a layout edit fails at bind time rather than
        // on a later null.
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mineBgLayout = Utils.findRequiredViewAsType(source, R.id.mine_bg_layout, "field 'mineBgLayout'", LinearLayout.class);
        target.userHeadPic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'userHeadPic'", CircleImageView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.mineUserNickname = Utils.findRequiredViewAsType(source, R.id.mine_user_nickname, "field 'mineUserNickname'", TextView.class);
        target.userDouyinNo = Utils.findRequiredViewAsType(source, R.id.user_douyin_no, "field 'userDouyinNo'", TextView.class);
        target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
        target.userBirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'userBirthday'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
        target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
        target.fnsNum = Utils.findRequiredViewAsType(source, R.id.fns_num, "field 'fnsNum'", TextView.class);
        target.userConstellation = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'userConstellation'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.ll_sex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
        target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);

        View view;
        // Views that are both a field and a click target are found once, cast into the field,
        // remembered, and then given the forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        rlSettingView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous click is
        // still being handled, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onClick'");
        target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
        llCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_isvip, "field 'tvIsVip' and method 'onClick'");
        target.tvIsVip = Utils.castView(view, R.id.tv_isvip, "field 'tvIsVip'", TextView.class);
        tvIsVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        // rl_top_menu is declared as a plain View, so it is assigned without a cast, and no
        // listener is attached.
        target.rl_top_menu = Utils.findRequiredView(source, R.id.rl_top_menu, "field 'rl_top_menu'");
        // Ids bound only to the method get a listener but no field on the target. Failing to find
        // one still throws, naming the method.
        view = Utils.findRequiredView(source, R.id.mine_btn_more, "method 'onClick'");
        mineBtnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
        llLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
        llFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
        llFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_game, "method 'onClick'");
        ivGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
        llWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
        llEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.rl_invite_friends, "method 'onClick'");
        rlInviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        // The back view is found and wired like the others, so onClick receives it whether or not
        // rl_top_menu is visible.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the null check and every field reset work on the same instance.
        T target = this.target;
        // Calling unbind again after the bindings are cleared is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding views of a layout that is being torn
        // down.
        target.tvLike = null;
        target.tvFollow = null;
        target.tvFans = null;
        target.userSex = null;
        target.mViewPager = null;
        target.mineBgLayout = null;
        target.userHeadPic = null;
        target.ivHeader = null;
        target.mineUserNickname = null;
        target.userDouyinNo = null;
        target.userSignature = null;
        target.userBirthday = null;
        target.userAddress = null;
        target.likeNum = null;
        target.followNum = null;
        target.fnsNum = null;
        target.userConstellation = null;
        target.tabs = null;
        target.tvEdit = null;
        target.iv_sex = null;
        target.ll_sex = null;
        target.rlWallet = null;
        target.rlSetting = null;
        target.llCommunity = null;
        target.tvIsVip = null;
        target.rl_top_menu = null;

        // Each listener holds the target, so removing the listeners breaks the link from the views
        // back to the fragment.
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        llCommunityView.setOnClickListener(null);
        llCommunityView = null;
        tvIsVipView.setOnClickListener(null);
        tvIsVipView = null;
        mineBtnMoreView.setOnClickListener(null);
        mineBtnMoreView = null;
        llLikeView.setOnClickListener(null);
        llLikeView = null;
        llFollowView.setOnClickListener(null);
        llFollowView = null;
        llFansView.setOnClickListener(null);
        llFansView = null;
        ivGameView.setOnClickListener(null);
        ivGameView = null;
        llWalletView.setOnClickListener(null);
        llWalletView = null;
        llEditView.setOnClickListener(null);
        llEditView = null;
        rlInviteFriendsView.setOnClickListener(null);
        rlInviteFriendsView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Clearing the target last is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
