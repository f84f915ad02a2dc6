/*
 * Binds comments for the video player to rows with the sender name, the comment text followed by a
 * grey timestamp, the like count and like state, and the sender's avatar. Tapping the avatar opens
 * the home page for the comment's vuid, using the activity passed in. Taps on the like button go
 * to the adapter's child click listener.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVideoPlayerCommonAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    private Activity activity;

    public CuckooVideoPlayerCommonAdapter(Activity activity, @Nullable List<CommonBean> data) {
        super(R.layout.item_video_player_commont, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.item_common_name,item.getSend_nickname());

        // Parses the seconds string into a long, which is scaled to milliseconds below.
        long createTime = CuckooStringUtils.toLong(item.getCreatetime());

        // Builds one HTML string so the content shows in dark grey and the time, after two spaces,
        // in light grey, all within a single text view.
        helper.setText(R.id.item_common_body, Html.fromHtml("<font color=\"#333333\">"+item.getC_content()+"</font><font color=\"#999999\">"+"  "+ TimeUtils.millis2Strings(createTime*1000)+"</font>"));
        helper.setText(R.id.item_comment_num,item.getLike_num());
        if(item.getState()==1){
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.ic_video_commone_follow);
        }else{
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.ic_video_commone_un_follow);
        }
        helper.addOnClickListener(R.id.comment_like);
        CuckooUtils.loadNetAndErrorImg(item.getSend_headpic(),(ImageView) helper.getView(R.id.item_iv_avatar),R.mipmap.ic_launcher);
        // A new listener is set on each bind so a recycled row always opens the page of the item
        // it currently shows.
        helper.getView(R.id.item_iv_avatar).setOnClickListener(v -> IntentUtils.toJumpHomePageActivity(activity,String.valueOf(item.getVuid())));
    }
}
