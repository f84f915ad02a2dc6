package com.torvavex.douyin.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order with Alipay. The SDK call blocks, so it runs on its own thread; the outcome comes
 * back on the main thread to the listener set at that time (callers may set it after payV2).
 * resultStatus "9000" is a payment, anything else an error carrying the SDK's memo.
 */
public class AlipayService {

    public interface AliPayListener {
        void onAliPaySuccessListener();

        void onAliPayErrorsListener(String errors);
    }

    private final Activity activity;
    private AliPayListener aliPayListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AlipayService(Activity activity) {
        this.activity = activity;
    }

    public void setAliPayListener(AliPayListener aliPayListener) {
        this.aliPayListener = aliPayListener;
    }

    /**
     * orderInfo is the signed order string from the server.
     */
    public void payV2(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (aliPayListener == null) {
                            return;
                        }
                        if ("9000".equals(result.get("resultStatus"))) {
                            aliPayListener.onAliPaySuccessListener();
                        } else {
                            aliPayListener.onAliPayErrorsListener(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
