/*
 * Lists wallet consumption records. Each row shows a type label chosen from the record's style,
 * the consumption amount as given and a time from a seconds timestamp. The status view of the
 * wallet row layout stays hidden.
 */
package com.torvavex.douyin.adapter;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ConsumeRecordBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooConsumeRecordAdapter extends BaseQuickAdapter<ConsumeRecordBean.DataBean,BaseViewHolder> {

    public CuckooConsumeRecordAdapter(List<ConsumeRecordBean.DataBean> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordBean.DataBean item) {
        // Only style 2 and style 6 set a label. Any other style clears tv_type.
        if (item.getStyle() == 2) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.flop_consumption));
        } else if (item.getStyle() == 6) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.buy_coins));
        } else {
            helper.setText(R.id.tv_type, "");
        }
        helper.setText(R.id.tv_money, item.getConsumption());
        // Seconds are converted to milliseconds through a long multiplication before formatting.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(item.getAddtime() * 1000L)));
        // tv_state is hidden on every bind, so a recycled row never shows a leftover status.
        helper.getView(R.id.tv_state).setVisibility(View.GONE);
    }
}
