/*
 * Withdrawal screen. On start, initData fires two independent requests. One loads the wallet info
 * and shows its coin value. The other loads the payment types and keeps only those whose name
 * equals the literal in the filter. The user picks a payment row, types an amount or fills it from
 * the wallet income, and submits. The activity finishes when the server reports success. The
 * selected row only gates submission; the pay and pay_name values sent come from the bean passed
 * in the intent.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.PayTypeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.WallertInfoBean;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现(活动)
 */
public class WithDrawActivity extends CuckooBaseActivity {

    /**
     * Filled by the generated binding; the same binding also routes the four clickable views to
     * onClick.
     */
    @BindView(R.id.rechange_user_info_coin_tv)
    TextView userCoinTv;
    @BindView(R.id.withdraw_money_et)
    EditText withMoneyEt;
    @BindView(R.id.rv_content_list_pay)
            RecyclerView mRvRechargePayMenu;

    private PayTypeAdapter payMenuAdapter;
    private List<CuckooGetPayTypeList.DataBean> mRechargePayMenuDataList = new ArrayList<>();
    /**
     * Index into the filtered list of the last tapped payment row, or -1 while nothing has been
     * picked. Submission is refused while it is -1.
     */
    private int selectPayItemPos = -1;
    /**
     * Wallet data from getWithDrawInfo. It stays null until that request succeeds, which the
     * withdraw-all button checks.
     */
    private WallertInfoBean.DataBean data;
    /**
     * Read from the intent extra "data"; supplies the pay and pay_name fields sent with the
     * withdrawal.
     */
    private WallertInfoBean.DataBean withdeawInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        withdeawInfoBean = (WallertInfoBean.DataBean) getIntent().getSerializableExtra("data");

        mRvRechargePayMenu.setLayoutManager(new LinearLayoutManager(this));
        payMenuAdapter = new PayTypeAdapter(mRechargePayMenuDataList);
        mRvRechargePayMenu.setAdapter(payMenuAdapter);

        // Stores the tapped position for the submit check and tells the adapter which row to mark
        // as selected.
        payMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPayItemPos = position;
                payMenuAdapter.setSelected(position);

            }
        });
    }

    @Override
    protected void initData() {

        // The two requests run independently and may finish in either order; each one updates only
        // its own views.
        getWithDrawInfo();
        getPayWayData();
    }

    /**
     * 获取支付方式列表，只选取支付宝
     */
    private void getPayWayData() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("doRequestGetPayWay", response.body());

                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = stringCuckooApiResultUtils.getResult(response.body());

                // Only a non-null result from getResult counts as success; otherwise the list is
                // left unchanged.
                if (result != null) {
                    // Parsed from the full response body, not from the extracted result string.
                    CuckooGetPayTypeList cuckooGetPayTypeList = CuckooGetPayTypeList.objectFromData(response.body());
                    // Clearing before filtering keeps repeated loads from stacking rows. For
                    // example, data [X named by the literal, Y] leaves the list as [X], and
                    // position 0 then refers to X.
                    mRechargePayMenuDataList.clear();
                    for (int i = 0; i < cuckooGetPayTypeList.getData().size(); i++){
                            if ("支付宝".equals(cuckooGetPayTypeList.getData().get(i).getName())){
                                mRechargePayMenuDataList.add(cuckooGetPayTypeList.getData().get(i));
                            }
                    }

                    payMenuAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void getWithDrawInfo() {
        // uToken is the session token field inherited from the base activity.
        CuckooApiUtils.getWallertData(uToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = stringCuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    WallertInfoBean wallertInfoBean = JSON.parseObject(response.body(), WallertInfoBean.class);
                        data = wallertInfoBean.getData();
                    // Appending "" turns the coin value into a String, so setText takes it as text
                    // and never as a resource id.
                    userCoinTv.setText(data.getCoin() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Reached through the binding's debounced listeners for the back arrow, the withdraw-all text,
     * the submit button and the history link.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.withdraw_money_all_tv:
                // Filling in the whole amount needs the wallet data to have loaded and its income
                // to be non-empty. A toast explains when there is nothing to withdraw.
                if (data == null || TextUtils.isEmpty(data.getIncome())) {
                    ToastUtil.showShortToast("您暂时没有钱可以提取");
                    return;
                }
                withMoneyEt.setText(data.getIncome());
                break;
            case R.id.withdraw_money_btn:
                // Trimmed, so input that is only spaces counts as empty and is rejected.
                String money = withMoneyEt.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showShortToast("请输入提现金额");
                    return;
                }
                // Requires both that the filtered payment list has entries and that a row has been
                // tapped.
                if (mRechargePayMenuDataList.size() == 0 || selectPayItemPos == -1) {
                    ToastUtils.showLong("请选择提现方式");
                    return;
                }


                CuckooApiUtils.toWithDraw(uToken, withdeawInfoBean.getPay(),withdeawInfoBean.getPay_name(), money, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                        // getSimpleCheckResult turns the body into a pass or fail flag. Only a
                        // pass closes the screen; on a fail the user stays here with their input.
                        boolean result = stringCuckooApiResultUtils.getSimpleCheckResult(response.body());
                        if (result){
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

                break;
            case R.id.withdraw_history_tv:
                startActivity(new Intent(WithDrawActivity.this,WithDrawhHistoryActivity.class));
                break;
        }
    }

    @Override
    protected void initSet() {

    }
}
