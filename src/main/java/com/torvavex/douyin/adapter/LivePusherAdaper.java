/*
 * Lists streamers available for link-mic, each row showing the avatar, nickname and a state label.
 * The label is styled by the item's is_lianmai string: "1" shows a plain purple "连麦中···" text, and
 * anything else shows a white "连麦" text on a rounded purple background.
 */
package com.torvavex.douyin.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LivePusherInfoBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LivePusherAdaper extends BaseQuickAdapter<LivePusherInfoBean.DataBean, BaseViewHolder> {

    public LivePusherAdaper(List<LivePusherInfoBean.DataBean> dataBeans) {
        super(R.layout.item_live_pusher_layout, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePusherInfoBean.DataBean item) {
        CuckooUtils.loadNetImgToView(item.getHeadpic(),  (ImageView)helper.getView(R.id.iv_live_emcee_nickname), R.mipmap.ic_launcher);
        helper.setText(R.id.pusher_id_tv, item.getNickname());
        TextView viewById = helper.getView(R.id.pusher_lianmai_state_tv);
        // The constant is compared first, so a null is_lianmai falls into the else branch instead
        // of throwing.
        if ("1".equals(item.getIs_lianmai())) {
            // Each branch sets background, text colour and text together, so a recycled label
            // never mixes styles from two states.
            viewById.setBackgroundResource(0);
            viewById.setTextColor(Color.parseColor("#AB3CFF"));
            viewById.setText("连麦中···");
        } else{
            viewById.setBackgroundResource(R.drawable.self_use_purple_fifteen_corner_bac);
            viewById.setTextColor(Color.parseColor("#FFFFFF"));
            viewById.setText("连麦");
        }
    }
}
