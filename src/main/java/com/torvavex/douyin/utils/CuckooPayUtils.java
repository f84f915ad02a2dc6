package com.torvavex.douyin.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooPayUtils {

    public static void openPay(final Activity context, String payId, String payType) {
        CuckooApiUtils.requestPay(CuckooModelUtils.getUserInfoModel().getToken(),
                payId,
                payType,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = new CuckooApiResultUtils<String>().getResult(response.body());
                        if (data != null) {
                            JSONObject obj = JSON.parseObject(data);
                            if (obj.getIntValue("is_wap") == 1) {
                                CuckooUtils.openSystemWeb(context, obj.getString("pay_info"));
                            } else {
                                if (obj.getIntValue("type") == 1) {
                                    new AlipayService(context).payV2(obj.getString("pay_info"));
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showLongToast(context.getString(R.string.order_error));
                    }
                });
    }
}
