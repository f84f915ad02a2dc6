/*
 * Lists gift count choices with a number and a name, coloring the row whose adapter position
 * equals select in the main color and every other row dark gray. setSelect stores the new position
 * and rebinds all rows, so the old highlight clears and the new one appears.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.GiftNumListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftCountAdapter extends BaseQuickAdapter<GiftNumListModel.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setSelect is called; a value outside the
     * list's positions highlights no row.
     */
    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // A full rebind is needed because two rows change: the one losing the highlight and the
        // one gaining it.
        notifyDataSetChanged();
    }

    public GiftCountAdapter(Context context, List<GiftNumListModel.DataBean> data) {
        super(R.layout.sel_count_item, data);
        this.context = context;
    }

    private Context context;

    @Override
    protected void convert(final BaseViewHolder helper, GiftNumListModel.DataBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_name = helper.getView(R.id.name);
        tv_num.setText(item.getNum());
        tv_name.setText(item.getName());
        if (getSelect() == helper.getAdapterPosition()) {
            tv_num.setTextColor(context.getResources().getColor(R.color.main_color));
            tv_name.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            tv_num.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }
}
