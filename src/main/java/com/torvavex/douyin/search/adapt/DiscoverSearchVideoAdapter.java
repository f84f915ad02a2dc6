/*
 * Lays out video search results as cards showing the video cover, the uploader's avatar and
 * nickname, and a count taken from getFollow_num in the like_num view.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private Context context;


    private int dp1;

    private int margin;
    private int itemWidth;

    public DiscoverSearchVideoAdapter(Context context, List<Video> list) {
        super(R.layout.item_discover_video_search, list);
        this.context = context;
        // Pixel sizes are fixed at construction: dp1 is one dp, margin is two dp, and itemWidth is
        // half the screen width minus 8 dp.
        dp1 = ConvertUtils.dp2px(1);
        margin = dp1 * 2;
        itemWidth = ScreenUtils.getScreenWidth() / 2 - dp1 * 8;
    }


    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // Card height is twice itemWidth minus 30 dp. With a 1080 px screen at 3 px per dp,
        // itemWidth is 516 and the height is 1032 − 90 = 942 px.
        RecyclerView.LayoutParams mParmas = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth - ConvertUtils.dp2px(30));
        mParmas.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(mParmas);
        // Both images load only for non-null, non-empty URLs, each passing R.mipmap.ic_launcher as
        // the third argument; otherwise the image view is left as it is.
        if (null!=item.getHeadpic() && !item.getHeadpic().equals("")){
            CuckooUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.user_circle_img),R.mipmap.ic_launcher);

        }
        helper.setText(R.id.user_name, item.getNickname());
        if (null!=item.getImg() && !item.getImg().equals("")){
            CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.video_img), R.mipmap.ic_launcher);

        }
        helper.setText(R.id.like_num, item.getFollow_num());
    }
}
