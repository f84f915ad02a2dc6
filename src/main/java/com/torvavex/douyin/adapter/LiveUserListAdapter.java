/*
 * Lists the audience of a live room with avatar, link-mic ring, nickname, level and admin badge,
 * and a follow button per row. The follow button appears only for users the viewer does not follow
 * and who are not the viewer; its taps go to the adapter's child-click listener. The viewer's uid
 * is read from CuckooModelUtils.getUserInfoModel() on each bind.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveUserListAdapter extends BaseQuickAdapter<CuckooUserListInfoBean,BaseViewHolder> {
    private Context context;
    public LiveUserListAdapter(Context context,List<CuckooUserListInfoBean> data) {
        super(R.layout.item_live_top_avater, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooUserListInfoBean item) {

        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.live_top_circle_imageview));
        RelativeLayout rlLiveTopCircleImageview = helper.getView(R.id.rl_live_top_circle_imageview);

        // An is_lianmai of 1 sets the link-mic ring and label, and any other value clears both.
        // This resets a recycled row.
        if (item.getIs_lianmai() == 1) {
            rlLiveTopCircleImageview.setBackgroundResource(R.mipmap.ic_user_is_link_mic);
            helper.getView(R.id.tv_link_is_mic).setVisibility(View.VISIBLE);
        } else {
            rlLiveTopCircleImageview.setBackgroundResource(0);
            helper.getView(R.id.tv_link_is_mic).setVisibility(View.GONE);
        }
        helper.setText(R.id.live_top_nickname_tv, "" + item.getNickname());
        GlideUtils.loadNetImgToView(item.getLevel_img(), (ImageView) helper.getView(R.id.im_level));
        helper.setText(R.id.tv_level, item.getLevel_name());
        // The admin badge is shown only when is_admin is 1; any other value hides it.
        if (item.getIs_admin() == 1) {
            helper.getView(R.id.live_top_admin_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.live_top_admin_tv).setVisibility(View.GONE);
        }

        // Hidden when is_attention is 1 or the row is the viewer's own entry, e.g. the viewer
        // never sees a follow button on themself; item uid must be non-null because equals is
        // called on it.
        if (item.getIs_attention() == 1 || item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            helper.getView(R.id.live_top_attribute_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.live_top_attribute_tv).setVisibility(View.VISIBLE);
        }
        // Registered on every row even when hidden, so any tap on the visible button is routed to
        // the adapter's child-click listener.
        helper.addOnClickListener(R.id.live_top_attribute_tv);
    }
}
