package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.utils.CuckooUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of an order, one group per shop. Under the last good of each shop the buyer can leave
 * a message for that shop, kept as the shop's mark. The total of all goods (prices in cents) with
 * each line's shipping (in yuan) is shown in the TextView given to the constructor.
 */
public class ShoppingSendOrderAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final TextView tvTotalPrice;
    private List<ShoppingBuyGoodBean> data = new ArrayList<>();

    public ShoppingSendOrderAdapter(Context context, TextView tvTotalPrice) {
        this.context = context;
        this.tvTotalPrice = tvTotalPrice;
    }

    public void setData(List<ShoppingBuyGoodBean> data) {
        this.data = data;
        long total = 0;
        for (ShoppingBuyGoodBean shop : data) {
            for (ShoppingBuyGoodBean.GoodsBean good : shop.getCart_list()) {
                total += (long) good.getPrice() * good.getNum() + Math.round(good.getFree_shipping() * 100);
            }
        }
        tvTotalPrice.setText("¥" + String.format("%.2f", total / 100.0));
        notifyDataSetChanged();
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
        convertView.findViewById(R.id.iv_select).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_store_name)).setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_child, parent, false);
            convertView.findViewById(R.id.iv_select).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_reduce).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        ShoppingBuyGoodBean shop = getGroup(groupPosition);
        ShoppingBuyGoodBean.GoodsBean good = getChild(groupPosition, childPosition);
        CuckooUtils.loadNetAndErrorImg(good.getGoods_icon(), (ImageView) convertView.findViewById(R.id.iv_photo), R.mipmap.ic_launcher);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(good.getName());
        ((TextView) convertView.findViewById(R.id.tv_price_value)).setText("¥" + String.format("%.2f", good.getPrice() / 100.0));
        ((TextView) convertView.findViewById(R.id.tv_num)).setText("x" + good.getNum());

        convertView.findViewById(R.id.ll_remark).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        EditText etRemark = convertView.findViewById(R.id.et_remark);
        // A recycled row still carries the watcher of the shop it showed before.
        TextWatcher old = (TextWatcher) etRemark.getTag();
        if (old != null) {
            etRemark.removeTextChangedListener(old);
        }
        etRemark.setText(shop.getMark() == null ? "" : shop.getMark().getUser_remark());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (shop.getMark() == null) {
                    ShoppingBuyGoodBean.MarkBean mark = new ShoppingBuyGoodBean.MarkBean();
                    mark.setSid(shop.getSid());
                    shop.setMark(mark);
                }
                shop.getMark().setUser_remark(s.toString());
            }
        };
        etRemark.addTextChangedListener(watcher);
        etRemark.setTag(watcher);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
