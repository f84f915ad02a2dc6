/*
 * Binds each official news row with its title and its time, formatted by TimeUtils.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.OfficialMsgBackBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class OfficialMsgTableAdapter extends BaseQuickAdapter<OfficialMsgBackBean.NewsBean.DataBean, BaseViewHolder> {
    private Context context;


    public OfficialMsgTableAdapter(Context context, List<OfficialMsgBackBean.NewsBean.DataBean> data) {
        super(R.layout.item_official_msg_table, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OfficialMsgBackBean.NewsBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getNews_title());
        // news_time is in seconds, while Date expects milliseconds. The 1000L literal keeps the
        // multiplication in long arithmetic, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms
        // without overflowing int.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(item.getNews_time() * 1000L)));


    }


}
