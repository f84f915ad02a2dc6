/*
 * Shows each string item as a price, prefixed by the yuan sign and a space, using the item as
 * given with no number formatting.
 */
package com.torvavex.douyin.adapter;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooTabYouLikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CuckooTabYouLikeAdapter(List<String> data) {
        super(R.layout.item_you_like_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_good_price,"¥ "+item);
    }
}
