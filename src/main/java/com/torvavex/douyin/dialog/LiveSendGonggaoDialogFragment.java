package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Lets the host or an admin post a notice to room lid. The notice is stored on the server first;
 * only then is it handed to ClickSendGongGao, which shows and broadcasts it.
 */
public class LiveSendGonggaoDialogFragment extends CuckooBaseDialogFragment implements View.OnClickListener {

    private Context context;
    private String lid;
    private ClickSendGongGao clickSendGongGao;
    private EditText etGonggao;

    public interface ClickSendGongGao {
        void onSendGonggao(String msg);
    }

    public LiveSendGonggaoDialogFragment(Context context, String lid, ClickSendGongGao clickSendGongGao) {
        this.context = context;
        this.lid = lid;
        this.clickSendGongGao = clickSendGongGao;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_send_gonggao;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        etGonggao = view.findViewById(R.id.et_gonggao);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                sendGonggao();
                break;
            default:
                break;
        }
    }

    private void sendGonggao() {
        final String notice = etGonggao.getText().toString().trim();
        if (TextUtils.isEmpty(notice)) {
            ToastUtil.showShortToast("请输入公告内容");
            return;
        }
        CuckooApiUtils.add_live_notice(notice, lid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    if (clickSendGongGao != null) {
                        clickSendGongGao.onSendGonggao(notice);
                    }
                    dismiss();
                } else {
                    ToastUtil.showShortToast("公告发送失败");
                }
            }
        });
    }
}
