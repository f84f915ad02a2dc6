/*
 * Binds each row of the seller's own goods: icon, title, a stock and sales line, the price and a
 * status block. The status code picks the status label and decides which of the edit, delete and
 * shelf buttons appear. All three buttons are registered as child clicks, so the adapter's owner
 * handles them and tells them apart by view id.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的商品适配器
 **/
public class MyShopGoodsAdapter extends BaseQuickAdapter<GoodModel, BaseViewHolder> {
    private Context mContext;
    public MyShopGoodsAdapter( List<GoodModel> data, Context context) {
        super(R.layout.item_my_shop_good, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodModel item) {
        UiHelper.loadImg((ImageView) helper.getView(R.id.im_order), item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
        // Stock and sales share one line, so a stock of 5 with 12 orders reads "库存:5  销量:12".
        helper.setText(R.id.tv_info, "库存:"+item.getStock_total()+"  销量:"+item.getOrder_count());
        // The price is in hundredths, so 2500 shows "¥25.00". Zero or less shows "¥0.00".
        helper.setText(R.id.tv_good_price, "¥"+(item.getPrice()>0.0?String.format("%.2f",(item.getPrice()/100.0) ):"0.00"));//商品价格


        // Every branch sets the visibility of all three buttons, so a recycled row never keeps the
        // previous item's state. Status 11 means on sale: the shelf button reads "下架" (take down),
        // delete is hidden, and edit is also hidden for a platform good (is_platform 1).
        if (item.getStatus() == 11) {
            helper.getView(R.id.btn_up_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            helper.setText(R.id.btn_up_down, "下架");
            helper.setText(R.id.tv_status, "售卖中");
            if(item.getIs_platform() == 1){
                helper.getView(R.id.btn_edit).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.btn_edit, "编辑");
        } else if(item.getStatus() == 22){
            helper.getView(R.id.btn_up_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_up_down, "上架");
            helper.setText(R.id.tv_status, "已下架");
            helper.setText(R.id.btn_edit, "编辑");
        } else if (item.getStatus() == 1) {
            helper.getView(R.id.btn_up_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_up_down, "上架");
            helper.setText(R.id.tv_status, "审核通过");
            helper.setText(R.id.btn_edit, "编辑");
        } else if(item.getStatus() == 2){
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_up_down).setVisibility(View.GONE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, "审核未通过");
            helper.setText(R.id.btn_edit, "编辑");
        }else {
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            helper.getView(R.id.btn_up_down).setVisibility(View.GONE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, "审核中");
            helper.setText(R.id.btn_edit, "查看");
        }

        // The same up_down id serves both shelf directions, whichever label the branch above gave
        // it.
        helper.addOnClickListener(R.id.btn_edit);//编辑
        helper.addOnClickListener(R.id.btn_delete);//删除
        helper.addOnClickListener(R.id.btn_up_down);//上下架

    }

}
