/*
 * Shows a centred dialog for writing a live-stream notice with a title, a start time and an on/off
 * switch, then posts them with the user's token. The binding class sends clicks on the switch, the
 * time row, cancel and OK into onViewClicked, which branches on the view id. mContext must be set,
 * by the constructor or by onAttach, before onStart sizes the window. The time text is also the
 * value that gets sent, so whatever onStart or the picker last wrote there is what the server
 * receives.
 */
package com.torvavex.douyin.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bogokj.library.utils.LogUtil;
import com.bogokj.library.utils.SDDateUtil;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

import java.util.Calendar;
import java.util.Date;

public class SendStartLiveNoticeDialogFragment extends CuckooBaseDialogFragment {
    EditText edTitle;
    TextView tvTime;
    ImageView iv_switch;
    /**
     * Set by the one-argument constructor and again by onAttach, so it holds the host activity
     * whichever constructor was used. It is used for the screen width, the soft keyboard and the
     * picker.
     */
    private Activity mContext;
    /**
     * Either 1 (switch off) or 2 (switch on). It starts at 1 and is sent as the notice type.
     */
    private int type=1;
    private boolean timeSet;
    public SendStartLiveNoticeDialogFragment() {
    }
    public SendStartLiveNoticeDialogFragment(Activity mContext) {
        this.mContext=mContext;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext=activity;
    }
    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_start_live_notice;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 80% of the screen, truncated: a 1080-pixel-wide screen gives 864.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The time starts at now on the first onStart only, so a picked time is kept when the
        // dialog returns to the foreground.
        if (!timeSet) {
            tvTime.setText(SDDateUtil.getYYmmddhhmmssFromDate(new Date()));
            timeSet = true;
        }
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                KeyboardUtils.hideSoftInput(mContext);
                // Each tap flips type and its icon together, so after any tap the icon matches the
                // value OK will send.
                if(type==1){
                    type=2;
                    iv_switch.setImageResource(R.mipmap.ic_switch_on);
                }else{
                    type=1;
                    iv_switch.setImageResource(R.mipmap.ic_switch_off);
                }
                break;
            case R.id.ll_time:
                KeyboardUtils.hideSoftInput(mContext);
                Calendar instance = Calendar.getInstance();
                // Upper bound of the picker's range; the lower bound passed below is the current
                // moment. Calendar months are zero-based, so the month argument counts from 0.
                instance.set(2030, 11, 31);
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        LogUtil.i("date "+date);
                        // The picked date is formatted the same way as the initial value and
                        // replaces the text that OK sends.
                        tvTime.setText(SDDateUtil.getYYmmddhhmmssFromDate(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(16)
                        .setTitleText("直播时间")
                        .setOutSideCancelable(true)
                        .isCyclic(false)
                        .setLabel("", "", "", "", "", "")
                        .setRangDate( Calendar.getInstance(),instance)
                        .isDialog(true)
                        .build()
                        .show();
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(mContext);
                dismiss();
                break;
            case R.id.tv_ok:
                KeyboardUtils.hideSoftInput(mContext);
                // Only the title is checked; the time text is already filled by onStart before the
                // dialog is shown.
                if(TextUtils.isEmpty(edTitle.getText().toString())){
                    ToastUtil.showShortToast("请输入标题");
                    return;
                }
                CuckooApiUtils.send_live_notice(CuckooModelUtils.getUserInfoModel().getToken(), edTitle.getText().toString(), tvTime.getText().toString(),type, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Object result = new CuckooApiResultUtils<Object>().getResult(response.body());
                        // The dialog closes only when getResult yields a non-null result;
                        // otherwise it stays open and keeps the entered values.
                        if(result!=null){
                            ToastUtil.showShortToast("发送直播预告成功");
                            dismiss();
                        }
                    }
                });
                break;
        }
    }


}
