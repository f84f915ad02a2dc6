/*
 * Binds each Video to a grid cell sized from one third of the screen width, showing its cover
 * image and one count chosen by the page key passed in. The constructor computes the sizes once,
 * and every convert call reuses them.
 */
package com.torvavex.douyin.main.mine.adapter;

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

public class MinePageVideoAdapter extends BaseQuickAdapter<Video,BaseViewHolder> {
    private Context mContext;
    private int margin;
    private int dp1;
    private int itemWidth;
    private String mCurrentPage;

    public MinePageVideoAdapter(List<Video> data, Context context,String currentPage) {
        super(R.layout.item_mine_page_video, data);
        this.mContext = context;
        this.mCurrentPage = currentPage;
        // This is 1dp converted to pixels, used as the margin on all four sides of each cell.
        dp1 = ConvertUtils.dp2px(1);
        margin = dp1;
        // Integer division: on a screen 1080px wide this gives 360px.
        itemWidth = ScreenUtils.getScreenWidth()/3;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // The height is itemWidth plus half of it, with integer halving: 360 + 180 = 540px. The
        // width stays WRAP_CONTENT, so itemWidth sets only the height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemWidth+itemWidth/2);

        params.setMargins(margin,margin,margin,margin);

        // The params are replaced on every bind, so recycled cells also get this size.
        helper.getConvertView().setLayoutParams(params);

        CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.video_img),R.drawable.pic_public_cover);

        // page "0" shows view counts, other pages show like counts
        if ("0".equals(mCurrentPage)){
            helper.setText(R.id.like_num, String.valueOf(item.getViewed()));

        }else {
            helper.setText(R.id.like_num, String.valueOf(item.getFollow_num()));

        }
    }
}
