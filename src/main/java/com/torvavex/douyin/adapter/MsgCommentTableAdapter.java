/*
 * Shows comments made on the user's videos, each row giving the commenter's avatar, name, comment
 * text, a relative time and the video preview image. Images load through CuckooUtils only when
 * their URL is present. Taps on the avatar open the commenter's home page, and taps on the image
 * open the video, both through IntentUtils.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgCommentBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgCommentTableAdapter extends BaseQuickAdapter<MsgCommentBean,BaseViewHolder> {
    private Activity context;
    public MsgCommentTableAdapter(Activity context, List<MsgCommentBean> data) {
        super(R.layout.item_msg_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MsgCommentBean item) {
        if(item.getHeadpic()!=null && !item.getHeadpic().equals("")){
            CuckooUtils.loadNetImgToView(item.getHeadpic(), (ImageView) viewHolder.getView(R.id.user_circleimageview));
        }
        if(item.getImg()!=null && !item.getImg().equals("")){
            CuckooUtils.loadNetImgToView(item.getImg(),(ImageView) viewHolder.getView(R.id.msg_comment_img));
        }
        viewHolder.setText(R.id.msg_comment_name,item.getFull_name());
        viewHolder.setText(R.id.msg_comment_content,item.getC_content());
        // createtime is treated as seconds and multiplied by 1000L in long arithmetic to get
        // milliseconds, e.g. 1600000000 becomes 1600000000000. That value goes to TimeUtils for a
        // relative span after the comment_your_video prefix.
        viewHolder.setText(R.id.msg_comment_time,context.getString(R.string.comment_your_video)+ TimeUtils.getFriendlyTimeSpanByNow(item.getCreatetime()*1000L));
        // Click handlers are replaced on every bind, so each captures this row's uid and vid
        // instead of a previously bound item's.
        viewHolder.getView(R.id.user_circleimageview).setOnClickListener((view)->{
            IntentUtils.toJumpHomePageActivity(context,""+item.getUid());
        });
        viewHolder.getView(R.id.msg_comment_img).setOnClickListener((view)->{
            IntentUtils.toJumpVideoPlayActivity(context,item.getVid());
        });
    }

}
