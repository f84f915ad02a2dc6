/*
 * Shows guard purchase options in cells each a third of the screen wide, with the name and coin
 * price. The selected cell gets white text, and its background image is loaded into the shared
 * rlGuardType container, not into the cell itself. setSelect stores the position and rebinds all
 * cells. bgTarget holds the newest image target so that only the most recent load paints the
 * container.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveBuyGuardDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveGuardTypeAdapter extends BaseQuickAdapter<LiveBuyGuardDataBean.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Starts at 0, so the first option is selected and its background loaded on the first bind.
     */
    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    private int width;

    public LiveGuardTypeAdapter(List<LiveBuyGuardDataBean.DataBean> data, Context context, RelativeLayout rl_guard_type) {
        super(R.layout.item_live_buy_guard_type, data);
        mContext = context;
        // Measured once at construction; later changes to the screen width do not resize the
        // cells.
        width = ScreenUtils.getScreenWidth() / 3;
        rlGuardType = rl_guard_type;
    }

    private RelativeLayout rlGuardType;

    /**
     * Only the target created for the latest selected bind; older targets compare unequal and
     * discard their images.
     */
    private SimpleTarget<Drawable> bgTarget;

    @Override
    protected void convert(BaseViewHolder helper, LiveBuyGuardDataBean.DataBean item) {
        // Layout params are replaced on every bind, fixing each cell to one third of the screen,
        // so three options fill the width.
        helper.getConvertView().setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvGuardTypeName = helper.getView(R.id.tv_name);
        TextView tvGuardTypePrice = helper.getView(R.id.tv_price);
        tvGuardTypeName.setText(item.getGuard_name());
        tvGuardTypePrice.setText(item.getGuard_coin() + "金币");
        if (helper.getAdapterPosition() == getSelect()) {
            tvGuardTypeName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvGuardTypePrice.setTextColor(mContext.getResources().getColor(R.color.white));
            SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Drops images from earlier loads that finish late: if selection moves from 0
                    // to 2 before the first image arrives, only option 2's image is applied.
                    if (this == bgTarget) {
                        rlGuardType.setBackground(resource);
                    }
                }
            };
            bgTarget = target;
            Glide.with(mContext).asDrawable().load(item.getGuard_bg()).into(target);
        } else {
            // Unselected cells leave rlGuardType alone, so the container keeps the selected
            // option's background.
            tvGuardTypeName.setTextColor(mContext.getResources().getColor(R.color.half_white));
            tvGuardTypePrice.setTextColor(mContext.getResources().getColor(R.color.half_white));

        }
    }
}
