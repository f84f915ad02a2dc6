/*
 * Binds shop products to tiles showing an icon, title, price and units sold. Tile height is one
 * and a half times the base size, which is half the screen width minus 8 dp, and each side gets a
 * 5 dp margin.
 */
package com.torvavex.douyin.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ShopBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooShopProductAdapter extends BaseQuickAdapter<ShopBean.ListBean.DataBean, BaseViewHolder> {
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1 * 5;

    private int itemWidth = ScreenUtils.getScreenWidth() / 2 - dp1 * 8;

    public CuckooShopProductAdapter(List<ShopBean.ListBean.DataBean> data) {
        super(R.layout.item_shop_product_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.ListBean.DataBean item) {
        // The height is itemWidth times 1.5 in integer math. For example, an itemWidth of 516
        // gives 516 + 258 = 774 px.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth / 2);
        layoutParams.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(layoutParams);
        ImageView product_iv = helper.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(item.getIcon(), product_iv);
        helper.setText(R.id.item_video_title, item.getTitle());
        // The price is held in the smallest currency unit and shown with two decimals, so 1999
        // becomes 19.99. Zero or negative prices show 0.00.
        helper.setText(R.id.product_price_tv, "¥" + (item.getPrice() > 0 ? String.format("%.2f", item.getPrice() / 100.0) : "0.00"));
        helper.setText(R.id.product_sale_tv, "已售:" + item.getTotal_sales());

    }
}
