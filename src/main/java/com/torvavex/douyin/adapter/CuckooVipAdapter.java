/*
 * Binds VIP task rules to rows with an icon, a name and a description. The is_vip flag, fixed at
 * construction, controls both the row text and what a tap does. When the flag is 1, a tap on the
 * row at position 1 or 2 opens a web page for that task. When it is not 1, a tap shows a toast
 * asking the user to buy VIP.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.VipMainBean;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVipAdapter extends BaseQuickAdapter<VipMainBean.VipRulesBean, BaseViewHolder> {
    /**
     * Membership flag. Only the value 1 counts as a member, both in convert and in the click
     * handler.
     */
    private int is_vip;
    private Context context;

    public CuckooVipAdapter(List<VipMainBean.VipRulesBean> data, int is_vip, Context context) {
        super( R.layout.item_vip_task_table, data);
        this.is_vip = is_vip;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipMainBean.VipRulesBean item) {
        CuckooUtils.loadNetImgToView(item.getVip_icon(), (ImageView) helper.getView(R.id.iv_task),R.mipmap.ic_launcher);
        helper.setText(R.id.tv_task_name, item.getVip_name());
        helper.setText(R.id.tv_task_content, item.getVip_center());
        // For members the tv_vip text is cleared. For other users the text from the layout is left
        // as it is.
        if(is_vip==1){
            //已开通会员
            helper.setText(R.id.tv_vip,"");
        }
        // A new listener is attached on each bind. It reads the holder's position when the tap
        // happens, not when the row was bound.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_vip == 1) {
                    // Position 1 opens the look-video page and position 2 the invite-user page,
                    // both with URLs taken from the init data. Any other position does nothing.
                    if (helper.getPosition() == 1) {
                        CuckooWebViewActivity.openH5Activity(context,true,context.getString(R.string.look_video), CuckooApplication.getInitBean().getVip_page_look_video_url());
                    }else if (helper.getPosition() == 2){
                        CuckooWebViewActivity.openH5Activity(context,true,context.getString(R.string.invite_user_task), CuckooApplication.getInitBean().getVip_page_invite_user_url());
                    }
                }else{
                    //未开通会员时提示购买
                    ToastUtil.showShortToast(context.getString(R.string.please_buy_vip));
                }
            }
        });
    }
}
