/*
 * Binds the ranking screen's views for ButterKnife. The constructor looks up each required view by
 * id and stores it on the activity: the list, the refresh layout, and an icon, nickname and coin
 * label for each of the top three places. It also attaches debouncing click listeners that forward
 * to the activity's onClick: three on the head icons and one on a back icon. Those four clickable
 * views are also kept on this object so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooRankActivity_ViewBinding<T extends CuckooRankActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * The four fields below hold the clickable views so unbind can remove their listeners. The
     * back icon is kept only here, because the activity has no field for it.
     */
    private View firstHeadIconView;
    private View secondHeadIconView;
    private View thirdHeadIconView;
    private View topBackView;

    public CuckooRankActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type. The quoted text is used only in that error message.
        target.rankRv = Utils.findRequiredViewAsType(source, R.id.rank_list_rv, "field 'rankRv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The head icon is both a field and a click target, so it is found once as a plain View
        // and then cast separately. The same reference can then be kept for the listener.
        View view = Utils.findRequiredView(source, R.id.rank_second_head_icon_civ, "field 'secondHeadCiv' and method 'onClick'");
        target.secondHeadCiv = Utils.castView(view, R.id.rank_second_head_icon_civ, "field 'secondHeadCiv'", CircleImageView.class);
        this.secondHeadIconView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.secondNickNameTv = Utils.findRequiredViewAsType(source, R.id.rank_second_nickname_tv, "field 'secondNickNameTv'", TextView.class);
        target.secondCoinTv = Utils.findRequiredViewAsType(source, R.id.rank_second_coin_tv, "field 'secondCoinTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rank_first_head_icon_civ, "field 'firstHeadCiv' and method 'onClick'");
        target.firstHeadCiv = Utils.castView(view, R.id.rank_first_head_icon_civ, "field 'firstHeadCiv'", CircleImageView.class);
        this.firstHeadIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.firstNickNameTv = Utils.findRequiredViewAsType(source, R.id.rank_first_nickname_tv, "field 'firstNickNameTv'", TextView.class);
        target.firstCoinTv = Utils.findRequiredViewAsType(source, R.id.rank_first_coin_tv, "field 'firstCoinTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rank_third_head_icon_civ, "field 'thirdHeadCiv' and method 'onClick'");
        target.thirdHeadCiv = Utils.castView(view, R.id.rank_third_head_icon_civ, "field 'thirdHeadCiv'", CircleImageView.class);
        this.thirdHeadIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.thirdNickNameTv = Utils.findRequiredViewAsType(source, R.id.rank_third_nickname_tv, "field 'thirdNickNameTv'", TextView.class);
        target.thirdCoinTv = Utils.findRequiredViewAsType(source, R.id.rank_third_coin_tv, "field 'thirdCoinTv'", TextView.class);
        // The back icon is wired only for clicks, and all four listeners share target.onClick. The
        // activity tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        this.topBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    public void unbind() {
        // The target is cast into a local before super.unbind() runs, and the field clears below
        // use that local.
        CuckooRankActivity target = (CuckooRankActivity) this.target;
        super.unbind();
        target.rankRv = null;
        target.swipeRefreshLayout = null;
        target.secondHeadCiv = null;
        target.secondNickNameTv = null;
        target.secondCoinTv = null;
        target.firstHeadCiv = null;
        target.firstNickNameTv = null;
        target.firstCoinTv = null;
        target.thirdHeadCiv = null;
        target.thirdNickNameTv = null;
        target.thirdCoinTv = null;
        // Removing each listener drops the anonymous class, which holds a reference to the
        // activity. Nulling the field then releases the view itself.
        this.secondHeadIconView.setOnClickListener(null);
        this.secondHeadIconView = null;
        this.firstHeadIconView.setOnClickListener(null);
        this.firstHeadIconView = null;
        this.thirdHeadIconView.setOnClickListener(null);
        this.thirdHeadIconView = null;
        this.topBackView.setOnClickListener(null);
        this.topBackView = null;
    }
}
