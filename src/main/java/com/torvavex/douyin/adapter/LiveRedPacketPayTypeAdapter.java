/*
 * Lists the payment methods offered for a live-room red packet, each row showing the name, icon
 * and a check mark. One selected position is held in the adapter. Rows whose adapter position
 * matches it show the selected check image, and setSelect refreshes the whole list when the choice
 * changes.
 */
package com.torvavex.douyin.adapter;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播间红包支持的支付方式
 */

public class LiveRedPacketPayTypeAdapter extends BaseQuickAdapter<CuckooGetPayTypeList.DataBean, BaseViewHolder> {

    /**
     * Index of the chosen payment method; it starts at 0 as an int field, so the first method
     * shows as checked by default.
     */
    private int select;

    public LiveRedPacketPayTypeAdapter(List<CuckooGetPayTypeList.DataBean> data) {
        super(R.layout.item_red_packet_pay_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooGetPayTypeList.DataBean item) {
        helper.setText(R.id.iv_pay_name, item.getName());
        GlideUtils.loadNetImgToView(item.getIcon(), (ImageView) helper.getView(R.id.iv_pay_type));
        ImageView select_img = (ImageView) helper.getView(R.id.iv_check_select);
        // Either branch sets the check image, so a recycled row always reflects whether its own
        // position is the selected one.
        if (helper.getAdapterPosition() == getSelect()) {
            select_img.setImageResource(R.mipmap.iv_red_packet_selected);
        } else {
            select_img.setImageResource(R.mipmap.iv_red_packet_un_select);
        }
    }

    public int getSelect() {
        return select;
    }

    /**
     * Rebinding all rows is what moves the check mark from the previously selected row to the new
     * one.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}
