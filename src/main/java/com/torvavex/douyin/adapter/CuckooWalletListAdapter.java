/*
 * Binds each wallet earnings record into the shared wallet row layout: the amount, a formatted
 * time, and a type label chosen from the record's style code. The status cell is hidden, since
 * earnings rows carry no state.
 */
package com.torvavex.douyin.adapter;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.WalletDetailListBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooWalletListAdapter extends BaseQuickAdapter<WalletDetailListBean.DataBean, BaseViewHolder> {

    public CuckooWalletListAdapter(List<WalletDetailListBean.DataBean> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailListBean.DataBean item) {
        helper.setText(R.id.tv_money, item.getEarnings());
        // addtime is read as seconds; the 1000L long multiplier turns it into the milliseconds
        // Date needs without int overflow, so 1600000000 becomes 1600000000000.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(item.getAddtime() * 1000L)));
        // Hidden on every bind here, while the withdrawal list shows this cell in the same layout.
        helper.getView(R.id.tv_state).setVisibility(View.GONE);
        if (item.getStyle() == 1) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.platform_bonus));
        } else if (item.getStyle() == 2) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.flop_winning));
        } else if (item.getStyle() == 3) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.invite_success_award));
        } else if (item.getStyle() == 4) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.charge_award));
        } else {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.look_video_award));
        }
    }
}
