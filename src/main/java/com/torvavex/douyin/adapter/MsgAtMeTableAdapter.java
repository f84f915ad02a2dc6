/*
 * Shows mentions of the current user, each row giving the mentioner's avatar, nickname, message
 * content, time and a preview image. Tapping the avatar opens that user's home page, and tapping
 * the image opens the video by its vid, both through IntentUtils with the host Activity.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgAtMeListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgAtMeTableAdapter extends BaseQuickAdapter<MsgAtMeListBean.DataBeanX.DataBean,BaseViewHolder> {
    private Activity context;
    public MsgAtMeTableAdapter(Activity context, List<MsgAtMeListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_msg_at_me, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MsgAtMeListBean.DataBeanX.DataBean item) {
        // The avatar and preview loads run only when the URL is non-null and non-empty.
        if(item.getHeadpic()!=null && !item.getHeadpic().equals("")){
            GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) viewHolder.getView(R.id.user_circleimageview));
        }
        if(item.getImg()!=null && !item.getImg().equals("")){
            GlideUtils.loadNetImgToView(item.getImg(),(ImageView) viewHolder.getView(R.id.msg_at_me_img));
        }

        viewHolder.setText(R.id.msg_at_me_name,item.getNickname());
        viewHolder.setText(R.id.msg_at_me_content,item.getContent());
        viewHolder.setText(R.id.msg_at_me_time,item.getCreatetime());
        // Listeners are set on each bind, so a recycled row's lambdas capture the current item's
        // uid and vid. The uid is concatenated with "" to pass it as a String.
        viewHolder.getView(R.id.user_circleimageview).setOnClickListener((view)->{
            IntentUtils.toJumpHomePageActivity(context,""+item.getUid());
        });
        viewHolder.getView(R.id.msg_at_me_img).setOnClickListener((view)->{
            IntentUtils.toJumpVideoPlayActivity(context,item.getVid());
        });



    }
}
