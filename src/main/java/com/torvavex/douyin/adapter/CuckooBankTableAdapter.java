/*
 * Lists a user's saved bank cards, with each row showing the bank name and the card number exactly
 * as the bean holds them; this adapter does no masking or formatting.
 */
package com.torvavex.douyin.adapter;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.BankListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooBankTableAdapter extends BaseQuickAdapter<BankListBean,BaseViewHolder> {

    public CuckooBankTableAdapter(List<BankListBean> data) {
        super(R.layout.item_bank_card_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        helper.setText(R.id.tv_bank_name, item.getBank_name());
        helper.setText(R.id.tv_cardnum, item.getBank_number());
    }
}
