/*
 * Binds each withdrawal record into the wallet row layout that the earnings list also uses. It
 * shows a fixed cash-out type label, the new amount, the time and a status label.
 */
package com.torvavex.douyin.adapter;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CashAlipayListBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooWithdrawCashListAdapter extends BaseQuickAdapter<CashAlipayListBean.DataBean, BaseViewHolder> {

    public CuckooWithdrawCashListAdapter(List<CashAlipayListBean.DataBean> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashAlipayListBean.DataBean item) {
        helper.setText(R.id.tv_type, R.string.cash_out);
        helper.setText(R.id.tv_money, item.getNew_money());
        // Seconds are multiplied by 1000L into Date milliseconds.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(item.getAddtime() * 1000L)));
        // Set visible on every bind so the status shows whatever the layout's default is.
        helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_state, R.string.state_apply);
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_state, R.string.success);
        } else {
            helper.setText(R.id.tv_state, R.string.failed);
        }
    }
}
