/*
 * Binds user search results into item_user_list rows: avatar, nickname, signature and a follow
 * button whose text reflects the follow state. Taps on the avatar and on the follow button are
 * registered as child clicks. The adapter's owner handles them through BaseQuickAdapter's
 * item-child click listener.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverUserBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchUserAdapter extends BaseQuickAdapter<DiscoverUserBean, BaseViewHolder> {
    private Context context;

    public DiscoverSearchUserAdapter(Context context, List<DiscoverUserBean> list) {
        super(R.layout.item_user_list, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DiscoverUserBean item) {
        // The avatar loads only when the head picture URL is non-null and non-empty.
        if (null != item.getHeadpic() && !item.getHeadpic().equals("")) {
            GlideUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.user_circleimageview));
        }
        helper.setText(R.id.user_name, item.getNickname());
        // An empty or null signature is written as an empty string, so a reused row does not keep
        // text from an earlier user.
        if (!TextUtils.isEmpty(item.getSignature())) {
            helper.setText(R.id.tv_sign,item.getSignature());
        }else {
            helper.setText(R.id.tv_sign,"");

        }
        // The row for the signed-in user, matched by uid, hides the follow button. For other
        // users, is_follow is converted to an int: 2 or 3 selects the first label, and any other
        // value selects the second.
        if (item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())){
            helper.getView(R.id.tv_follow).setVisibility(View.GONE);
        }else {
            TextView followTv = helper.getView(R.id.tv_follow);
            if (CuckooStringUtils.toInt(item.getIs_follow()) == 2 || CuckooStringUtils.toInt(item.getIs_follow()) == 3) {
                //已关注
                followTv.setText("\u53d6\u6d88\u5173\u6ce8");
            } else {
                //未关注
                followTv.setText("\u5173\u6ce8");

            }
        }
        helper.addOnClickListener(R.id.user_circleimageview);
        helper.addOnClickListener(R.id.tv_follow);
    }
}
