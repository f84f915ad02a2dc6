package com.torvavex.douyin.wxpay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order with WeChat. The server's pay_info is the signed order (appid, partnerid,
 * prepayid, package, noncestr, timestamp, sign). WeChat's answer is posted on EventBus as an
 * EWxPayResultCodeComplete: code 0 paid, -1 failed, -2 cancelled, with a message to show.
 */
public class WChatPayService {

    private final Context context;

    public WChatPayService(Context context) {
        this.context = context;
    }

    public void callWxPay(String payInfo) {
        JSONObject order = JSON.parseObject(payInfo);
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        new IWXAPI(context, req.appId).sendReq(req, new IWXAPI.PayResultHandler() {
            @Override
            public void onPayResult(int errCode, String errStr) {
                EWxPayResultCodeComplete event = new EWxPayResultCodeComplete();
                event.WxPayResultCode = errCode;
                if (errCode == 0) {
                    event.content = "支付成功";
                } else if (errCode == -2) {
                    event.content = "支付取消";
                } else {
                    event.content = "支付失败";
                }
                EventBus.getDefault().post(event);
            }
        });
    }
}
