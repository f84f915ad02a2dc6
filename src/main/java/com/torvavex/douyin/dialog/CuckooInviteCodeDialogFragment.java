/*
 * Asks for an invite code in a small centered dialog fragment and submits it. The confirm button
 * shows a toast for empty or whitespace-only input; otherwise setUserInvitation sends the stored
 * user token and the trimmed code through CuckooApiUtils. If the response's status string is
 * "200", a value is saved through SharedPerferenceUtil.saveInvite and the dialog is dismissed; any
 * other status shows the server's message as a toast. The fragment is registered on the default
 * EventBus while started and unregistered in onStop.
 */
package com.torvavex.douyin.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooInviteCodeDialogFragment extends CuckooBaseDialogFragment {
    private EditText editText;

    private TextView tvConfirm;

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        editText = (EditText) view.findViewById(R.id.et_input_password);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emptiness check uses the trimmed text, and setUserInvitation sends the
                // trimmed text as well.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.showShortToast(getString(R.string.please_input_invite_code));
                } else {
                    setUserInvitation();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_code;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The window is 280 by 140 dp converted to pixels, centered, on a white background.
        attributes.width = DisplayUtils.dp2px(280);
        attributes.height = DisplayUtils.dp2px(140);
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception, if onStart runs again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the fragment receives no events while
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent loginOutEvent) {

    }

    private void setUserInvitation() {
        // Only onSuccess is overridden, so when the request fails the dialog stays open with no
        // message and confirm can be tapped again.
        CuckooApiUtils.setUserInvitation(CuckooModelUtils.getUserInfoModel().getToken(), editText.getText().toString().trim(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserInfoBean userInfoModel = JSON.parseObject(response.body(), UserInfoBean.class);
                // The status is compared as a string: a body whose status is "200" saves "1" and
                // closes the dialog, while any other status, such as "500", leaves it open and
                // shows getMsg.
                if (userInfoModel.getStatus().equals("200")) {
                    SharedPerferenceUtil.saveInvite("1");
                    dismiss();
                } else {
                    ToastUtil.showShortToast(userInfoModel.getMsg());
                }
            }
        });
    }
}
