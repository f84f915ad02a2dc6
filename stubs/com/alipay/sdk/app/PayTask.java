// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): there is no Alipay here, so every
// payment ends with resultStatus RESULT_STATUS, which is "6001" (cancelled, not paid). Only a test
// may set it to "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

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
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS);
        result.put("result", "");
        result.put("memo", "9000".equals(RESULT_STATUS) ? "" : "not paid");
        return result;
    }
}
