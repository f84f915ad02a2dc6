package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.ui.SendOrderActivity;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart: one group per shop, one child per good. Ticking a shop ticks all its goods,
 * and a shop counts as ticked when all its goods are. The footer views given to the constructor
 * are kept in step: select-all, the total of the ticked goods (prices are in cents) and the
 * order button, which opens the order page with the ticked goods. The delete button and count
 * changes are handed to the listeners.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnChangeCountListener {
        void onChangeCount(String gid, int buy_num);
    }

    private final Context context;
    private final ImageView ivSelectAll;
    private final Button btnOrder;
    private final TextView tvTotalPrice;
    private List<ShoppingBuyGoodBean> data = new ArrayList<>();
    private OnDeleteListener onDeleteListener;
    private OnChangeCountListener onChangeCountListener;

    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, Button btnOrder,
                              Button btnDelete, RelativeLayout rlTotalPrice, TextView tvTotalPrice) {
        this.context = context;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.tvTotalPrice = tvTotalPrice;
        llSelectAll.setOnClickListener(v -> {
            boolean select = !isAllSelected();
            for (ShoppingBuyGoodBean shop : data) {
                selectShop(shop, select);
            }
            refresh();
        });
        btnOrder.setOnClickListener(v -> order());
        btnDelete.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete();
            }
        });
    }

    public void setData(List<ShoppingBuyGoodBean> data) {
        this.data = data;
        refresh();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnChangeCountListener(OnChangeCountListener onChangeCountListener) {
        this.onChangeCountListener = onChangeCountListener;
    }

    private void selectShop(ShoppingBuyGoodBean shop, boolean select) {
        shop.setSelect_shop(select);
        for (ShoppingBuyGoodBean.GoodsBean good : shop.getCart_list()) {
            good.setIsSelect(select);
        }
    }

    private boolean isAllSelected() {
        for (ShoppingBuyGoodBean shop : data) {
            if (!shop.isSelect_shop()) {
                return false;
            }
        }
        return !data.isEmpty();
    }

    /**
     * Redraws the list and the footer: select-all state, total of the ticked goods and their
     * number on the order button.
     */
    private void refresh() {
        notifyDataSetChanged();
        long total = 0;
        int count = 0;
        for (ShoppingBuyGoodBean shop : data) {
            for (ShoppingBuyGoodBean.GoodsBean good : shop.getCart_list()) {
                if (good.getIsSelect()) {
                    total += (long) good.getPrice() * good.getNum();
                    count++;
                }
            }
        }
        ivSelectAll.setImageResource(isAllSelected() ? R.drawable.check_box_select_bac : R.drawable.check_box_unselect_bac);
        tvTotalPrice.setText("¥" + String.format("%.2f", total / 100.0));
        btnOrder.setText("结算(" + count + ")");
    }

    /**
     * Opens the order page with the ticked goods of each shop, as a cart order.
     */
    private void order() {
        List<ShoppingBuyGoodBean> selected = new ArrayList<>();
        for (ShoppingBuyGoodBean shop : data) {
            List<ShoppingBuyGoodBean.GoodsBean> goods = new ArrayList<>();
            for (ShoppingBuyGoodBean.GoodsBean good : shop.getCart_list()) {
                if (good.getIsSelect()) {
                    goods.add(good);
                }
            }
            if (!goods.isEmpty()) {
                ShoppingBuyGoodBean copy = shop.clone();
                copy.setCart_list(goods);
                selected.add(copy);
            }
        }
        if (selected.isEmpty()) {
            ToastUtil.showShortToast("请选择要购买的商品");
            return;
        }
        SendOrderActivity.start(context, selected, false, "", "", "");
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getCart_list().size();
    }

    @Override
    public ShoppingBuyGoodBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public ShoppingBuyGoodBean.GoodsBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getCart_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_group, parent, false);
        }
        ShoppingBuyGoodBean shop = getGroup(groupPosition);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        ivSelect.setImageResource(shop.isSelect_shop() ? R.drawable.check_box_select_bac : R.drawable.check_box_unselect_bac);
        ivSelect.setOnClickListener(v -> {
            selectShop(shop, !shop.isSelect_shop());
            refresh();
        });
        ((TextView) convertView.findViewById(R.id.tv_store_name)).setText(shop.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_child, parent, false);
        }
        ShoppingBuyGoodBean shop = getGroup(groupPosition);
        ShoppingBuyGoodBean.GoodsBean good = getChild(groupPosition, childPosition);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        ivSelect.setImageResource(good.getIsSelect() ? R.drawable.check_box_select_bac : R.drawable.check_box_unselect_bac);
        ivSelect.setOnClickListener(v -> {
            good.setIsSelect(!good.getIsSelect());
            boolean all = true;
            for (ShoppingBuyGoodBean.GoodsBean item : shop.getCart_list()) {
                all &= item.getIsSelect();
            }
            shop.setSelect_shop(all);
            refresh();
        });
        CuckooUtils.loadNetAndErrorImg(good.getGoods_icon(), (ImageView) convertView.findViewById(R.id.iv_photo), R.mipmap.ic_launcher);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(good.getName());
        ((TextView) convertView.findViewById(R.id.tv_price_value)).setText("¥" + String.format("%.2f", good.getPrice() / 100.0));
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(String.valueOf(good.getNum()));
        // The count never goes below 1; each change is reported with the cart row's id.
        convertView.findViewById(R.id.tv_reduce).setOnClickListener(v -> {
            if (good.getNum() > 1) {
                changeCount(good, good.getNum() - 1);
            }
        });
        convertView.findViewById(R.id.tv_add).setOnClickListener(v -> changeCount(good, good.getNum() + 1));
        convertView.findViewById(R.id.ll_remark).setVisibility(View.GONE);
        return convertView;
    }

    private void changeCount(ShoppingBuyGoodBean.GoodsBean good, int num) {
        good.setNum(num);
        refresh();
        if (onChangeCountListener != null) {
            onChangeCountListener.onChangeCount(good.getId(), num);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
