/*
 * Shows each string in the amount cell of the wallet row layout; no other cell of that layout is
 * touched, so they keep their layout defaults.
 */
package com.torvavex.douyin.adapter;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooWalletTableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CuckooWalletTableAdapter(List<String> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_money, item.toString());
    }
}
