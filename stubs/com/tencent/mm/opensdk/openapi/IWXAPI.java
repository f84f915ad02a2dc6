// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi): there is no WeChat
// here, so every payment request is answered on the main thread with errCode PAY_ERR_CODE, which
// is -2 (cancelled, not paid). Only a test may set it to 0 (paid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {

    public static int PAY_ERR_CODE = -2;

    /** Receives WeChat's answer to a payment: errCode 0 paid, -1 failed, -2 cancelled. */
    public interface PayResultHandler {
        void onPayResult(int errCode, String errStr);
    }

    public IWXAPI(Context context, String appId) {
    }

    public boolean sendReq(PayReq req, final PayResultHandler handler) {
        final int errCode = PAY_ERR_CODE;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onPayResult(errCode, errCode == 0 ? "" : "not paid");
            }
        });
        return true;
    }
}
