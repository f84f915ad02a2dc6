/*
 * Lets the user send a red packet for the lid passed in the intent: pick a preset amount or type
 * one, choose a payment method, add a message, then pay. initData loads the presets and the
 * payment types, and each callback fills its list and preselects the first entry, which sets money
 * or pt_id. sendRedPacket posts the chosen values. payService then hands the returned pay_info to
 * Alipay when the type is 1 and to WeChat Pay otherwise. Success arrives through
 * onAliPaySuccessListener or the WeChat result event, and either one shows a toast and finishes.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveRedPacketNumItemAdapter;
import com.torvavex.douyin.adapter.LiveRedPacketPayTypeAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.model.CuckooGetLiveRedPacketList;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.wxpay.WChatPayService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRedPacketActivity extends CuckooBaseActivity implements
        BaseQuickAdapter.OnItemClickListener, AlipayService.AliPayListener {

    private LiveRedPacketNumItemAdapter moneyAdapter;


    /**
     * Preset amounts shown in the 3-column grid; requestGetData fills it.
     */
    private List<CuckooGetLiveRedPacketList.DataBean> list = new ArrayList<>();

    ImageView ivCheckSelectNum;
    RecyclerView recy;
    ImageView ivCheckInputNum;
    LinearLayout llInputNum;
    EditText edInputContent;
    RecyclerView ry_pay_type;
    View bg;
    EditText ed_money;
    ImageView iv_user_head;

    /**
     * Preset amount picked from list. It is null until the presets load, and sendRedPacket uses it
     * only while isSelectMoney is true.
     */
    private String money;

    private boolean isSelectMoney = true;//是否是选择金额，如果为false则输入金额
    /**
     * Read from the "lid" extra that start() puts in the intent, and sent unchanged with the red
     * packet.
     */
    private String lid;

    private List<CuckooGetPayTypeList.DataBean> payTypes = new ArrayList<>();
    private LiveRedPacketPayTypeAdapter payTypeAdapter;
    /**
     * Id of the selected payment type. The value -1 means none has been loaded or picked yet, and
     * sendRedPacket rejects it.
     */
    private int pt_id = -1;


    @Override
    protected void initSet() {
    }

    @Override
    protected void initView() {
        // Gives the top bar the full screen width and an 80dp height before its background image
        // is set.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(this), QMUIDisplayHelper.dp2px(this, 80));
        getTopBar().setLayoutParams(params);
        getTopBar().setBackground(getResources().getDrawable(R.mipmap.bg_red_packet_top));
        getTopBar().findViewById(R.id.all_backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Adds a 20dp history icon, centred vertically, on the right of the top bar. Its click
        // opens RedPacketHistoryActivity.
        ImageView replyImgBtn = new ImageView(this);
        replyImgBtn.setImageResource(R.mipmap.iv_red_packet_history);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 20), QMUIDisplayHelper.dp2px(this, 20));
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        replyImgBtn.setLayoutParams(imgParams);
        getTopBar().addRightView(replyImgBtn, R.id.right_btn);

        getTopBar().findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedPacketHistoryActivity.start(LiveRedPacketActivity.this);
            }
        });


        lid = getIntent().getStringExtra("lid");
        GlideUtils.loadHeadImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(), iv_user_head);
        recy.setLayoutManager(new GridLayoutManager(this, 3));
        moneyAdapter = new LiveRedPacketNumItemAdapter(list);
        recy.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(this);

        ry_pay_type.setLayoutManager(new GridLayoutManager(this, 2));
        payTypeAdapter = new LiveRedPacketPayTypeAdapter(payTypes);
        ry_pay_type.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(this);
        // Sets a decimal keypad for the typed amount; the filter below limits the amount to two
        // decimal places.
        ed_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ed_money.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


                // A leading "." typed into an empty box is replaced by "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");


                    // substring(index) includes the dot, so a length of 3 means two decimals are
                    // already present. For example, dest "12.34" gives ".34", and returning ""
                    // drops the new character. Returning null keeps the input as typed.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    protected void initData() {
        requestGetData();
        requestPayType();
    }

    private void requestPayType() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                if (result == null) {
                    return;
                }

                // The model is parsed from the whole response body, while result serves only as
                // the success check.
                CuckooGetPayTypeList cuckooGetPayTypeList = CuckooGetPayTypeList.objectFromData(response.body());
                if (cuckooGetPayTypeList.getData() == null || cuckooGetPayTypeList.getData().isEmpty()) {
                    return;
                }

                payTypes.clear();
                payTypes.addAll(cuckooGetPayTypeList.getData());
                // Preselects the first payment type so a send can go ahead without the user
                // choosing one.
                payTypeAdapter.setSelect(0);
                pt_id = payTypes.get(0).getPt_id();
            }
        });
    }

    private void requestGetData() {
        CuckooApiUtils.requestGetLiveRedPacket(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                if (result == null) {
                    return;
                }

                CuckooGetLiveRedPacketList redPacketList = CuckooGetLiveRedPacketList.objectFromData(response.body());
                if (redPacketList.getData() == null || redPacketList.getData().isEmpty()) {
                    return;
                }
                list.clear();
                list.addAll(redPacketList.getData());
                moneyAdapter.setSelect(0);
                // The first preset becomes the default amount, matching the highlighted cell.
                money = list.get(0).getMoney();
            }
        });

    }


    /**
     * Both grids share this listener, so the adapter's class decides whether the tap sets pt_id or
     * money.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof LiveRedPacketPayTypeAdapter) {
            pt_id = payTypes.get(position).getPt_id();
            payTypeAdapter.setSelect(position);
        }
        if (adapter instanceof LiveRedPacketNumItemAdapter) {
            money = list.get(position).getMoney();
            moneyAdapter.setSelect(position);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendRedPacket();
                break;
            case R.id.iv_check_select_num:
                // Returns to preset mode: the keyboard is hidden, the grid is shown, the input row
                // is hidden and the check icons swap.
                KeyboardUtils.hideSoftInput(this);
                isSelectMoney = true;
                recy.setVisibility(View.VISIBLE);
                llInputNum.setVisibility(View.GONE);
                ivCheckInputNum.setImageResource(R.mipmap.iv_red_packet_un_select);
                ivCheckSelectNum.setImageResource(R.mipmap.iv_red_packet_selected);
                break;
            case R.id.iv_check_input_num:
                // Input mode shows the typed-amount row instead of the grid, and sendRedPacket
                // then reads ed_money.
                isSelectMoney = false;
                recy.setVisibility(View.GONE);
                llInputNum.setVisibility(View.VISIBLE);
                ivCheckInputNum.setImageResource(R.mipmap.iv_red_packet_selected);
                ivCheckSelectNum.setImageResource(R.mipmap.iv_red_packet_un_select);
                break;
        }
    }

    private void sendRedPacket() {
        // A payment type must be set first; otherwise a toast is shown and nothing is sent.
        if (pt_id < 0) {
            ToastUtil.showShortToast("请选择支付方式");
            return;
        }
        // In preset mode the selected preset is sent. Otherwise the typed text is sent, and
        // either one is checked for emptiness.
        String mMoney = isSelectMoney ? money : ed_money.getText().toString();
        if (TextUtils.isEmpty(mMoney)) {
            ToastUtil.showShortToast("请输入红包金额");
            return;
        }

        // The server's result is parsed as a JsonRequestRecharge whose type and pay_info drive
        // payService. A null result ends the flow without a message.
        CuckooApiUtils.sendRedPacket(pt_id, mMoney, lid, edInputContent.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String result = apiResultUtils.getResult(response.body());
                if (result == null) return;
                JsonRequestRecharge jsonRequestRecharge = JSON.parseObject(result, JsonRequestRecharge.class);
                payService(jsonRequestRecharge);
            }
        });
    }

    private void payService(JsonRequestRecharge jsonRequestRecharge) {
        // type comes from the response as a string. A value of 1 selects Alipay, and any other
        // value selects WeChat Pay.
        int type = CuckooStringUtils.toInt(jsonRequestRecharge.getType());
        if (type == 1) {
            AlipayService alipayService = new AlipayService(this);
            alipayService.payV2(jsonRequestRecharge.getPay_info());
            // Registers this activity so that Alipay's outcome comes back to
            // onAliPaySuccessListener or onAliPayErrorsListener.
            alipayService.setAliPayListener(this);
        } else {
            //调用微信支付
            WChatPayService wChatPayService = new WChatPayService(this);
            wChatPayService.callWxPay(jsonRequestRecharge.getPay_info());
        }
    }

    @Override
    public void onAliPaySuccessListener() {
        // On Alipay success a toast is shown and the screen closes.
        ToastUtil.showShortToast("发送红包成功");
        finish();
    }

    @Override
    public void onAliPayErrorsListener(String msg) {
        // On failure the message is logged and shown, and the screen stays open.
        Log.e("onAliPay", "支付失败" + msg);
        ToastUtil.showShortToast("支付失败" + msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_red_packet;
    }

    /**
     * Launch helper. lid must be given here because initView reads it back from the intent.
     */
    public static void start(Context context, String lid) {
        Intent intent = new Intent(context, LiveRedPacketActivity.class);
        intent.putExtra("lid", lid);
        context.startActivity(intent);
    }

    /**
     * Receives the WeChat Pay outcome on the main thread. Code 0 counts as success and finishes
     * the screen; any other code shows the event's content text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete EWechatPayResultCodeComplete) {
        if (EWechatPayResultCodeComplete.WxPayResultCode == 0) {
            ToastUtil.showShortToast("发送红包成功");
            finish();
        } else {
            ToastUtil.showShortToast(EWechatPayResultCodeComplete.content);
        }
    }
}
