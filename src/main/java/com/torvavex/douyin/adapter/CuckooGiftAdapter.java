/*
 * Renders one gift cell with its icon, name, price in coins and a background that marks whether
 * the gift is selected.
 */
package com.torvavex.douyin.adapter;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooGiftAdapter extends BaseQuickAdapter<CuckooLiveGiftModel, BaseViewHolder> {

    public CuckooGiftAdapter(List<CuckooLiveGiftModel> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooLiveGiftModel item) {
        CuckooUtils.loadNetImgToView(item.getIcon(), (ImageView) helper.getView(R.id.item_iv_icon), 0);
        helper.setText(R.id.item_tv_name, item.getName());
        // The diamonds value is shown with the "金币" suffix appended.
        helper.setText(R.id.item_tv_coin, item.getDiamonds() + "金币");
        // Only an is_select that converts to 1 gets the selected background. Every other value
        // sets the unselected one, which recycled cells need in order to drop an old highlight.
        if (CuckooStringUtils.toInt(item.getIs_select()) == 1) {
            helper.setBackgroundRes(R.id.ll_gift_bg, R.drawable.bg_select_gift);
        } else {
            helper.setBackgroundRes(R.id.ll_gift_bg, R.drawable.bg_unselect_gift);
        }
    }
}
