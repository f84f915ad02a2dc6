/*
 * Lists the bank types a user can choose from, with each row showing only the bank's name; the
 * adapter itself registers no click handling.
 */
package com.torvavex.douyin.adapter;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.BankTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooBankSelectAdapter extends BaseQuickAdapter<BankTypeBean,BaseViewHolder> {

    public CuckooBankSelectAdapter(List<BankTypeBean> data) {
        super(R.layout.item_bank_select_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankTypeBean item) {
        helper.setText(R.id.tv_bankname, item.getBank_name());
    }
}
