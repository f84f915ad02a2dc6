// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi): there is no WeChat
// here, so every payment request is answered on the main thread with errCode PAY_ERR_CODE, which
// is -2 (cancelled, not paid). Only a test may set it to 0 (paid); then, as WeChat pay does, the
// notify URL that the merchant's server named when it placed the order (unifiedOrder) is told that
// the order (its prepay id, the merchant's trade number) was paid, before the app hears back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IWXAPI {

    public static int PAY_ERR_CODE = -2;

    /** The orders placed with WeChat pay: prepay id to the merchant's notify URL. */
    private static final Map<String, String> NOTIFY_URLS = new ConcurrentHashMap<>();

    /** Receives WeChat's answer to a payment: errCode 0 paid, -1 failed, -2 cancelled. */
    public interface PayResultHandler {
        void onPayResult(int errCode, String errStr);
    }

    public IWXAPI(Context context, String appId) {
    }

    /** WeChat pay's server side: the merchant's server (the backend stand-in) places an order. */
    public static void unifiedOrder(String prepayId, String notifyUrl) {
        NOTIFY_URLS.put(prepayId, notifyUrl);
    }

    public boolean sendReq(final PayReq req, final PayResultHandler handler) {
        final int errCode = PAY_ERR_CODE;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (errCode == 0) notifyPaid(req.prepayId);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onPayResult(errCode, errCode == 0 ? "" : "not paid");
                    }
                });
            }
        }).start();
        return true;
    }

    private static void notifyPaid(String prepayId) {
        String notifyUrl = prepayId == null ? null : NOTIFY_URLS.remove(prepayId);
        if (notifyUrl == null) return;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl + "?trade_status=TRADE_SUCCESS&out_trade_no="
                    + URLEncoder.encode(prepayId, "UTF-8")).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            throw new IllegalStateException("payment notice failed", e);
        }
    }
}
