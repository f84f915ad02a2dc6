/*
 * Shows live search results as fixed-height cards, each with a network thumbnail and a title.
 */
package com.torvavex.douyin.search.adapt;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverLiveSearchListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchLiveAdapter extends BaseQuickAdapter<DiscoverLiveSearchListBean.DataBean, BaseViewHolder> {

    /**
     * Sizes are in pixels and computed once, when the adapter is created: one dp, a 5 dp margin,
     * and half the screen width less 8 dp. On a 1080 px wide screen at 3 px per dp, these come to
     * 3, 15 and 516.
     */
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1*5;
    private int itemWidth = ScreenUtils.getScreenWidth()/2 - dp1*8;


    public DiscoverSearchLiveAdapter(List<DiscoverLiveSearchListBean.DataBean> data) {
        super(R.layout.item_index_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverLiveSearchListBean.DataBean item) {
        // Row height is one and a half item widths in integer math, so 516 becomes 516 + 258 = 774
        // px. The same margin is applied on all four sides.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemWidth+itemWidth/2);
        params.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(params);
        ImageView circleImage = helper.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(item.getImg(),circleImage);
        helper.setText(R.id.item_video_title, item.getTitle());
    }
}
