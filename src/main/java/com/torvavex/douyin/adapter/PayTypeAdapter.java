/*
 * Lists payment methods by name and icon and marks at most one as chosen. selected holds the
 * chosen row's adapter position, with -1 meaning none. setSelected stores the position and rebinds
 * every row, and convert compares it with each holder's position to choose the checked or
 * unchecked box.
 */
package com.torvavex.douyin.adapter;

import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<CuckooGetPayTypeList.DataBean, BaseViewHolder> {

    private int selected = -1;

    public PayTypeAdapter(List<CuckooGetPayTypeList.DataBean> objects) {
        super(R.layout.item_pay_menu, objects);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooGetPayTypeList.DataBean item) {

        helper.setText(R.id.tv_name,item.getName());
        GlideUtils.loadNetImgToView(item.getIcon(),(ImageView)helper.getView(R.id.iv_pay_icon));

        ImageView cb_check = helper.getView(R.id.cb_check);
        // For example, after setSelected(1) the second row shows check_box_select_bac and every
        // other row shows the unselected image.
        if (getSelected() == helper.getAdapterPosition()) {
            cb_check.setImageResource(R.drawable.check_box_select_bac);
        } else
            cb_check.setImageResource(R.drawable.check_box_unselect_bac);

    }

}
