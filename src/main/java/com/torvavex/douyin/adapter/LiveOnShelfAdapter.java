/*
 * Lists goods for a live room's shelf, each row showing the image, title, price, stock count and
 * an action button. The button text depends on the type passed to the constructor. Taps on the
 * button go to the adapter's child-click listener, so the host decides what adding or shelving
 * does.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveOnShelfAdapter extends BaseQuickAdapter<GoodModel, BaseViewHolder> {
    private Context mContext;
    /**
     * Chooses the button label for every row: 1 shows "添加", any other value shows "上架".
     */
    private int mType;

    public LiveOnShelfAdapter(List<GoodModel> datas, Context context, int type) {
        super(R.layout.item_live_good, datas);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodModel goodModel) {
        UiHelper.loadImg((ImageView) baseViewHolder.getView(R.id.img), goodModel.getIcon());
        if (mType == 1) {
            baseViewHolder.setText(R.id.tv_status, "添加");
        } else {
            baseViewHolder.setText(R.id.tv_status, "上架");
        }
        baseViewHolder.setText(R.id.tv_name, goodModel.getTitle());
        // A price of zero or below shows "¥0.00"; otherwise the price divided by 100 is formatted
        // with two decimal places after the "¥" sign.
        baseViewHolder.setText(R.id.tv_price_value, "¥" + (goodModel.getPrice() > 0 ? (String.format("%.2f",goodModel.getPrice()/100)) : "0.00"));
        // Stock is shown as "库存 " followed by the count, e.g. 12 gives "库存 12".
        baseViewHolder.setText(R.id.tv_blance, "库存 " + goodModel.getCountall());
        TextView tvStatus = (TextView) baseViewHolder.getView(R.id.tv_status);
        RelativeLayout ivPos = (RelativeLayout) baseViewHolder.getView(R.id.rl_pos);
        // The status button is the row's child-click target; the listener receives the row
        // position to look up the GoodModel.
        baseViewHolder.addOnClickListener(R.id.tv_status);
    }
}
