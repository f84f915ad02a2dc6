/*
 * A small centered dialog that asks for a password and uses it to confirm a VIP purchase for the
 * order number passed to the constructor. Tapping confirm sends the user token, that order number
 * and the typed password through CuckooApiUtils.vip_coin_check. On success it stores the new VIP
 * time and closes itself. The fragment also registers with the default EventBus while started and
 * unregisters in onStop.
 */
package com.torvavex.douyin.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.BaseModel;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BuyVipBackBean;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooPayDialogFragment extends CuckooBaseDialogFragment {
    /**
     * Order number supplied by the caller; the only request that uses it is the vip_coin_check
     * call.
     */
    private String payno;
    private TextView tvConfirm;
    private TextView tvcancel;
    private EditText editText;

    public CuckooPayDialogFragment(String payno) {
        this.payno = payno;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_check;
    }

    @Override
    public void initView(View view) {
        // Drops the dialog title bar so only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvcancel = (TextView) view.findViewById(R.id.tv_cancel);
        editText = (EditText) view.findViewById(R.id.et_input_password);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input only shows a toast; the check trims, but the
                // untrimmed text is what gets sent.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.showShortToast(getString(R.string.please_input_password));
                } else {
                    requestvip_coin_check();
                }
            }
        });
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // The fixed 280 by 140 dp box is converted to pixels, so the on-screen size scales with
        // density.
        wl.width = DisplayUtils.dp2px(280);
        wl.height = DisplayUtils.dp2px(140);
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // onStart can run more than once, and EventBus throws when a subscriber is registered
        // twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the fragment is registered only while it is
        // started.
        EventBus.getDefault().unregister(this);
    }

    private void requestvip_coin_check() {

        CuckooApiUtils.vip_coin_check(CuckooModelUtils.getUserInfoModel().getToken(), payno, editText.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice. It is read first as BaseModel, where status is
                // compared as the string "200", and then as BuyVipBackBean, where status is an
                // int.
                BaseModel baseModel = JSON.parseObject(response.body(), BaseModel.class);
                if (baseModel.getStatus().equals("200")) {
                    BuyVipBackBean buyVipBackBean = BuyVipBackBean.objectFromData(response.body());
                    // If the second parse does not give 200, nothing happens: no toast, and the
                    // dialog stays open.
                    if (buyVipBackBean.getStatus() == 200) {
                        // The VIP time is saved to preferences as a string.
                        SharedPerferenceUtil.saveVipTime(String.valueOf(buyVipBackBean.getData().getVip_time()));
                        ToastUtil.showShortToast(getString(R.string.buy_vip_success));
                        dismiss();
                    }
                } else {
                    // Any other status shows the server's msg text, and the dialog stays open for
                    // another try.
                    ToastUtil.showShortToast(baseModel.getMsg());
                }
            }
        });
    }
}
