/*
 * Binds live-room cards for a two-column home grid. Each card gets a fixed height derived from
 * half the screen width, a live or replay badge, and an icon for a passworded, paid or free room.
 * It also gets an optional product strip, the viewer count and the title, then either the host's
 * avatar and nickname or the broadcast duration, depending on the flag given at construction.
 * Sizes are computed once per adapter from the screen width at creation.
 */
package com.torvavex.douyin.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.LiveModel;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooIndexLiveAdapter extends BaseQuickAdapter<LiveModel, BaseViewHolder> {
    /**
     * Pixel size of one dp, used as the unit for the margin and width below.
     */
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1 * 5;
    /**
     * Half the screen minus 8 dp; for example, a 1080 px screen at 3 px per dp gives 540 - 24 =
     * 516 px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() / 2) - dp1 * 8;
    private boolean isShowLiveTime;

    public CuckooIndexLiveAdapter(List<LiveModel> data, boolean showLiveTime) {
        super(R.layout.item_index_live, data);
        this.isShowLiveTime = showLiveTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModel item) {
        // The height is 1.5 times itemWidth, so 516 becomes 516 + 258 = 774 px. The width wraps
        // content, and fresh params on every bind give each recycled card the same size.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth / 2);
        layoutParams.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(layoutParams);
        // live_in 1 means the room is live now; any other value is shown as a replay.
        if (item.getLive_in() == 1) {
            helper.getView(R.id.live_num_rl).setBackgroundResource(R.drawable.live_background);
            helper.setText(R.id.tv_live_state, "直播中");
        } else {
            helper.getView(R.id.live_num_rl).setBackgroundResource(R.drawable.live_play_back_background);
            helper.setText(R.id.tv_live_state, "回放");
        }
        ImageView ivLiveType = (ImageView) helper.getView(R.id.iv_live_type);
        // The order matters here: a non-empty public key wins over a fee, so a passworded paid
        // room shows the password icon.
        if (!TextUtils.isEmpty(item.getPublic_key())) {
            ivLiveType.setImageResource(R.mipmap.ic_live_pass);
        } else if (item.getLive_fee() > 0) {
            ivLiveType.setImageResource(R.mipmap.ic_live_charge);
        } else {
            ivLiveType.setImageResource(R.mipmap.ic_live_normal);
        }
        if (item.getGoods() != null) {
            helper.getView(R.id.product_price_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.product_title_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.product_icon_iv).setVisibility(View.VISIBLE);
            // The price is in cents, so 1999 prints "¥19.99", and zero or a negative value prints
            // "¥0.00".
            helper.setText(R.id.product_price_tv, "¥" + (item.getGoods().getPrice() > 0 ? String.format("%.2f", (double) item.getGoods().getPrice() / 100d) : "0.00"));
            helper.setText(R.id.product_title_tv, item.getGoods().getTitle());
            GlideUtils.loadNetImgToView(item.getGoods().getIcon(), (ImageView) helper.getView(R.id.product_icon_iv));
        } else {
            helper.getView(R.id.product_price_tv).setVisibility(View.GONE);
            helper.getView(R.id.product_title_tv).setVisibility(View.GONE);
            helper.getView(R.id.product_icon_iv).setVisibility(View.GONE);
        }
        ImageView ivThumb = (ImageView) helper.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(item.getLive_image(), ivThumb);
        helper.setText(R.id.prople_num_tv, item.getMember_count() + "人观看");
        helper.setText(R.id.item_video_title, item.getTitle());
        //是否显示直播时长
        if (isShowLiveTime) {
            helper.getView(R.id.tv_user_nickname).setVisibility(View.GONE);
            helper.getView(R.id.iv_user_head).setVisibility(View.GONE);
            helper.getView(R.id.tv_live_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_live_time, "直播时长 " + getTime(item.getLive_times()));
        } else {
            helper.getView(R.id.tv_user_nickname).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_user_head).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_live_time).setVisibility(View.GONE);
            GlideUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.iv_user_head));
            helper.setText(R.id.tv_user_nickname, item.getNickname());
        }
    }

    /**
     * Formats seconds as hours, minutes and seconds. For example, 3725 gives minute 62, hour 1,
     * second 5 and then minute 2, so the result is "1:02:05". An hour count of zero becomes "00",
     * so 125 gives "00:02:05", and hours are never zero-padded.
     */
    private String getTime(int time) {
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute = minute % 60;
        String min = minute < 10 ? ("0" + String.valueOf(minute)) : String.valueOf(minute);
        String sec = second < 10 ? ("0" + String.valueOf(second)) : String.valueOf(second);
        return hour > 0 ? hour + ":" + min + ":" + sec : "00:" + min + ":" + sec;
    }
}
