/*
 * Shows one row per guard user in a live room, with avatar, nickname, level name and level image,
 * contributed total and remaining guard time. Each bind reads only the given DataBean, and images
 * are loaded through GlideUtils. The avatar uses the head-image loader and the level badge uses
 * the plain network-image loader.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveGuardUserListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveGuardUserAdapter extends BaseQuickAdapter<LiveGuardUserListBean.DataBean, BaseViewHolder> {

    private Context context;

    public LiveGuardUserAdapter(Context context, List<LiveGuardUserListBean.DataBean> data) {
        super(R.layout.item_guard_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LiveGuardUserListBean.DataBean item) {
        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) viewHolder.getView(R.id.im_head));
        viewHolder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, item.getLevel_name())
                .setText(R.id.tv_ticket, "贡献" + item.getTotal() + "金票");
        // The guard badge is made visible on every bind regardless of item data.
        viewHolder.setVisible(R.id.iv_guard, true);
        // Remaining time is shown in days, e.g. time 30 gives "剩余30天".
        viewHolder.setText(R.id.tv_time, "剩余" + item.getTime() + "天");
        GlideUtils.loadNetImgToView(item.getLevel_img(), (ImageView) viewHolder.getView(R.id.im_level));
    }
}
