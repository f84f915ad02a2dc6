package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.FoolowAndFansListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a user's follows or fans: avatar, nickname, signature and a follow or unfollow button.
 */
public class UserFollowAndFansAdapter extends BaseQuickAdapter<FoolowAndFansListBean.DataBean, BaseViewHolder> {
    public UserFollowAndFansAdapter(Context context, List<FoolowAndFansListBean.DataBean> data) {
        super(R.layout.item_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoolowAndFansListBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHeadpic())) {
            GlideUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.user_circleimageview));
        } else {
            ((ImageView) helper.getView(R.id.user_circleimageview)).setImageDrawable(null);
        }
        helper.setText(R.id.user_name, item.getNickname());
        helper.setText(R.id.tv_sign, TextUtils.isEmpty(item.getSignature()) ? "" : item.getSignature());

        // No follow button on the signed-in user's own row.
        if (item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            helper.getView(R.id.tv_follow).setVisibility(View.GONE);
        } else {
            TextView followTv = helper.getView(R.id.tv_follow);
            followTv.setVisibility(View.VISIBLE);
            // 2 and 3 mean followed, as in the fragment's click handling.
            if (item.getIs_follow() == 2 || item.getIs_follow() == 3) {
                followTv.setText("取消关注");
            } else {
                followTv.setText("关注");
            }
        }

        helper.addOnClickListener(R.id.user_circleimageview);
        helper.addOnClickListener(R.id.tv_follow);
    }
}
