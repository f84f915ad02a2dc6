// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): there is no Alipay here, so every
// payment ends with resultStatus RESULT_STATUS, which is "6001" (cancelled, not paid). Only a test
// may set it to "9000" (paid); then, as Alipay does, the merchant's notify_url named in the order
// string is told that out_trade_no was paid (TRADE_SUCCESS).
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static String RESULT_STATUS = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order; blocks like the SDK call, so callers run it off the main thread. The answer
     * holds resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if ("9000".equals(RESULT_STATUS)) notifyPaid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS);
        result.put("result", "");
        result.put("memo", "9000".equals(RESULT_STATUS) ? "" : "not paid");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            if (order.get("notify_url") == null) return;
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url") + "?trade_status=TRADE_SUCCESS&out_trade_no="
                    + URLEncoder.encode(String.valueOf(order.get("out_trade_no")), "UTF-8")).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            throw new IllegalStateException("payment notice failed", e);
        }
    }
}
