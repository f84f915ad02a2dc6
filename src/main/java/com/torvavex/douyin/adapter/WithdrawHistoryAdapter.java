/*
 * Lists withdrawal records, showing each one's time, amount with a leading minus sign, and a
 * status text chosen from its status code.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.WithdrawHistoryBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithdrawHistoryBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public WithdrawHistoryAdapter(List<WithdrawHistoryBean.DataBean> data, Context context) {
        super(R.layout.item_withdraw_history_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawHistoryBean.DataBean item) {
        // addtime is in seconds and is converted to milliseconds for Date. Multiplying by the long
        // 1000L avoids int overflow; for example, 1,700,000,000 seconds becomes 1,700,000,000,000
        // ms.
        helper.setText(R.id.item_withdraw_time_tv, TimeUtils.date2String(new Date(item.getAddtime() * 1000L)));
        helper.setText(R.id.item_withdraw_money_tv, "-" + item.getNew_money());
        // Calling equals on "0" is null-safe. Status "0" shows 正在提现, and any other value, null
        // included, shows 提现成功.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.item_withdraw_state_tv, "正在提现");
        } else {
            helper.setText(R.id.item_withdraw_state_tv, "提现成功");
        }
    }
}
