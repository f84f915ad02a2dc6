/*
 * Lists the user's fans, each row showing the avatar, nickname, signature and a follow toggle. The
 * toggle is hidden on the viewer's own row. On other rows it reads "取消关注" when is_follow parses to
 * 2 or 3 and "关注" otherwise. Taps on the avatar and on the toggle go to the adapter's child-click
 * listener for the host to act on.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgFansTableAdapter extends BaseQuickAdapter<MsgFansBackBean.DataBean, BaseViewHolder> {
    private Context context;

    public MsgFansTableAdapter(Context context, List<MsgFansBackBean.DataBean> data) {
        super(R.layout.item_user_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MsgFansBackBean.DataBean item) {
        // The avatar is loaded only when the URL is non-null and non-empty.
        if (item.getHeadpic() != null && !item.getHeadpic().equals("")) {
            GlideUtils.loadNetImgToView(item.getHeadpic(), (ImageView) viewHolder.getView(R.id.user_circleimageview));
        }
        viewHolder.setText(R.id.user_name, item.getNickname());
        // An empty or null signature is written as an empty string, so a recycled row does not
        // keep a previous fan's signature.
        if(!TextUtils.isEmpty((item.getSignature()))){
            viewHolder.setText(R.id.tv_sign, item.getSignature());
        }else{
            viewHolder.setText(R.id.tv_sign,"");
        }

        // Rows belonging to the logged-in user get no follow button; item uid must be non-null
        // because equals is called on it.
        if (item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            viewHolder.getView(R.id.tv_follow).setVisibility(View.GONE);
        } else {
            TextView tvFolow = (TextView) viewHolder.getView(R.id.tv_follow);
            tvFolow.setVisibility(View.VISIBLE);

            // is_follow is parsed with CuckooStringUtils.toInt; 2 and 3 both count as already
            // followed, e.g. "3" shows "取消关注" while "1" shows "关注".
            if (CuckooStringUtils.toInt(item.getIs_follow()) == 2 || CuckooStringUtils.toInt(item.getIs_follow()) == 3) {
                tvFolow.setText("取消关注");
            } else {
                tvFolow.setText("关注");
            }
        }

        // Both avatar and follow taps are child clicks; the listener tells them apart by view id
        // and reads the row's bean by position.
        viewHolder.addOnClickListener(R.id.user_circleimageview);
        viewHolder.addOnClickListener(R.id.tv_follow);

    }
}
