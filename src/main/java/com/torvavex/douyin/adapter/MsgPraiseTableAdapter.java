/*
 * Binds each praise notification row: the liker's avatar and nickname, the praised item's image, a
 * message picked by l_type, and the add time shown as received. Tapping the avatar opens that
 * user's home page through IntentUtils, and tapping the image opens the video player for the
 * item's vid. Both jumps use the Activity passed to the constructor.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgPraiseListBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgPraiseTableAdapter extends BaseQuickAdapter<MsgPraiseListBean.DataBeanX.DataBean, BaseViewHolder> {
    private Activity context;

    public MsgPraiseTableAdapter(Activity context, List<MsgPraiseListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_msg_praise, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgPraiseListBean.DataBeanX.DataBean item) {
        // Each of the two images is loaded only when its URL is neither null nor empty. Otherwise
        // no load is started for that view.
        if (item.getHeadpic() != null && !item.getHeadpic().equals("")) {
            CuckooUtils.loadNetImgToView(item.getHeadpic().toString(), (ImageView) helper.getView(R.id.user_imageview));
        }
        helper.setText(R.id.msg_praise_name, item.getNickname());
        if (item.getImg() != null && !item.getImg().equals("")) {
            CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.msg_praise_img));
        }
        // Only an l_type of 1 reads as a praised video. Every other value, 0 or 2 included, reads
        // as a praised comment.
        if (item.getL_type() == 1) {
            helper.setText(R.id.msg_praise_content, R.string.praise_your_video);
        } else {
            helper.setText(R.id.msg_praise_content, R.string.praise_your_comment);
        }
        helper.setText(R.id.msg_praise_time, item.getAddtime());
        helper.getView(R.id.user_imageview).setOnClickListener(view -> {
            IntentUtils.toJumpHomePageActivity(context, item.getUid());

        });
        helper.getView(R.id.msg_praise_img).setOnClickListener(view -> {
            IntentUtils.toJumpVideoPlayActivity(context, item.getVid());

        });
    }


}
