/*
 * Lets a shop user ship an order with a chosen courier and tracking number. On start it reads the
 * order id "so_id" from the intent and loads the courier list behind a wait dialog. Tapping the
 * courier row opens a bottom menu of courier names, and picking one shows the name and stores that
 * courier's id. The OK button checks that a courier and a tracking number were given. It then
 * sends status 2 with the order id, courier id and number, and closes the screen when the server
 * accepts.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ExpressBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectExpressActivity extends CuckooBaseActivity {

    TextView tvTra;
    EditText editAddress;

    /**
     * Stays null until a list request succeeds; doSelectType does nothing while it is null.
     */
    private List<ExpressBean.DataBean> expressData;
    /**
     * Holds the courier names in the same order as expressData, so one menu index points to the
     * same courier in both.
     */
    private String[] typeItems;
    //选择的编码
    private String selectExpressType;
    /**
     * Order id passed in by start under the "so_id" extra.
     */
    private String so_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_express;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        so_id=getIntent().getStringExtra("so_id");
        // The request starts as soon as the screen opens, so the list is usually loaded before the
        // user taps the courier row.
        requestExpressList();
    }

    //请求快递类型
    private void requestExpressList() {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getExpressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is read twice: getResult must return non-null for a usable response,
                // and then Gson parses the whole body into ExpressBean. If the check fails,
                // expressData keeps its earlier value.
                if (new CuckooApiResultUtils<ExpressBean>().getResult(response.body()) != null) {
                    ExpressBean body = new Gson().fromJson(response.body(), ExpressBean.class);
                    expressData = body.getData();
                }
                // The wait dialog is hidden on both success and error, whether or not the data was
                // usable.
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }

    private void doSelectType() {
        if (expressData == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (ExpressBean.DataBean bean : expressData) {
            list.add(bean.getName());
        }
        // toArray fills the correctly sized array and returns it, so typeItems ends up with
        // exactly one name per courier.
        typeItems = new String[list.size()];
        typeItems = list.toArray(typeItems);

        UiHelper.showBottomMenuListDialog(this, typeItems, false, 0,
                new MenuDialogClick() {
                    @Override
                    public void OnMenuItemClick(DialogInterface dialog, int which) {
                        // which indexes both typeItems and expressData, because both were built in
                        // the same loop order.
                        tvTra.setText(typeItems[which]);
                        selectExpressType = expressData.get(which).getId();
                    }
                }
        ).build().show();
    }

    /**
     * The order id travels as the "so_id" extra that initView reads back.
     */
    public static void start(Context context, String so_id) {
        Intent intent = new Intent(context, ShopSelectExpressActivity.class);
        intent.putExtra("so_id",so_id);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_tra:
                KeyboardUtils.hideSoftInput(this);
                doSelectType();
                break;
            case R.id.btn_ok:
                KeyboardUtils.hideSoftInput(this);
                changeOrderStatus();
                break;
        }
    }

    //改变订单状态
    private void changeOrderStatus() {
        // The checks run in order, courier first and then tracking number, and only the first
        // missing value is reported.
        if (TextUtils.isEmpty(selectExpressType)) {
            ToastUtil.showShortToast("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(editAddress.getText().toString())) {
            ToastUtil.showShortToast("请填写快递单号");
            return;
        }
        // The fixed status 2, the courier id and the tracking number go with the order id. The
        // callback finishes only when the simple check passes; otherwise the screen stays open for
        // another try.
        CuckooApiUtils.shopRequestOrderStatus(CuckooModelUtils.getUserInfoModel().getToken(),
                2, so_id, selectExpressType, editAddress.getText().toString(), "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                            finish();
                        }
                    }
                });
    }
}
