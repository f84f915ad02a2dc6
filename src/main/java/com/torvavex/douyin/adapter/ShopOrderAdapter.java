/*
 * Renders order rows for either the seller or the buyer side, chosen once by the isShop
 * constructor flag. convert fills in the order id, goods picture, title, attribute, quantity,
 * order time and amount. setStatus then maps the numeric status and side to a status label, and
 * decides which of three action buttons appear and what they say. All three buttons are registered
 * with BaseQuickAdapter's child click listener on every bind, so the screen's handler must tell
 * actions apart itself, for instance by status or button text.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    private Context mContext;
    /**
     * True for the seller view and false for the buyer view. It changes the label and the button
     * set for most statuses.
     */
    private boolean isShop;

    public ShopOrderAdapter(List<OrderInfoBean> data, Context context, boolean isShop) {
        super(R.layout.item_shop_order, data);
        this.mContext = context;
        this.isShop = isShop;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        helper.setText(R.id.tv_id, "ID:" + item.getSo_id());
        setStatus(item.getStatus(), isShop, helper);

        UiHelper.loadImg(((ImageView) helper.getView(R.id.im_order)), item.getGoods_icon());
        helper.setText(R.id.tv_title, item.getGoods_title());
        helper.setText(R.id.tv_info, item.getAttr_name());
        helper.setText(R.id.tv_num, String.valueOf(item.getNumber()));
        // add_time is in seconds. Multiplying by 1000L keeps the product in long before it is
        // formatted as milliseconds.
        helper.setText(R.id.tv_time_or_freight, TimeUtils.millis2Strings(item.getAdd_time()*1000L,"yyyy-MM-dd HH:mm"));
        // Money is stored in cents, so 1999 shows as ¥19.99, and zero or a negative value shows as
        // ¥0.00.
        helper.setText(R.id.tv_money, "¥" + (item.getMoney()>0? String.format("%.2f",item.getMoney()/100.0):"0.00"));
    }

    //状态 ：0 待用户付款 1 用户已付款 2卖家已发货 3订单已收货（可选） 11退款中 12已退款 14拒绝退货退款 15同意退款等待退货 16拒绝退款等待收货 17退货退款
    private void setStatus(int status, boolean isShop, BaseViewHolder helper) {
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        TextView btn_left = helper.getView(R.id.btn_left);
        TextView btn_middle = helper.getView(R.id.btn_middle);
        TextView btn_right = helper.getView(R.id.btn_right);
        // Rows are recycled, so each status starts from the row shown with no buttons.
        ll_btn.setVisibility(View.VISIBLE);
        btn_left.setVisibility(View.GONE);
        btn_middle.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        // Every case except the seller side of 14 and 16 overwrites this label, so those two rows
        // keep this initial text.
        String info = "已拒绝退款";
        switch (status) {
            case 0:

                // On the seller side the right button stays GONE, so the row shows only the
                // waiting label.
                if (isShop) {
                    btn_right.setVisibility(View.GONE);
                    btn_right.setText("提醒买家付款");
                    info = "等待买家付款";

                } else {
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("取消订单");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("立即付款");
                    info = "等待付款";
                }

                break;
            case 1:
                if (isShop) {
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("取消订单");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("发货");
                    info="买家已付款";

                } else {
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("退款");
                    // The buyer sees only the middle refund button here. The right button stays
                    // hidden even though its text is set.
                    btn_right.setVisibility(View.GONE);
                    btn_right.setText("提醒卖家发货");
                    info="等待卖家发货";
                }
                break;

            // The seller gets a single logistics button, while the buyer gets three actions.
            // Statuses 14 and 16 repeat exactly this button layout.
            case 2:
                if (isShop) {
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("查看物流单号");
                    info="等待买家确认收货";

                } else {

                    btn_left.setVisibility(View.VISIBLE);
                    btn_left.setText("退款退货");
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("查看物流单号");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("确认收货");
                    info="卖家已发货";
                }
                break;

            case 3:
                if (isShop) {
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("已完成");
                    info="交易成功";

                } else {

                    // Here the buyer side hides the whole button bar rather than single buttons.
                    // It relies on the reset above to show the bar again when this row is reused.
                    ll_btn.setVisibility(View.GONE);
                    info="买家已收货";

                }
                break;

            case 11:
                if (isShop) {
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("拒绝");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("同意退款申请");
                    info="退货退款";

                } else {

                    ll_btn.setVisibility(View.GONE);
                    info="退款中";

                }
                break;
            case 12:
                if (isShop) {

                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("已退款");
                    info="已退款";

                } else {

                    ll_btn.setVisibility(View.GONE);
                    info="已退款";

                }
                break;
            case 14:
                if (isShop) {
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("查看物流单号");

                } else {

                    btn_left.setVisibility(View.VISIBLE);
                    btn_left.setText("退款退货");
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("查看物流单号");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("确认收货");

                    info="商家拒绝退款";

                }
                break;
            // Status 15 displays the same as 12 on both sides.
            case 15:
                if (isShop) {
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("已退款");
                    info="已退款";

                } else {

                    ll_btn.setVisibility(View.GONE);
                    info="已退款";

                }
                break;
            case 16:
                if (isShop) {
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("查看物流单号");

                } else {

                    btn_left.setVisibility(View.VISIBLE);
                    btn_left.setText("退款退货");
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("查看物流单号");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("确认收货");
                    info="商家拒绝退款";

                }
                break;
            // On the buyer side, 17 looks the same as 11. The seller gets a logistics button and a
            // button to refund once the goods come back.
            case 17:
                if (isShop) {
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("查看物流单号");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("收到商品并退款");
                    info="退货退款";

                } else {

                    ll_btn.setVisibility(View.GONE);
                    info="退款中";

                }
                break;
            // An unknown status gets an empty label and, after the reset above, no buttons, though
            // the bar itself stays visible.
            default:
                info="";
                break;
        }
        helper.setText(R.id.tv_status,info);
        // Hidden buttons are registered too, but a GONE view cannot be tapped, so only the visible
        // ones reach the handler.
        helper.addOnClickListener(R.id.btn_left);
        helper.addOnClickListener(R.id.btn_middle);
        helper.addOnClickListener(R.id.btn_right);
    }
}
