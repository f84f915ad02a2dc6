/*
 * Shows the selectable red-packet amounts as a list. The single selected position is kept in the
 * adapter and compared with each row's adapter position during binding. setSelect stores a new
 * position and rebinds every row, so the old highlight clears and the new one appears.
 */
package com.torvavex.douyin.adapter;

import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooGetLiveRedPacketList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播红包个数选择适配器
 */

public class LiveRedPacketNumItemAdapter extends
        BaseQuickAdapter<CuckooGetLiveRedPacketList.DataBean, BaseViewHolder> {

    /**
     * Position of the highlighted row; as an int field it starts at 0, so the first amount is
     * highlighted until setSelect is called.
     */
    private int select;


    public LiveRedPacketNumItemAdapter(List<CuckooGetLiveRedPacketList.DataBean> data) {
        super(R.layout.item_red_packet_num_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooGetLiveRedPacketList.DataBean item) {
        helper.setText(R.id.tv_num, item.getMoney());
        RelativeLayout relativeLayout = helper.getView(R.id.rl_item);
        // The container, unit and number views all get the same selected flag, so the layout's
        // selected-state drawables and colours switch as one.
        if (helper.getAdapterPosition() == getSelect()) {
            relativeLayout.setSelected(true);
            helper.getView(R.id.tv_unit).setSelected(true);
            helper.getView(R.id.tv_num).setSelected(true);
        } else {
            relativeLayout.setSelected(false);
            helper.getView(R.id.tv_unit).setSelected(false);
            helper.getView(R.id.tv_num).setSelected(false);
        }
    }

    public int getSelect() {
        return select;
    }

    /**
     * notifyDataSetChanged rebinds all rows; without it the old and new rows would keep their
     * stale selected state.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}
