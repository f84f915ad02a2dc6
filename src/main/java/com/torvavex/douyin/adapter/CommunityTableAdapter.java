/*
 * Lists community members. Each row shows the avatar, nickname, username, the type label passed at
 * construction and a join time formatted from a seconds timestamp.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CommunityTableBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CommunityTableAdapter extends BaseQuickAdapter<CommunityTableBean.DataBean, BaseViewHolder>{
    private Context context;
    /**
     * Shown unchanged in every row, so one adapter instance covers a single category label.
     */
    private String type;

    public CommunityTableAdapter(Context context, List<CommunityTableBean.DataBean> data, String type) {
        super(R.layout.item_community_table, data);
        this.context =  context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTableBean.DataBean item) {
        CuckooUtils.loadNetAndErrorImg(item.getHeadpic(), (ImageView) helper.getView(R.id.user_image),R.mipmap.ic_launcher);
        helper.setText(R.id.user_name, item.getNickname());
        helper.setText(R.id.phone, item.getUsername());
        helper.setText(R.id.type_name, type);
        // addtime is in seconds, and multiplying by 1000L gives the milliseconds Date expects.
        // Because the literal is long, the product is computed in long, so an int value such as
        // 1700000000 doesn't overflow.
        helper.setText(R.id.time, TimeUtils.date2String(new Date(item.getAddtime() * 1000L)));
    }
}
