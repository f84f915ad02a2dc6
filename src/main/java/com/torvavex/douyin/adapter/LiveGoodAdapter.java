/*
 * Lists goods in three modes fixed by constructor flags. With isBuy, rows are numbered, hide stock
 * and show a buy button. Otherwise stock is shown: with isAdd, the button toggles between add and
 * remove by is_live_shop, and with neither flag, rows are numbered with a red remove button. isBuy
 * takes precedence over isAdd. The status button's taps go to the host's child click listener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveGoodAdapter extends BaseQuickAdapter<GoodModel, BaseViewHolder> {
    private Context mContext;
    private boolean isAdd;
    private boolean isBuy;

    public LiveGoodAdapter(List<GoodModel> data, Context context, boolean isAdd, boolean isBuy) {
        super(R.layout.item_live_good, data);
        mContext = context;
        this.isAdd = isAdd;
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodModel item) {
        UiHelper.loadImg((ImageView) helper.getView(R.id.img), item.getIcon());
        helper.setText(R.id.tv_name, item.getTitle());
        // Price is in cents and shown with a yuan sign: 1999 shows "¥19.99", and zero or less
        // shows "¥0.00".
        helper.setText(R.id.tv_price_value, "¥" + (item.getPrice() > 0 ? String.format("%.2f", item.getPrice() / 100.0) : "0.00" + ""));
        helper.setText(R.id.tv_blance, "库存 " + item.getCountall());
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);
        RelativeLayout rl_pos = (RelativeLayout) helper.getView(R.id.rl_pos);
        if (isBuy) {
            helper.getView(R.id.tv_blance).setVisibility(View.GONE);
            rl_pos.setVisibility(View.VISIBLE);
            tv_status.setText("去购买");
            // Context.getColor(int) exists only from API level 23.
            tv_status.setTextColor(mContext.getColor(R.color.white));
            tv_status.setBackgroundResource(R.drawable.bg_main_bottom_btn);
            // Two-digit numbering: positions 0 to 8 get a leading zero ("01" to "09"), and from
            // position 9 the plain number is used ("10", "11").
            helper.setText(R.id.tv_pos, helper.getAdapterPosition() >= 9 ? String.valueOf(helper.getAdapterPosition() + 1) : "0" + String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            helper.getView(R.id.tv_blance).setVisibility(View.VISIBLE);
            if (isAdd) {
                rl_pos.setVisibility(View.GONE);
                // is_live_shop equal to 1 shows the gray remove button; any other value shows add.
                if (item.getIs_live_shop() == 1) {
                    tv_status.setText("移除");
                    tv_status.setTextColor(mContext.getColor(R.color.color_666666));
                    tv_status.setBackgroundResource(R.drawable.btn_gray_r20);
                } else {
                    tv_status.setText("添加");
                    tv_status.setTextColor(mContext.getColor(R.color.white));
                    tv_status.setBackgroundResource(R.drawable.bg_main_bottom_btn);
                }
            } else {
                rl_pos.setVisibility(View.VISIBLE);
                tv_status.setText("移除");
                tv_status.setTextColor(mContext.getColor(R.color.white));
                tv_status.setBackgroundResource(R.drawable.bg_red_r20);
                helper.setText(R.id.tv_pos, helper.getAdapterPosition() >= 9 ? String.valueOf(helper.getAdapterPosition() + 1) : "0" + String.valueOf(helper.getAdapterPosition() + 1));
            }
        }
        helper.addOnClickListener(R.id.tv_status);
    }

    private String gio;
    private String mHot;
}
