/*
 * Binds each collected video tile. The cover comes from img, with R.drawable.pic_public_cover
 * passed to CuckooUtils as the default image. The follow_num count is converted with
 * String.valueOf, so setText shows the number instead of treating it as a string resource id.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCollectionVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    private Context mContext;

    public MyCollectionVideoAdapter( List<Video> data, Context context) {
        super(R.layout.item_my_collection_video, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.video_img),R.drawable.pic_public_cover );
        helper.setText(R.id.like_num, String.valueOf(item.getFollow_num()));
    }

}
