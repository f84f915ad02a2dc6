/*
 * Fills one row per guard privilege in the guard purchase screen, each row showing the privilege's
 * title, description text and icon. BaseQuickAdapter inflates item_live_buy_guard_privilege for
 * each row and calls convert with the matching PrivilegeBean. The icon is loaded from the item's
 * image URL through GlideUtils.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveBuyGuardDataBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 守护具体拥有的权利
 */

public class LiveGuardTypePrivilegeAdapter extends BaseQuickAdapter<LiveBuyGuardDataBean.DataBean.PrivilegeBean, BaseViewHolder> {

    private Context mContext;

    public LiveGuardTypePrivilegeAdapter(List<LiveBuyGuardDataBean.DataBean.PrivilegeBean> data, Context context) {
        super(R.layout.item_live_buy_guard_privilege, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBuyGuardDataBean.DataBean.PrivilegeBean item) {
        // Both text fields are set on every bind, so a recycled row always shows the current
        // item's title and content.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, item.getContent());
        GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.iv_privilege));
    }
}
