/*
 * Lets the user buy coins. On start it requests the user's coin balance, the recharge rules shown
 * in a three-column grid, and the payment types shown in a vertical list. The user taps one rule
 * and one payment type, which sets the two selection positions. The pay button then sends the
 * selected rule id and payment-type id to the server. The reply's type picks the payment path:
 * Alipay for type 1 and the WeChat service otherwise. After an Alipay success callback, or any
 * WeChat result event, the balance is fetched again, stored on the saved user and shown.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.PayTypeAdapter;
import com.torvavex.douyin.adapter.RecycleViewRechargeRuleAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.JsonRequestGetRechargeRule;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.RechargeRuleModel;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.wxpay.WChatPayService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooRechangeActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener, AlipayService.AliPayListener {

    private static final String TAG = "RechargeActivity";


    /**
     * The adapters are built on these same list objects, so the lists are changed in place and
     * followed by notifyDataSetChanged. Replacing a list would disconnect it from its adapter.
     */
    private List<RechargeRuleModel> mRechargeRuleDataList = new ArrayList<>();
    private List<CuckooGetPayTypeList.DataBean> mPayTypeList = new ArrayList<>();
    private RecyclerView mRvRechargeRule, mRvRechargePayMenu;
    private RecycleViewRechargeRuleAdapter mRechargeRuleAdapter;
    private PayTypeAdapter payTypeAdapter;
    private ImageView mBtnRecharge;
    /**
     * A value of -1 means nothing has been picked yet. startPay refuses to continue while either
     * position is still -1.
     */
    private int selectItemPos = -1, selectPayTypePos = -1;
    private TextView userCoinTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_rechange;
    }
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        mBtnRecharge = findViewById(R.id.rechange_to_pay_iv);
        userCoinTv = findViewById(R.id.rechange_user_info_coin_tv);
        mRvRechargePayMenu = findViewById(R.id.rv_content_list_pay);
        mRvRechargeRule = findViewById(R.id.rv_recharge_rule_list);
        mRvRechargeRule.setLayoutManager(new GridLayoutManager(this, 3));
        mRvRechargeRule.setAdapter(mRechargeRuleAdapter = new RecycleViewRechargeRuleAdapter(this, mRechargeRuleDataList));
        mRechargeRuleAdapter.setOnItemClickListener(this);
        mRvRechargePayMenu.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter(mPayTypeList);
        mRvRechargePayMenu.setAdapter(payTypeAdapter);
        // Picking a payment type only records its position and asks the adapter to highlight it.
        // No request is sent until the pay button is tapped.
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPayTypePos = position;
                payTypeAdapter.setSelected(position);
            }
        });
        // Taps on the pay button go to onClick below, which checks the view id.
        mBtnRecharge.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The user-info request and the two list requests are started together and are
        // independent, so their callbacks can arrive in any order.
        getUserData();
        requestData();
    }

    /**
     * Fetches the user's profile. If the server returns data, it copies the level name, level
     * image and coin count into the saved user, saves it, and shows the coin count. If getResult
     * returns null, nothing changes. This method is called again after each payment result to
     * refresh the balance.
     */
    private void getUserData() {
        CuckooApiUtils.requestUserInfo(uToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo", response.body());
                String liveListData = new CuckooApiResultUtils().getResult(response.body());
                if (liveListData != null) {
                    UserInfoModel userInfoModel = JSON.parseObject(liveListData, UserInfoModel.class);
                    UserInfoBean userInfo = CuckooModelUtils.getUserInfoModel();
                    userInfo.setLevel_name(userInfoModel.getLevel_name());
                    userInfo.setLevel_img(userInfoModel.getLevel_img());
                    userInfo.setCoin(userInfoModel.getCoin());
                    SaveData.getInstance().saveData(userInfo);
                    userCoinTv.setText(userInfoModel.getCoin()+"");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void initSet() {

    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_top_back) {
            finish();
        } else if (id == R.id.rechange_to_pay_iv) {
            startPay();
        }
    }

    private void startPay() {
        // The size checks also keep the get calls below in range, so a stale position never
        // indexes an empty list.
        if (mRechargeRuleDataList.size() == 0 || selectItemPos == -1) {
            ToastUtils.showLong("请选择充值金额");
            return;
        }
        if (mPayTypeList.size() == 0 || selectPayTypePos == -1) {
            ToastUtils.showLong("请选择充值规则");
            return;
        }
        // For example, with selectItemPos 2 and selectPayTypePos 0, the request carries the third
        // rule's cr_id and the first payment type's pt_id.
        String crId = mRechargeRuleDataList.get(selectItemPos).getCr_id();
        int ptId = mPayTypeList.get(selectPayTypePos).getPt_id();
        //请求充值接口
        CuckooApiUtils.doRequestCharge(uToken, crId, ptId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("doRequestCharge", response.body());
                // The wait dialog is hidden on both the success path and the error path before the
                // reply is handled.
                CuckooDialogHelp.hideWaitDialog();
                String liveListData = new CuckooApiResultUtils().getResult(response.body());
                if (liveListData != null) {
                    JsonRequestRecharge jsonRequestRecharge = JSON.parseObject(liveListData, JsonRequestRecharge.class);
                    payService(jsonRequestRecharge);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This event is posted each time the screen pauses, including when a payment app comes to
        // the front. Subscribers elsewhere can then refresh their coin display.
        EventBus.getDefault().post(new RefreshLiveGiftCoin());
    }

    private void payService(JsonRequestRecharge jsonRequestRecharge) {
        // The reply's type decides the payment path: 1 goes to Alipay, and every other value goes
        // to WeChat pay. Both receive the same pay_info string from the server.
        if (CuckooStringUtils.toInt(jsonRequestRecharge.getType()) == 1) {
            //支付宝支付
            AlipayService alipayService = new AlipayService(CuckooRechangeActivity.this);
            alipayService.payV2(jsonRequestRecharge.getPay_info());
            alipayService.setAliPayListener(this);
        } else {
            new WChatPayService(CuckooRechangeActivity.this).callWxPay(jsonRequestRecharge.getPay_info());
        }
    }

    private void requestData() {
        CuckooApiUtils.doRequestGetChargeRule(uToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("doRequestGetChargeRule", response.body());
                String liveListData = new CuckooApiResultUtils().getResult(response.body());
                if (liveListData != null) {
                    JsonRequestGetRechargeRule jsonRequestGetRechargeRule = JSON.parseObject(liveListData, JsonRequestGetRechargeRule.class);
                    // Rules are appended to the list the grid adapter holds.
                    mRechargeRuleDataList.addAll(jsonRequestGetRechargeRule.getData());
                    mRechargeRuleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("doRequestGetPayWay", response.body());
                String liveListData = new CuckooApiResultUtils().getResult(response.body());
                if (liveListData != null) {
                    // The non-null getResult value is used only as a success check. The payment
                    // types are then parsed from the full response body. The list is cleared
                    // before it is refilled, so a repeated load replaces the entries instead of
                    // adding to them.
                    CuckooGetPayTypeList cuckooGetPayTypeList = CuckooGetPayTypeList.objectFromData(response.body());
                    mPayTypeList.clear();
                    mPayTypeList.addAll(cuckooGetPayTypeList.getData());
                    payTypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void startRechargeActivity(Context context) {
        Intent intent = new Intent(context, WallertActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tapped rule is marked selected. For example, tapping position 1 of four rules
        // sets the flags to false, true, false, false. The whole grid is then redrawn and the
        // position is saved for startPay.
        for (int index = 0; index < mRechargeRuleDataList.size(); index++) {
            if (position == index) {
                mRechargeRuleDataList.get(index).setSelect(true);
            } else {
                mRechargeRuleDataList.get(index).setSelect(false);
            }
        }
        mRechargeRuleAdapter.notifyDataSetChanged();
        selectItemPos = position;
    }

    /**
     * 支付成功
     */
    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay", "支付成功，刷新余额");
        getUserData();
    }

    /**
     * 支付失败
     *
     * @param error
     */
    @Override
    public void onAliPayErrorsListener(String error) {
        Log.e("onAliPay", "支付失败" + error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayCommon(EWxPayResultCodeComplete complete){
        ToastUtils.showLong(complete.content);
        getUserData();
    }
}
