/*
 * Edits a list of product specifications, each row holding name, price and stock fields that write
 * back into the GoodSpecBean at that row's position in data. Each bind detaches the watchers left
 * by the previous bind, fills the fields from the item, then attaches new watchers. Each watcher
 * is kept in its EditText's tag under that field's id so the next bind can find it. Prices are
 * stored as whole cents and shown with two decimals. When isLook is set, the fields take no focus
 * or clicks and the close button is hidden.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodSpecAdapter extends BaseQuickAdapter<GoodSpecBean, BaseViewHolder> {

    private Context context;
    private boolean isLook;
    /**
     * The constructor replaces this empty list with the same reference it passes to the base
     * adapter, so watcher writes land in the beans the rows display.
     */
    private List<GoodSpecBean> data = new ArrayList<>();

    public GoodSpecAdapter(Context context, List<GoodSpecBean> data, boolean isLook) {
        super(R.layout.adapter_good_spec, data);
        this.context = context;
        this.data = data;
        this.isLook = isLook;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSpecBean item) {
        TextView tvSpecName = helper.getView(R.id.tv_spec_name);
        // Row 0 is the fixed heading and cannot be closed; later rows are numbered from position
        // plus one, so position 1 reads "规格2".
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.close).setVisibility(View.GONE);
            tvSpecName.setText("规格设置");
            tvSpecName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvSpecName.getPaint().setFakeBoldText(false);
        } else {
            helper.getView(R.id.close).setVisibility(View.VISIBLE);
            tvSpecName.setText("规格" + (helper.getAdapterPosition() + 1));
            tvSpecName.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvSpecName.getPaint().setFakeBoldText(true);
        }
        // Registered on every row; because close is gone on row 0 and in view-only mode, only
        // visible buttons send taps to the host.
        helper.addOnClickListener(R.id.close);
        //规格名称
        EditText editSpecName = helper.getView(R.id.edit_spec_name);
        // Must run before setText: otherwise the watcher attached for this view's previous item
        // would fire on the new text and write it into that row.
        removeOldWatcher(editSpecName);
        if (!TextUtils.isEmpty(item.getName())) {
            editSpecName.setText(item.getName());
        } else {
            editSpecName.setText("");
        }
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is read at each keystroke, so the name goes to the row this holder
                // currently shows.
                data.get(helper.getAdapterPosition()).setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editSpecName.addTextChangedListener(nameWatcher);
        editSpecName.setTag(R.id.edit_spec_name, nameWatcher);
        //规格价格
        EditText editSpecPrice = helper.getView(R.id.edit_spec_price);
        removeOldWatcher(editSpecPrice);
        // String.valueOf of a number is never empty, so only price above 0 decides. A price of
        // 1250 shows "12.50", while zero or a negative price leaves the field empty. Locale.US
        // keeps a dot separator that Double.parseDouble in the watcher can read back.
        if (!TextUtils.isEmpty(String.valueOf(item.getPrice())) && item.getPrice() > 0) {
            editSpecPrice.setText(item.getPrice() > 0 ? String.format(Locale.US, "%.2f", item.getPrice() / 100.0) : "0.00" + "");
        } else {
            editSpecPrice.setText("");
        }
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The "¥" sign is stripped before parsing. "12.5" stores 1250, rounded to the cent
                // ("19.99" stores 1999). Text that is not a number leaves the stored price as is.
                String str = s.toString().replace("¥", "");
                if (!TextUtils.isEmpty(str)) {
                    try {
                        data.get(helper.getAdapterPosition()).setPrice((int) Math.round(Double.parseDouble(str) * 100));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." keeps the last stored price.
                    }
                } else {
                    // An empty field stores a price of 0.
                    data.get(helper.getAdapterPosition()).setPrice(0);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editSpecPrice.addTextChangedListener(priceWatcher);
        editSpecPrice.setTag(R.id.edit_spec_price, priceWatcher);
        //库存
        EditText editNum = helper.getView(R.id.edit_num);
        removeOldWatcher(editNum);
        // Stock is kept as the raw text typed, with no parsing, and empty stock shows an empty
        // field.
        if (!TextUtils.isEmpty(item.getStock())) {
            editNum.setText(item.getStock());
        } else {
            editNum.setText("");
        }
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                data.get(helper.getAdapterPosition()).setStock(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editNum.addTextChangedListener(numWatcher);
        editNum.setTag(R.id.edit_num, numWatcher);
        // In view-only mode the fields keep their text but cannot be focused, so no typing reaches
        // the watchers.
        if (isLook) {
            editSpecName.setClickable(false);
            editSpecName.setFocusable(false);
            editSpecPrice.setClickable(false);
            editSpecPrice.setFocusable(false);
            helper.getView(R.id.close).setVisibility(View.GONE);
            editNum.setClickable(false);
            editNum.setFocusable(false);
        }
    }

    /**
     * Looks the watcher up by the view's own id, which works because each field stores its watcher
     * under the key equal to its own R.id.
     */
    private void removeOldWatcher(EditText editText) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }
}
