/*
 * Binds each popular anchor entry to a grid cell that shows the anchor's avatar and nickname.
 * Every cell gets a width of one third of the screen, less a small gutter, so three cells fit side
 * by side.
 */
package com.torvavex.douyin.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.RecommendDataBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooRecommendAnchorAdapter extends BaseQuickAdapter<RecommendDataBean.DataBean.PopularAnchorBean, BaseViewHolder> {
    /**
     * Computed once per adapter. For example, on a 1080 px screen at density 3, (1080 - 30) / 3
     * gives 350 px per cell.
     */
    private int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10)) / 3;

    public CuckooRecommendAnchorAdapter( List<RecommendDataBean.DataBean.PopularAnchorBean> data) {
        super(R.layout.item_recommend_anchor_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDataBean.DataBean.PopularAnchorBean item) {
        // Reapplied on each bind so a recycled view always carries the fixed width, while the
        // height follows the content.
        helper.getConvertView().setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView anchor_head_iv = helper.getView(R.id.anchor_head_iv);
        GlideUtils.loadNetImgToView(item.getHeadpic(),anchor_head_iv);
        helper.setText(R.id.anchor_head_title_tv,item.getNickname());
    }

}
