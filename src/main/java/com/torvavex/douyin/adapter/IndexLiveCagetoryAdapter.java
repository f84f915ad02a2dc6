/*
 * Shows category titles as a strip in which the row at mPosition gets the highlight color and a
 * visible underline view, and every other row gets gray text with the underline gone. setPosition
 * moves the highlight and rebinds all rows. Taps on ll_item reach the host through the child click
 * listener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexLiveCagetoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public IndexLiveCagetoryAdapter(Context context, List<String> data) {
        super(R.layout.item_index_live_cagetory, data);
        this.context = context;
    }

    /**
     * Starts at 0, so the first category is highlighted before any setPosition call.
     */
    private int mPosition = 0;


    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        // A full rebind clears the previous highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        View view = helper.getView(R.id.view_bg);
        if (mPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.color_E94030));
            view.setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.colorTextG3));
            view.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_item);
    }
}
