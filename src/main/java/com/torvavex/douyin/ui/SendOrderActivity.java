/*
 * Shows a checkout screen for goods passed in through the intent, lets the user pick a shipping
 * address and a payment type, then places the order and hands the returned payment data to Alipay
 * or WeChat Pay. initView reads the intent extras and starts two independent requests: one fills
 * the address panel and the other fills payTypes. Pressing the order button lists the payTypes
 * names in a bottom menu, and the chosen entry's pt_id goes to sendOrder, whose reply sets money
 * and starts payment. Success arrives either through the Alipay listener or through a WeChat
 * result event, and both open the success screen and close this one.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ShoppingSendOrderAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.SendOrderBean;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.bean.UserAddressListBean;
import com.torvavex.douyin.bean.UserExpressAddressBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.event.SelectAddressEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.wxpay.WChatPayService;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class SendOrderActivity extends CuckooBaseActivity implements AlipayService.AliPayListener {
    /**
     * Views filled in by the view binding class; they are null before binding and set to null
     * again by unbind.
     */
    ExpandableListView elvShoppingCar;
    TextView tvTotalPrice;
    LinearLayout llNoAddress;
    TextView tvName;
    TextView tvTel;
    TextView tvAddress;
    LinearLayout llUserAddress;

    private ShoppingSendOrderAdapter shoppingCarAdapter;
    private SendOrderBean orderInfo;
    /**
     * Stays true after the address list loads when no entry has status 1; it only decides which
     * panel is shown.
     */
    private boolean isNeedAdd=true;//true无默认地址 false有默认地址
    /**
     * Sent with the order as the chosen address; it stays 0 until a default address is found or
     * the user picks one.
     */
    private int expressId;//地址id
    /**
     * When true, only the first cart entry of the first group is ordered by goods id; otherwise
     * every cart entry's id is joined into one comma list.
     */
    private boolean isNowBuy=false;
    private String lid;
    private String shareUid;
    private String distribution_uid;
    /**
     * Set from the last order reply and read by both payment success paths when they open the
     * success screen.
     */
    private String money;
    /**
     * Filled only by requestPayType; a reply with no entries leaves the earlier contents, and
     * until a reply arrives the menu has no items.
     */
    private List<CuckooGetPayTypeList.DataBean> payTypes=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        QMUIStatusBarHelper.setStatusBarLightMode(SendOrderActivity.this);
        // initData reads orderInfo and the adapter created below, so it needs initView to have run
        // first.
        orderInfo= (SendOrderBean) getIntent().getSerializableExtra("order");
        isNowBuy=getIntent().getBooleanExtra("isNowBuy",false);
        lid=getIntent().getStringExtra("lid");
        shareUid=getIntent().getStringExtra("shareUid");
        distribution_uid=getIntent().getStringExtra("distribution_uid");
        // The address and pay type requests run side by side, and their replies can arrive in
        // either order.
        requestExpressListData();
        this.initExpandableListView();
        requestPayType();

    }

    /**
     * Delivered on the main thread when an address is chosen elsewhere; it always shows the
     * address panel and replaces expressId, overriding any default set by the list request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(SelectAddressEvent event) {
        llNoAddress.setVisibility(View.GONE);
        llUserAddress.setVisibility(View.VISIBLE);
        UserExpressAddressBean expressAddressBean=event.getExpressAddressBean();
            tvName.setText(expressAddressBean.getName());
            tvTel.setText(expressAddressBean.getTel());
            tvAddress.setText(expressAddressBean.getFullAddress());
            expressId=expressAddressBean.getSa_id();
    }

    /**
     * Loads the user's addresses behind a wait dialog, which onFinish hides whether the request
     * succeeds or fails.
     */
    private void requestExpressListData(){
        CuckooDialogHelp.showWaitTextDialog(SendOrderActivity.this,"");
        CuckooApiUtils.requestUserAddressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result counts as a failed reply and leaves both panels as they are;
                // otherwise the whole body is parsed again to read the list.
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    UserAddressListBean express = UserAddressListBean.objectFromData(response.body());
                    if (express.getData().size()==0){//无地址直接添加地址
                        llNoAddress.setVisibility(View.VISIBLE);
                        llUserAddress.setVisibility(View.GONE);
                    }else {//有地址，判断是否有默认地址，有默认地址直接显示，没有默认地址添加地址
                        isNeedAdd=true;
                        // Each entry with status 1 overwrites the shown fields, so if several are
                        // marked default, the last one wins.
                        for (UserExpressAddressBean item : express.getData()) {
                            if (item.getStatus()==1) {//默认
                                isNeedAdd=false;
                                llNoAddress.setVisibility(View.GONE);
                                llUserAddress.setVisibility(View.VISIBLE);
                                tvName.setText(item.getName());
                                tvTel.setText(item.getTel());
                                tvAddress.setText(item.getFullAddress());
                                expressId=item.getSa_id();
                            }
                        }
                        // No entry had status 1, so the add address panel is shown; for example,
                        // three addresses all with status 0 leave isNeedAdd true and expressId
                        // unchanged.
                        if (isNeedAdd){
                            llNoAddress.setVisibility(View.VISIBLE);
                            llUserAddress.setVisibility(View.GONE);
                        }
                    }
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化布局数据
     **/
    @Override
    protected void initData() {
        // Needs the "order" extra that start puts in; without it orderInfo is null here.
        this.initExpandableListViewData(orderInfo.getData());
    }

    private void initExpandableListView() {
        shoppingCarAdapter = new ShoppingSendOrderAdapter(this, tvTotalPrice);
        elvShoppingCar.setAdapter(shoppingCarAdapter);
    }

    private void initExpandableListViewData(List<ShoppingBuyGoodBean> data) {
        // A null or empty goods list hides the list view instead of filling the adapter.
        if (data != null && data.size() > 0) {
            shoppingCarAdapter.setData(data);
            // Expands every group so the cart entries show without a tap; because the listener
            // below returns true and so consumes group clicks, the user cannot collapse them.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                //不调用会导致无法正常展开
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    //请必须要重写此方法return true,不然无法正常展开
                    return true;
                }
            });
            elvShoppingCar.setVisibility(View.VISIBLE);
        } else {
            elvShoppingCar.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps goodsList in a SendOrderBean so it travels as one serializable "order" extra, next to
     * the flags and ids that initView reads back.
     */
    public static void start(Context context,List<ShoppingBuyGoodBean> goodsList,boolean isNowBuy,String lid,String shareUid,String distribution_uid) {
        Intent intent = new Intent(context, SendOrderActivity.class);
        SendOrderBean bean=new SendOrderBean();
        bean.setData(goodsList);
        intent.putExtra("order",bean);
        intent.putExtra("isNowBuy",isNowBuy);
        intent.putExtra("lid",lid);
        intent.putExtra("shareUid",shareUid);
        intent.putExtra("distribution_uid",distribution_uid);
        context.startActivity(intent);
    }

    /**
     * Called by the view binding class for the back button, the order button and both address
     * panels; both panels open the address list, and a chosen address is taken in by
     * onSelectAddressEvent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_order:
                doSelectType();
                break;
            case R.id.ll_no_address:
                UserExpressAddressListActivity.start(SendOrderActivity.this);
                break;
            case R.id.ll_user_address:
                UserExpressAddressListActivity.start(SendOrderActivity.this);
                break;
                default:
                    break;
        }
    }

    /**
     * Builds the order from orderInfo. Buy-now orders send gid, sa_id and num of one item with an
     * empty id, while cart orders send empty gid, sa_id and num plus a comma list of cart ids.
     * Remarks with user text are gathered and sent as one JSON array.
     */
    private void sendOrder(int payType) {
        List<Object> remarks=new ArrayList<>();
        String gid="";
        String sa_id="";
        String num="";
        String id="";
        if (isNowBuy){
            // Only the first item of the first group is read, so a buy-now order carries exactly
            // one item.
            ShoppingBuyGoodBean.GoodsBean goodsBean=orderInfo.getData().get(0).getCart_list().get(0);
            gid=goodsBean.getGid();
            sa_id=goodsBean.getSa_id();
            num=String.valueOf(goodsBean.getNum());
            ShoppingBuyGoodBean.MarkBean mark=orderInfo.getData().get(0).getMark();
            if (mark!=null&&!TextUtils.isEmpty(mark.getUser_remark())){
                remarks.add(mark);
            }
        }else {
            // Example: two groups holding cart ids 5, 6 and 9 give id "5,6,9".
            for(int i=0;i<orderInfo.getData().size();i++){
                List<ShoppingBuyGoodBean.GoodsBean> goods=orderInfo.getData().get(i).getCart_list();
                for (int j=0;j<goods.size();j++){
                    ShoppingBuyGoodBean.GoodsBean goodsBean=goods.get(j);
                    if (TextUtils.isEmpty(id)){
                        id=goodsBean.getId();
                    }else {
                        id=id+","+goodsBean.getId();
                    }
                }
                // Skips a null group, a null mark or a blank remark, so the array holds only
                // remarks the user typed.
                if (orderInfo.getData().get(i)!=null&&orderInfo.getData().get(i).getMark()!=null&&!TextUtils.isEmpty(orderInfo.getData().get(i).getMark().getUser_remark())){
                    remarks.add(orderInfo.getData().get(i).getMark());
                }
            }
        }
        CuckooDialogHelp.showWaitTextDialog(SendOrderActivity.this,"");
        CuckooApiUtils.sendOrder(payType,gid,sa_id,num,expressId,!isNowBuy,id,lid,new Gson().toJson(remarks),shareUid,distribution_uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is hidden here and in onError rather than in onFinish.
                CuckooDialogHelp.hideWaitDialog();
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    // Unlike the address and pay type replies, the extracted data part is parsed
                    // here, not the whole body.
                    JsonRequestRecharge recharge=JSON.parseObject(data ,JsonRequestRecharge.class);
                    payService(recharge);
                    money=recharge.getMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    private void payService(JsonRequestRecharge recharge) {
        // A type of 1 goes to Alipay; any other value goes to WeChat Pay.
        if (CuckooStringUtils.toInt(recharge.getType())==1){//支付宝
            AlipayService alipayService=new AlipayService(SendOrderActivity.this);
            alipayService.payV2(recharge.getPay_info());
            // Alipay results come back to this activity through the two AliPayListener methods
            // below.
            alipayService.setAliPayListener(this);

        }else{
            WChatPayService payService=new WChatPayService(SendOrderActivity.this);
            payService.callWxPay(recharge.getPay_info());
        }
    }

    /**
     * Success refreshes the user data, opens the success screen with the stored money and closes
     * this checkout.
     */
    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay","支付成功");
        refreshUserData();
        ShopPaySuccessActivity.start(SendOrderActivity.this,money);
        finish();
    }

    @Override
    public void onAliPayErrorsListener(String errors) {
        // On failure the screen stays open, so the user can press the order button again.
        Log.e("onAliPay","支付失败"+errors);
        ToastUtil.showShortToast("支付失败" + errors);
    }
    /**
     * WeChat Pay results arrive as an event on the main thread; code 0 counts as success, and any
     * other code shows the event's message and keeps the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete event) {
        if (event.WxPayResultCode == 0) {
            refreshUserData();
            ShopPaySuccessActivity.start(SendOrderActivity.this,money);
            finish();
        } else {
            ToastUtil.showShortToast(event.content);
        }
    }

    /**
     * 获取订单支付类型
     */
    private void requestPayType() {
        // Runs without a wait dialog; if it fails, payTypes stays empty and the menu opens with no
        // entries.
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    CuckooGetPayTypeList payTypeList=CuckooGetPayTypeList.objectFromData(response.body());
                    if (payTypeList.getData()!=null&&!payTypeList.getData().isEmpty()){
                        payTypes.clear();
                        payTypes.addAll(payTypeList.getData());
                    }
                }
            }
        });
    }

    /**
     * Menu labels, rebuilt from payTypes on each tap so a menu position matches the same index in
     * payTypes.
     */
    private String[] typeItems;
    private void doSelectType() {
        List<String> data=new ArrayList<>();
        for (CuckooGetPayTypeList.DataBean item:payTypes){
            data.add(item.getName());
        }
        typeItems = new String[data.size()];
        typeItems = data.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialogInterface, int position) {
                // The menu position indexes payTypes, which lines up because typeItems was built
                // from it in the same order; the chosen pt_id is the payType sent with the order.
                sendOrder(payTypes.get(position).getPt_id());
            }
        }).build().show();
    }
}
