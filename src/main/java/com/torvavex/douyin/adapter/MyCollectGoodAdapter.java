/*
 * Binds each favourited product row with its icon, loaded by Glide through the application
 * context, its title, its price and its total sales count.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CollectionGoodBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的收藏商品适配器
 */
public class MyCollectGoodAdapter extends BaseQuickAdapter<CollectionGoodBean.DataBean, BaseViewHolder> {

    private Context context;

    public MyCollectGoodAdapter(Context context, List<CollectionGoodBean.DataBean> objects) {
        super(R.layout.item_collect_shop, objects);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionGoodBean.DataBean item) {

        Glide.with(CuckooApplication.getAppContext()).load(item.getIcon())
                .into((ImageView) helper.getView(R.id.item_video_thumb));

        helper.setText(R.id.item_title, item.getTitle());//商品名

        // The price arrives in hundredths and is shown with two decimals, so 1999 becomes
        // "¥19.99". A zero or negative price skips formatting and shows "¥0.00".
        helper.setText(R.id.product_price_tv, "¥" + (item.getPrice()>0?String.format("%.2f", item.getPrice()/100.00):"0.00"));//商品价格
        // String.valueOf turns the count into text, so setText does not treat it as a string
        // resource id.
        helper.setText(R.id.tv_num, String.valueOf(item.getTotal_sales()));//销量
    }
}
