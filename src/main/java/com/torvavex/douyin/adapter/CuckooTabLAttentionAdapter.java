/*
 * Binds videos to rows that show the author's avatar, the video thumbnail, the nickname and the
 * title.
 */
package com.torvavex.douyin.adapter;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooTabLAttentionAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public CuckooTabLAttentionAdapter(List<Video> data) {
        super(R.layout.item_tab_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // Each image load passes its own fallback: the app icon for the avatar and a public cover
        // drawable for the thumbnail.
        CuckooUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.item_tab_attention_head), R.mipmap.ic_launcher);
        CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_iv_thumb), R.drawable.pic_public_cover);
        helper.setText(R.id.item_tab_tv_name, item.getNickname());
        helper.setText(R.id.item_tab_tv_title, item.getTitle());
    }
}
