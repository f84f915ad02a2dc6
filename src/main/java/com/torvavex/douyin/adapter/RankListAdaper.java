/*
 * Binds rank list rows with an avatar, a nickname, the total followed by "金票", and a displayed
 * rank number. A tap on the avatar is forwarded to a HeadClickListener with that row's uid.
 */
package com.torvavex.douyin.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.JsonRequestRank;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RankListAdaper extends BaseQuickAdapter<JsonRequestRank.DataBeanX.DataBean, BaseViewHolder> {


    private HeadClickListener headClickListener;

    public RankListAdaper(List<JsonRequestRank.DataBeanX.DataBean> data) {
        super(R.layout.item_rank_list_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JsonRequestRank.DataBeanX.DataBean item) {
        ImageView view = helper.getView(R.id.item_rank_list_head_civ);
        GlideUtils.loadHeadImgToView(item.getHeadpic(), view);
        helper.setText(R.id.item_rank_list_nickname_tv, item.getNickname());
        helper.setText(R.id.item_rank_list_coin_tv, item.getTotal() + "金票");
        // The shown rank is the holder position plus 4, so the first row reads "4" and the second
        // "5". The empty string turns the sum into text rather than a resource id.
        helper.setText(R.id.item_rank_list_num_tv, (helper.getPosition() + 4) + "");

        helper.setOnClickListener(R.id.item_rank_list_head_civ, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setHeadClickListener must be called before any avatar is tapped, because this
                // call goes straight to the stored listener.
                headClickListener.onHeadClickListener(item.getUid());

            }
        });
    }

    public interface HeadClickListener {
        void onHeadClickListener(int uid);

    }

    public void setHeadClickListener(HeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }
}
