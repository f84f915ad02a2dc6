/*
 * Shows one shop order's details and the actions its status allows, to either the seller or the
 * buyer, and runs payment for unpaid orders. start passes the viewer role and the order id as
 * extras. initView reads them, adjusts the remark label and the id and express rows, then fires
 * the order-detail and payment-method requests without waiting on either. The detail response
 * fills the views in setView, which also labels and reveals the action buttons. A click is routed
 * by the button's label text, either to the payment-method menu or to UIHelp.orderBtnClick.
 * Payment goes payOrder, then payService, then Alipay or WeChat, and both success paths open
 * ShopPaySuccessActivity with the amount saved in money.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetOrderInfoBean;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.wxpay.WChatPayService;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AlipayService.AliPayListener so that an Alipay session started in payService reports
 * back through onAliPaySuccessListener or onAliPayErrorsListener. WeChat results arrive instead as
 * an EWxPayResultCodeComplete event.
 */
public class ShopOrderInfoActivity extends CuckooBaseActivity implements AlipayService.AliPayListener {
    @BindView(R.id.express_receiver_name_top)
    TextView expressReceiverNameTop;
    @BindView(R.id.express_receiver_address_top)
    TextView expressReceiverAddressTop;
    @BindView(R.id.ll_express_receiver_top)
    LinearLayout llExpressReceiverTop;
    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_drawback_reason)
    TextView tvDrawbackReason;
    @BindView(R.id.tv_drawback_money)
    TextView tvDrawbackMoney;
    @BindView(R.id.tv_drawback_request_time)
    TextView tvDrawbackRequestTime;
    @BindView(R.id.tv_drawback_id)
    TextView tvDrawbackId;
    @BindView(R.id.tv_drawback_express)
    TextView tvDrawbackExpress;
    @BindView(R.id.tv_drawback_img)
    ImageView tvDrawbackImg;
    @BindView(R.id.express_receiver_name)
    TextView expressReceiverName;
    @BindView(R.id.express_receiver_address)
    TextView expressReceiverAddress;
    @BindView(R.id.ll_drawback)
    LinearLayout llDrawback;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_so_id)
    TextView tvSoId;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_so_id)
    LinearLayout llSoId;
    @BindView(R.id.tv_express_type)
    TextView tvExpressType;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    /**
     * The labels of the three action buttons are more than display text: onViewClicked reads the
     * label to pick the action, so the strings set in setView also act as action keys.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_middle)
    TextView btnMiddle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_user_remark)
    TextView tv_user_remark;

    /**
     * True when the seller views the order. It picks the button set in setView and the request
     * type in requestOrderInfo (1 for seller, 2 for buyer).
     */
    private boolean isShop;
    private String so_id;
    /**
     * Last order loaded by setView. It is null until the detail request succeeds, and every
     * action-button click reads it.
     */
    private OrderInfoBean orderInfoBean;
    private String[] typeItems;
    /**
     * Amount string from the payment response, kept so the Alipay and WeChat success handlers can
     * pass it on. ShopPaySuccessActivity parses it as an integer count of hundredths.
     */
    private String money;

    /**
     * Payment methods from the server. doSelectType lists their names in this order and maps the
     * tapped position straight back to an index here, so the menu and the list must stay in step.
     */
    private List<CuckooGetPayTypeList.DataBean> payTypes = new ArrayList<>();

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        // The base top bar is hidden; the back action comes from iv_top_back in this layout,
        // handled in onViewClicked.
        getTopBar().setVisibility(View.GONE);

        isShop = getIntent().getBooleanExtra("isShop", false);
        so_id = getIntent().getStringExtra("so_id");

        // The seller sees the 备注 label and the order-id row. The buyer sees the 买家留言 label and the
        // express row instead.
        if (isShop) {
            tv_user_remark.setText("备注");
            llSoId.setVisibility(View.VISIBLE);
            llExpress.setVisibility(View.GONE);
        } else {
            tv_user_remark.setText("买家留言");
            llSoId.setVisibility(View.GONE);
            llExpress.setVisibility(View.VISIBLE);
        }

        // The two requests run independently, so payTypes may still be empty when the order is
        // already on screen.
        requestOrderInfo();
        requestPayType();
    }

    private void requestOrderInfo() {
        // The wait dialog is hidden in both onSuccess and onError, so it is dismissed whatever the
        // outcome.
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getOrderInfo(CuckooModelUtils.getUserInfoModel().getToken(), so_id, isShop ? 1 : 2, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getResult serves only as a non-null success check. The full response body, not
                // result, is then parsed by Gson into GetOrderInfoBean.
                String result = new CuckooApiResultUtils().getResult(response.body());

                if (result != null) {
                    GetOrderInfoBean getOrderInfoBean = new Gson().fromJson(response.body(), GetOrderInfoBean.class);
                    if (getOrderInfoBean != null) {
                        setView(getOrderInfoBean.getData());
                    }
                }
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * Stores bean for later clicks, fills the receiver, goods, price and order fields, then
     * reveals action buttons by status. Receiver name and address are written identically to both
     * the top rows and the lower rows.
     */
    private void setView(OrderInfoBean bean) {
        orderInfoBean = bean;
        llDrawback.setVisibility(View.GONE);
        llExpressReceiverTop.setVisibility(View.VISIBLE);
        expressReceiverName.setText("收货人:  " + bean.getName() + "  " + bean.getTel());
        expressReceiverNameTop.setText("收货人:  " + bean.getName() + "  " + bean.getTel());
        expressReceiverAddress.setText("收货地址:  " + bean.getAddress());
        expressReceiverAddressTop.setText("收货地址:  " + bean.getAddress());
        UiHelper.loadImg(imOrder, bean.getGoods_icon());
        tvTitle.setText(bean.getGoods_title());
        tvInfo.setText(bean.getAttr_name());
        tvNum.setText(bean.getNumber());
        // Money is in hundredths: 12345 shows as ¥123.45, and 0 or a negative value shows ¥0.00.
        // String.format uses the default locale, so the decimal separator follows it.
        tvMoney.setText("¥" + (bean.getMoney() > 0 ? String.format("%.2f", bean.getMoney() / 100.0) : "0.00"));
        // The shipping value is printed as received, without the division by 100 applied to money.
        tvExpressPrice.setText("¥" + bean.getFree_shipping());
        tvOrderId.setText(bean.getOrder_id());
        // add_time is in seconds. Multiplying by the long literal 1000l promotes the result to
        // long, so 1700000000 becomes 1700000000000 ms without int overflow.
        tvOrderTime.setText(TimeUtils.millis2Strings(bean.getAdd_time() * 1000l, "yyyy-MM-dd HH:mm"));
        tvSoId.setText(bean.getSo_id());
        // Pay type 2 shows 支付宝 (Alipay) and 3 shows 微信 (WeChat). Any other value leaves the
        // layout's text as it is.
        if (bean.getPay_type() == 2) {
            tvPayType.setText("支付宝");
        } else if (bean.getPay_type() == 3) {
            tvPayType.setText("微信");
        }
        tvRemark.setText(bean.getUser_remark());
        tvExpressType.setText(bean.getExpress_name());

        // Buttons shown depend on the order status and on whether the viewer is the seller
        switch (bean.getStatus()) {
            // Outside the two branches that hide btnRight, buttons are only ever made visible
            // here. A button left untouched for a status keeps the visibility the layout gives it,
            // and a status not listed changes no button.
            case 0: {//未付款
                if (isShop) {
                    btnRight.setVisibility(View.GONE);
                    btnRight.setText("提醒买家付款");
                } else {
                    // The buyer gets cancel and 立即付款. That second label is the one onViewClicked
                    // checks to open the payment-method menu.
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("取消订单");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("立即付款");
                }
            }
            break;
            case 1: {//未发货
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("取消订单");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("发货");
                } else {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("退款");
                    btnRight.setVisibility(View.GONE);
                    btnRight.setText("提醒卖家发货");
                }
            }
            break;
            case 2: {//已发货
                if (isShop) {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("退款退货");
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("确认收货");
                }
            }
            break;
            case 3: {//已完成
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("已完成");
                }
            }
            break;
            case 11: {//退款中
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("拒绝");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("同意退款申请");
                }
            }
            break;
            case 12: {//已退款
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("已退款");
                }
            }
            break;
            // Statuses 14 and 16 show exactly the same buttons as status 2, for both roles.
            case 14: {
                if (isShop) {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("退款退货");
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("确认收货");
                }
            }
            break;
            // Status 15 shows the seller the same label as status 12 and gives the buyer nothing.
            case 15: {
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("已退款");
                }
            }
            break;
            case 16: {
                if (isShop) {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("退款退货");
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("确认收货");
                }
            }
            break;
            // Status 17 gives the seller a tracking button plus a receive-and-refund button, and
            // gives the buyer only the tracking button.
            case 17: {
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("收到商品并退款");
                } else {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                }
            }
            break;
        }
    }

    /**
     * The extra keys here must match the ones initView reads. so_id becomes the order id sent with
     * the detail request.
     */
    public static void start(Context context, boolean isShop, String so_id) {
        Intent intent = new Intent(context, ShopOrderInfoActivity.class);
        intent.putExtra("isShop", isShop);
        intent.putExtra("so_id", so_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_info;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_left, R.id.btn_middle, R.id.btn_right,R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back: {
                finish();
            }
            break;
            case R.id.btn_left:
            case R.id.btn_middle:
            case R.id.btn_right: {
                TextView btn = (TextView) view;
                // Only the 立即付款 label is handled in this class. Every other label, including all
                // seller actions, goes to UIHelp.orderBtnClick together with the loaded order and
                // the viewer role.
                if ("立即付款".equals(btn.getText().toString())) {
                    doSelectType(orderInfoBean.getSo_id());
                } else {
                    UIHelp.orderBtnClick(this, btn.getText().toString(), orderInfoBean, true, isShop);
                }
            }
            break;
        }
    }

    /**
     * Requests payment parameters for order ids so_ids using method typeId. On a non-null result,
     * the parsed JsonRequestRecharge goes to payService and its money is kept for the success
     * screen. Errors go only to the default callback handling.
     */
    private void payOrder(String so_ids, int typeId) {
        CuckooApiUtils.payOrder(typeId, so_ids, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());

                if (result != null) {
                    // Parsed with fastjson from result. The detail request, by contrast, parses
                    // the whole body with Gson.
                    JsonRequestRecharge rechargeType = JSON.parseObject(result, JsonRequestRecharge.class);
                    payService(rechargeType);
                    money = rechargeType.getMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Type 1 launches Alipay with pay_info; any other value sends pay_info to WeChat. Only the
     * Alipay path registers this activity as a result listener.
     */
    private void payService(JsonRequestRecharge orderStr) {
        if (CuckooStringUtils.toInt(orderStr.getType()) == 1) {
            AlipayService aliService = new AlipayService(this);
            aliService.payV2(orderStr.getPay_info());
            aliService.setAliPayListener(this);
        } else {
            WChatPayService wcPay = new WChatPayService(this);
            wcPay.callWxPay(orderStr.getPay_info());
        }
    }

    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay", "支付成功");
        refreshUserData();
        ShopPaySuccessActivity.start(this, money);
    }

    @Override
    public void onAliPayErrorsListener(String Errors) {
        Log.e("onAliPay", "支付失败" + Errors);
        ToastUtil.showShortToast("支付失败" + Errors);
    }

    /**
     * Delivered on the main thread. Code 0 follows the same steps as the Alipay success path; any
     * other code shows the event's content as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete event) {
        if (event.WxPayResultCode == 0) {
            refreshUserData();
            ShopPaySuccessActivity.start(this, money);
        } else {
            ToastUtil.showShortToast(event.content);
        }
    }

    /**
     * Replaces payTypes only when the server returns a non-empty list. A failed or empty response
     * keeps the previous contents, which start out empty.
     */
    private void requestPayType() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils().getResult(response.body());
                if (data != null) {
                    CuckooGetPayTypeList cuckooGetPayTypeList = CuckooGetPayTypeList.objectFromData(response.body());
                    if (cuckooGetPayTypeList.getData() != null && !cuckooGetPayTypeList.getData().isEmpty()) {
                        payTypes.clear();
                        payTypes.addAll(cuckooGetPayTypeList.getData());
                    }
                }
            }
        });
    }

    /**
     * Menu labels are built from payTypes in order, so position i names payTypes.get(i). For
     * example, with entries A (pt_id 5) and B (pt_id 7), tapping the second item calls
     * payOrder(id, 7). An empty payTypes gives a menu with no items.
     */
    private void doSelectType(String id) {
        List<String> data = new ArrayList<>();
        for (CuckooGetPayTypeList.DataBean dataBean : payTypes) {
            data.add(dataBean.getName());
        }
        typeItems = new String[data.size()];
        typeItems = data.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(this,
                typeItems, false, 0, new MenuDialogClick() {
                    @Override
                    public void OnMenuItemClick(DialogInterface dialog, int position) {
                        payOrder(id, payTypes.get(position).getPt_id());
                    }
                }).build().show();
    }

}
