/*
 * Shows live-stream notices, each row giving the title, the scheduled live time, the author's
 * nickname, the creation time and the author's avatar. The title and time are prefixed with fixed
 * labels; the avatar is loaded with UiHelper.loadImg.
 */
package com.torvavex.douyin.adapter;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.LiveNoticeList;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveNoticeAdapter extends BaseQuickAdapter<LiveNoticeList.DataBean, BaseViewHolder> {

    public LiveNoticeAdapter(List<LiveNoticeList.DataBean> data){
        super(R.layout.item_live_notice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveNoticeList.DataBean item) {
        // The title and live time get the "预告标题:" and "直播时间:" prefixes, while the nickname and add
        // time are shown as received.
        helper.setText(R.id.tv_title,"预告标题:"+item.getTitle())
                .setText(R.id.tv_time,"直播时间:"+item.getLive_time())
                .setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_create_time,item.getAddtime());
        UiHelper.loadImg((ImageView) helper.getView(R.id.iv_avatar),item.getHeadpic());
    }
}
