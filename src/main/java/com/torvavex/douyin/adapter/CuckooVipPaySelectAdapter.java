/*
 * Shows the VIP payment options, each with an icon and a name, and puts the checked image on the
 * row whose position matches the stored index. That index starts at 0, so the first row is checked
 * until setPosition changes it.
 */
package com.torvavex.douyin.adapter;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.PayVipDataBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVipPaySelectAdapter extends BaseQuickAdapter<PayVipDataBean.PayVipBean, BaseViewHolder> {
    private int position;

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index. The caller must refresh the adapter, for example with
     * notifyDataSetChanged, for the check marks to move.
     */
    public void setPosition(int position) {
        this.position = position;

    }

    public CuckooVipPaySelectAdapter(List<PayVipDataBean.PayVipBean> data) {
        super( R.layout.item_vip_pay_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVipDataBean.PayVipBean item) {
        CuckooUtils.loadNetImgToView(item.getIcon(), (ImageView) helper.getView(R.id.iv_pay_select), R.mipmap.ic_launcher);
        helper.setText(R.id.tv_pay_select_name, item.getName().toString());
        // Compares the stored index with the holder's position, so exactly one row shows the
        // checked image while the index is within the list.
        if(position == helper.getPosition()){
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.vip_pay_checked);
        }else{
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.vip_pay_unchecked);
        }
    }
}
