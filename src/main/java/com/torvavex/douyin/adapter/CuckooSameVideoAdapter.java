/*
 * Binds videos to grid tiles showing the member count, title, author name, a round author avatar
 * and a rounded thumbnail. Tile height comes from a third of the screen width, and every tile gets
 * an equal 3 dp margin on each side.
 */
package com.torvavex.douyin.adapter;

import android.support.v7.widget.RecyclerView;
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

public class CuckooSameVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1 * 3;

    /**
     * One third of the screen minus 8 dp. On a 1080 px screen at density 3 this is 360 - 24 = 336
     * px. The value is used as the tile height, not the width.
     */
    private int itemWidth = ScreenUtils.getScreenWidth() / 3 - dp1 * 8;

    public CuckooSameVideoAdapter(List<Video> data) {
        super(R.layout.item_same_music_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {

        // Width wraps the content and height is fixed to itemWidth. The params are rebuilt on each
        // bind so recycled tiles keep the same size.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemWidth);
        layoutParams.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(layoutParams);

        helper.setText(R.id.member_count_tv, item.getMember_count());

        helper.setText(R.id.item_video_title, item.getTitle());
        helper.setText(R.id.item_video_author_name, item.getNickname());
        // Both the avatar and the thumbnail are loaded with a corner value of 10 through
        // GlideUtils.loadRoundToView.
        GlideUtils.loadRoundToView(item.getHeadpic(), (CircleImageView) helper.getView(R.id.item_video_headimg), 10);
        ImageView convertView = helper.getView(R.id.item_video_thumb);
        GlideUtils.loadRoundToView(item.getImg(), convertView, 10);
    }

}
