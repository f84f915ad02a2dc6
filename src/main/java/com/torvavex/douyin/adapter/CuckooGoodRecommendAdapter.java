package com.torvavex.douyin.adapter;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooGoodRecommendAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public CuckooGoodRecommendAdapter(List<String> data) {
        super(R.layout.item_good_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is a price string shown as given, with no formatting. For example, "12.5"
        // becomes "¥ 12.5".
        helper.setText(R.id.tv_good_price, "¥ " + item);
    }
}
