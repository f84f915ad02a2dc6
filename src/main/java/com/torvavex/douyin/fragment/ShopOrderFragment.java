/*
 * Lists orders for either the shop side or the buyer side, chosen by isShop, with pull-to-refresh
 * and paging, and lets a pending order be paid. The pay-now button opens a menu of the pay types
 * loaded in initView; the chosen type goes to payOrder, whose reply selects the Alipay or the
 * WeChat path in payService. Alipay reports back through the listener methods, and WeChat through
 * an EventBus event that is handled only while wxPaying is set. Both success paths refresh the
 * stored user data and open the success screen with the amount kept in money. setType must run
 * before initView, because the adapter receives isShop when it is created.
 */
package com.torvavex.douyin.fragment;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ShopOrderAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.bean.ShopOrderListBean;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.ui.RedrawBackInfoActivity;
import com.torvavex.douyin.ui.ShopOrderInfoActivity;
import com.torvavex.douyin.ui.ShopPaySuccessActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.wxpay.WChatPayService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, AlipayService.AliPayListener {

    /**
     * Filled and cleared by ShopOrderFragment_ViewBinding, so these stay package-private.
     */
    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;

    private ShopOrderAdapter mAdapter;
    /**
     * One-based page number of the latest request; 1 replaces the rows and higher values append to
     * them.
     */
    private int page = 1;
    /**
     * Order filter sent with each list request and set through setType.
     */
    private int type;
    private List<OrderInfoBean> list = new ArrayList<>();
    private String[] typeItems;
    /**
     * Page size as reported by the server in per_page; onLoadMoreRequested compares the row count
     * against it.
     */
    private int totalCount;

    /**
     * Pay types in the order they appear in the selection menu, so a menu index selects the
     * matching entry here.
     */
    private List<CuckooGetPayTypeList.DataBean> payTypes=new ArrayList<>();
    /**
     * Amount from the latest payOrder reply, shown on the success screen after either payment
     * path.
     */
    private String money;
    /**
     * True from this fragment's WeChat payment until its answer arrives.
     */
    private boolean wxPaying;

    /**
     * Selects both the list endpoint and the adapter mode; the adapter's copy is fixed once
     * initView has built it.
     */
    private boolean isShop;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ShopOrderAdapter(list, getActivity(), isShop);
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        mAdapter.setEmptyView(R.layout.null_view);
        // Pay types are fetched once per view so the pay-now menu has entries; the menu is empty
        // until the reply arrives.
        requestPayType();
    }

    @Override
    public void initData() {
        super.initData();
        // Registration is guarded here and again in onResume because EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void fetchData() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        // isShop picks the shop-side or the buyer-side order endpoint, and the page, the filter
        // and the token are sent with it.
        CuckooApiUtils.shopOrderList(isShop ? "/api/shoporder/shopOrderList" : "/api/userorder/userOrderList", page, type, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<ShopOrderListBean> utils = new CuckooApiResultUtils<>();
                String str = utils.getResult(response.body());
                Log.d("lymsg", "" + str);
                if (str != null) {
                    ShopOrderListBean listBean = ShopOrderListBean.objectFromData(str);
                    List<OrderInfoBean> shopOrderModelList = new ArrayList<>();
                    // The data is taken unless the reply is for page 1 and its data has the string
                    // form "[]"; in that case no rows are added and totalCount keeps its old
                    // value.
                    if (listBean.getCurrent_page()!=1||!listBean.getData().toString().equals("[]")) {
                        shopOrderModelList = listBean.getData();
                        totalCount = listBean.getPer_page();
                    }
                    dataListSwipe.setRefreshing(false);
                    // page 1 replaces the rows, and later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page ends load-more; a page of any other size only finishes the
                    // current spinner.
                    if (shopOrderModelList.size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(shopOrderModelList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderInfoBean shopOrderModel = list.get(position);
        // Orders with a status above 10 open RedrawBackInfoActivity; orders with status 10 or
        // below open ShopOrderInfoActivity, which also receives isShop.
        if (shopOrderModel.getStatus() > 10) {
            RedrawBackInfoActivity.start(getContext(), shopOrderModel.getSo_id());
        } else {
            String so_id = shopOrderModel.getSo_id();
            ShopOrderInfoActivity.start(getContext(),isShop, so_id);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderInfoBean shopOrderModel = list.get(position);
        switch (view.getId()) {
            case R.id.btn_left:
            case R.id.btn_middle:
            case R.id.btn_right:
                // The three buttons share one handler and are told apart by their label: the
                // pay-now label opens the pay-type menu, and every other label goes to
                // UIHelp.orderBtnClick.
                TextView textView = (TextView) view;
                if ("立即付款".equals(textView.getText().toString())) {
                    doSelectType(shopOrderModel.getSo_id());
                } else {
                    UIHelp.orderBtnClick(getActivity(), textView.getText().toString(), shopOrderModel, false, isShop);
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with per_page 10, 20 rows asks for page 3, while 23 rows ends loading.
        if (list.size() % totalCount == 0) {
            page++;
            requestGetData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Returns this so it can be chained at creation; both values must be set before initView,
     * since isShop reaches the adapter there.
     */
    public ShopOrderFragment setType(int type,boolean isShop) {
        this.isShop=isShop;
        this.type = type;
        return this;
    }

    /**
     * Asks the server for payment data for the order with the chosen pay type id; a readable reply
     * starts the payment and records the amount for the success screen.
     */
    private void payOrder(String so_id, int payType) {
        CuckooApiUtils.payOrder(payType, so_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> utils = new CuckooApiResultUtils<>();
                String data = utils.getResult(response.body());
                if (data != null) {
                    JsonRequestRecharge requestRecharge = JSON.parseObject(data, JsonRequestRecharge.class);
                    payService(requestRecharge);
                    money = requestRecharge.getMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void payService(JsonRequestRecharge data) {
        // Type 1 goes to Alipay, whose result comes back through this fragment's listener methods;
        // any other value goes to WeChat.
        if (CuckooStringUtils.toInt(data.getType()) == 1) {
            AlipayService alipayService = new AlipayService(getActivity());
            alipayService.payV2(data.getPay_info());
            alipayService.setAliPayListener(this);
        } else {
            // Set before the payment is launched so that the event handler accepts the result that
            // comes back through EventBus.
            wxPaying = true;
            WChatPayService wChatPayService = new WChatPayService(getActivity());
            wChatPayService.callWxPay(data.getPay_info());
        }
    }

    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay", "支付成功");
        // Stored user data is refreshed first, and then the success screen opens with the recorded
        // amount.
        refreshUserData();
        ShopPaySuccessActivity.start(getActivity(),money);
    }

    @Override
    public void onAliPayErrorsListener(String erroeMsg) {
        // The failure message is both logged and shown as a toast.
        Log.e("onAliPay", "支付失败" + erroeMsg);
        ToastUtil.showShortToast("支付失败" + erroeMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete eWxPayResultCodeComplete) {
        // Only the fragment that started the WeChat payment handles its answer.
        if (!wxPaying) {
            return;
        }
        // The flag is cleared first so that a repeated event is ignored; result code 0 means
        // success, and any other code shows the event's message.
        wxPaying = false;
        if (eWxPayResultCodeComplete.WxPayResultCode == 0) {
            refreshUserData();
            ShopPaySuccessActivity.start(getActivity(),money);
        } else {
            ToastUtil.showShortToast(eWxPayResultCodeComplete.content);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded registrations in initData and onResume.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches the user info and copies only the level name, level image, coin, marketing type and
     * video upload time onto the stored user bean before saving it; all other stored fields are
     * kept.
     */
    public void refreshUserData() {
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo",response.body());
                CuckooApiResultUtils<UserInfoModel> utils = new CuckooApiResultUtils<>();
                String data = utils.getResult(response.body());
                if (data != null) {
                    UserInfoModel userInfoModel = JSON.parseObject(data, UserInfoModel.class);
                    UserInfoBean userInfoBeanNew = CuckooModelUtils.getUserInfoModel();
                    userInfoBeanNew.setLevel_name(userInfoModel.getLevel_name());
                    userInfoBeanNew.setLevel_img(userInfoModel.getLevel_img());
                    userInfoBeanNew.setCoin(userInfoModel.getCoin());
                    userInfoBeanNew.setMarketing_type(userInfoModel.getMarketing_type());
                    userInfoBeanNew.setVideo_upload_time(userInfoModel.getVideo_upload_time());
                    SaveData.getInstance().saveData(userInfoBeanNew);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * payTypes is replaced only when the reply holds a non-empty list, so an empty or unreadable
     * reply keeps the previous entries.
     */
    private void requestPayType() {
        CuckooApiUtils.requestGetPayType( new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<CuckooGetPayTypeList> utils = new CuckooApiResultUtils<>();
                String data = utils.getResult(response.body());
                if (data != null) {
                    CuckooGetPayTypeList payTypeList = CuckooGetPayTypeList.objectFromData(response.body());
                    if (payTypeList.getData() != null && !payTypeList.getData().isEmpty()) {
                        payTypes.clear();
                        payTypes.addAll(payTypeList.getData());
                    }
                }
            }
        });
    }

    /**
     * Names are added in payTypes order, so the menu index item selects payTypes.get(item); with
     * no pay types the menu has no items.
     */
    private void doSelectType(String so_id) {
        List<String> stringList = new ArrayList<>();
        for (CuckooGetPayTypeList.DataBean payType : payTypes) {
            stringList.add(payType.getName());
        }
        typeItems = new String[stringList.size()];
        // 把list转换一下
        typeItems = stringList.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(getContext(), typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int item) {
                payOrder(so_id, payTypes.get(item).getPt_id());
            }
        }).build().show();
    }

}
