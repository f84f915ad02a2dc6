/*
 * Renders transfer records for the wallet list: a type label naming the recipient, the amount, the
 * time and a status label.
 */
package com.torvavex.douyin.adapter;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.TransferListBackBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooTransferListAdapter extends BaseQuickAdapter<TransferListBackBean.DataBean, BaseViewHolder> {
    public CuckooTransferListAdapter(List<TransferListBackBean.DataBean> data) {
        super( R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferListBackBean.DataBean item) {
        helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.pass_to)+"("+item.getTransfer_name()+")");
        helper.setText(R.id.tv_money, item.getMoney());
        // addtime is in seconds. Multiplying by 1000L in long math turns it into epoch
        // milliseconds for Date, so 1,700,000,000 s becomes 1,700,000,000,000 ms.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(item.getAddtime()*1000L)));
        // Set visible on each bind so a recycled row always shows its state.
        helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
        // Status 0 shows as pending and 1 as success. Any other value, including negative ones,
        // shows as failed.
        if(item.getStatus()==0) {
            helper.setText(R.id.tv_state, CuckooStringUtils.getResString(R.string.state_apply));
        }else if (item.getStatus()==1) {
            helper.setText(R.id.tv_state, CuckooStringUtils.getResString(R.string.success));
        }else {
            helper.setText(R.id.tv_state, CuckooStringUtils.getResString(R.string.failed));
        }
    }
}
