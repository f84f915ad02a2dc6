/*
 * Binds video cards for a two-column feed showing the follow count, title, author name, round
 * avatar, thumbnail and an ad tag. The item height depends on the holder position, so the first
 * card is sized differently from every later one.
 */
package com.torvavex.douyin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CuckooIndexVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1 * 3;
    /**
     * Uses the same formula as the live grid: half the screen minus 8 dp, so a 1080 px screen at 3
     * px per dp gives 516 px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() / 2) - dp1 * 8;

    public CuckooIndexVideoAdapter(List<Video> data) {
        super(R.layout.item_index_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // Position 0 is 1.5 times itemWidth, so 516 px gives 774 px.
        if (helper.getPosition() == 0) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth / 2);
            layoutParams.setMargins(margin, margin, margin, margin);
            helper.getConvertView().setLayoutParams(layoutParams);
        } else {
            // Every other card is twice itemWidth minus 50 dp, so 1032 - 150 = 882 px at 3 px per
            // dp.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth - ConvertUtils.dp2px(50));
            layoutParams.setMargins(margin, margin, margin, margin);
            helper.getConvertView().setLayoutParams(layoutParams);
        }
        helper.setText(R.id.member_count_tv, item.getFollow_num());
        helper.setText(R.id.item_video_title, item.getTitle());
        helper.setText(R.id.item_video_author_name, item.getNickname());
        GlideUtils.loadHeadImgToView(item.getHeadpic(), (CircleImageView) helper.getView(R.id.item_video_headimg));
        ImageView ivThumb = (ImageView) helper.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(item.getImg(), ivThumb);
        // is_ads 2 shows the ad label and any other value hides it; the explicit hide also resets
        // recycled cards.
        if (item.getIs_ads() == 2) {
            helper.getView(R.id.item_video_ads_logo_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_video_ads_logo_tv).setVisibility(View.GONE);
        }
    }
}
