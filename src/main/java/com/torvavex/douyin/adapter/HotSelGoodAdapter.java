/*
 * Binds hot-selling goods rows: title, buyer count, image, and a price and commission converted
 * from cents. The earnings block and the listing button appear only when the item's type is not 3
 * and the current user's marketing type is above 1. In that case the main button reads 分享购买;
 * otherwise it reads 立即购买 and both are hidden. Both button ids are passed to the host's child
 * click listener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.HotSelGoodListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotSelGoodAdapter extends BaseQuickAdapter<HotSelGoodListBean.DataBean, BaseViewHolder> {
    private Context mContext;


    public HotSelGoodAdapter(List<HotSelGoodListBean.DataBean> data, Context context) {
        super(R.layout.item_hot_sel_good, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSelGoodListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_total_buy, item.getCount() + "人已买");


        UiHelper.loadImg((ImageView) helper.getView(R.id.img), item.getIcon());

        // Cents to two decimals: 1999 shows "19.99", and zero or a negative amount shows "0.00".
        // The text uses the device's default locale.
        helper.setText(R.id.tv_price, item.getPrice() > 0 ? String.format("%.2f", item.getPrice() / 100.0) : "0.00" + "");
        helper.setText(R.id.tv_earn, item.getCommission_coin() > 0 ? String.format("%.2f", item.getCommission_coin() / 100.0) : "0.00" + "");
        TextView btn = helper.getView(R.id.btn_share_buy);
        // The user model is read on every bind, so a change to the marketing type shows only after
        // the rows are rebound.
        if (item.getType() != 3 && CuckooModelUtils.getUserInfoModel().getMarketing_type() > 1) {
            helper.getView(R.id.ll_earn).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_up_good).setVisibility(View.VISIBLE);
            btn.setText("分享购买");
        } else {
            helper.getView(R.id.ll_earn).setVisibility(View.GONE);
            helper.getView(R.id.btn_up_good).setVisibility(View.GONE);
            btn.setText("立即购买");
        }

        // Fixed label set on every bind, even when the button is hidden.
        helper.setText(R.id.btn_up_good, "上架商品");

        helper.addOnClickListener(R.id.btn_up_good);
        helper.addOnClickListener(R.id.btn_share_buy);
    }
}
