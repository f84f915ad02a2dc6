/*
 * Binds each user row of a follow or friends list with avatar, nickname and signature, and hides
 * the follow button on every row. When the avatar or signature is missing, it is reset explicitly:
 * the image is cleared and the text set to "". Rows are recycled, so without the reset they would
 * keep the previous user's picture or text.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewUserFollowTableAdapter extends BaseQuickAdapter<FollowAndFriendsBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context context;

    public NewUserFollowTableAdapter(Context context, List<FollowAndFriendsBean.DataBeanX.DataBean> data) {
        super(R.layout.item_user_list, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowAndFriendsBean.DataBeanX.DataBean item) {
        // A null or "" URL clears the drawable instead of starting a load.
        if (item.getHeadpic() != null && !item.getHeadpic().equals("")) {
            GlideUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.user_circleimageview));
        } else {
            ((ImageView) helper.getView(R.id.user_circleimageview)).setImageDrawable(null);
        }
        helper.setText(R.id.user_name, item.getNickname());
        if (!TextUtils.isEmpty(item.getSignature())) {
            helper.setText(R.id.tv_sign, item.getSignature());

        } else {
            helper.setText(R.id.tv_sign, "");

        }
        helper.getView(R.id.tv_follow).setVisibility(View.GONE);

    }

}
