/*
 * A bottom sheet offering two ways to create content, plus a close button. Short video opens the
 * recording screen at once. Live streaming first needs marketing_type above 1. It then asks the
 * server whether the user is certified and opens the live screen only when the returned state is
 * 1. Every button closes the sheet.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.IsCertificationBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TDevice;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooSelectWayDialog extends CuckooBaseDialogFragment {

    /**
     * Kept from the constructor and used for navigation, including inside the network callback
     * after the sheet has closed.
     */
    Context context;

    public CuckooSelectWayDialog(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_way_dialog;
    }


    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.dialog_short_video_ll).setOnClickListener(v -> {
            UIHelp.showVideoRecordActivity(context);
            dismiss();
        });
        view.findViewById(R.id.dialog_video_line_ll).setOnClickListener(v -> {
            // Users whose marketing_type is 1 or lower only get the "become a streamer first"
            // toast.
            if (CuckooModelUtils.getUserInfoModel().getMarketing_type() > 1) {
                CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If getResult yields null, the callback does nothing: no toast and no
                        // navigation.
                        String result = new CuckooApiResultUtils<String>().getResult(response.body());
                        if (result != null) {
                            Log.d("lydata", result.toString());
                            IsCertificationBean bean = JSON.parseObject(result, IsCertificationBean.class);
                            // Any state other than 1 shows a toast asking for real-name
                            // certification first.
                            if (bean.getState() == 1) {
                                UIHelp.showLiveActivity(context);
                            } else {
                                ToastUtil.showShortToast("请先通过实名认证");
                            }
                        }
                    }
                });

            } else {
                ToastUtil.showShortToast("请先成为主播");
            }
            // Runs right after the request is started, not after the reply, so the sheet closes
            // before the certification result arrives.
            dismiss();
        });
        view.findViewById(R.id.dialog_video_dismiss_iv).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // Full screen width and a third of the height, cut to an int; a 1920 px tall screen gives
        // 640 px.
        wl.width = (int) TDevice.getScreenWidth();
        wl.height = (int) (TDevice.getScreenHeight() / 3.0f);
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
