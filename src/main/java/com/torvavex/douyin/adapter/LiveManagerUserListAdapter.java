/*
 * Lists the users in a live room for the management screen, showing each user's avatar, link-mic
 * state, nickname, level and admin badge, plus a manage button. The button's visibility depends on
 * who is viewing. The room creator sees it on every row. Anyone else sees it only on rows that are
 * neither admins nor themselves. Taps on the button are forwarded to the adapter's item-child
 * click listener, and the current user's id comes from CuckooModelUtils.getUserInfoModel().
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

public class LiveManagerUserListAdapter extends BaseQuickAdapter<CuckooUserListInfoBean,BaseViewHolder>{
    private Context context;
    /**
     * Uid of the room creator, compared against the logged-in user's uid on every bind; it must be
     * non-null because equals is called on it.
     */
    private String createrId;
    public LiveManagerUserListAdapter(Context context,List<CuckooUserListInfoBean> data,String createrId) {
        super(R.layout.item_live_user_manager, data);
        this.context = context;
        this.createrId = createrId;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CuckooUserListInfoBean item) {


        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) viewHolder.getView(R.id.live_top_circle_imageview));
        RelativeLayout rlLiveTopCircleImageview = viewHolder.getView(R.id.rl_live_top_circle_imageview);

        // Both branches set the background and the label visibility, so a recycled row never keeps
        // the link-mic ring of a previous user; background resource 0 clears it.
        if (item.getIs_lianmai() == 1) {
            rlLiveTopCircleImageview.setBackgroundResource(R.mipmap.ic_user_is_link_mic);
            viewHolder.getView(R.id.tv_link_is_mic).setVisibility(View.VISIBLE);
        } else {
            rlLiveTopCircleImageview.setBackgroundResource(0);
            viewHolder.getView(R.id.tv_link_is_mic).setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.live_top_nickname_tv, "" + item.getNickname());
        GlideUtils.loadNetImgToView(item.getLevel_img(), (ImageView) viewHolder.getView(R.id.im_level));
        viewHolder.setText(R.id.tv_level, item.getLevel_name());
        if (item.getIs_admin() == 1) {
            viewHolder.getView(R.id.live_top_admin_tv).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.live_top_admin_tv).setVisibility(View.GONE);
        }
        // Registers the manage icon as a child-click target, so taps reach the adapter's
        // OnItemChildClickListener with this row's position.
        viewHolder.addOnClickListener(R.id.ic_user_manager);

        // When the viewer created the room, the manage icon is shown on every row, including
        // admins.
        if(createrId.equals(CuckooModelUtils.getUserInfoModel().getUid())){
            viewHolder.getView(R.id.ic_user_manager).setVisibility(View.VISIBLE);
        }else{
            /**
             * is_admin 1表示这个人是管理员
             */
            if(item.getIs_admin() == 1 || item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())){
                // For a non-creator viewer, admins and the viewer's own row get no manage icon.
                // Every other row gets it in the else branch, which resets rows that were hidden
                // before recycling.
                viewHolder.getView(R.id.ic_user_manager).setVisibility(View.GONE);

            }else{
                viewHolder.getView(R.id.ic_user_manager).setVisibility(View.VISIBLE);

            }
        }



    }
}
