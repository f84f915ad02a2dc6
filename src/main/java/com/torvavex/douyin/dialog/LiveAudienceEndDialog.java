/*
 * Shows an audience member the summary screen after a live stream ends. The host's avatar,
 * nickname and viewer count come from the CustomLiveMsg, while the goods count and total diamonds
 * come from the viewer-end data bean. initView fills the views from whichever of the two is
 * non-null. onStart turns the dialog into a full-screen, transparent, non-cancelable window.
 * onClick forwards the three buttons to a ToMainListener, which the host screen must install
 * through setToMainListener before any tap.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.JsonRequestLiveEndViewer;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAudienceEndDialog extends CuckooBaseDialogFragment implements View.OnClickListener
{
    /**
     * Callback the host screen implements; the dialog itself never navigates or shares, it only
     * reports which button was pressed.
     */
    public interface ToMainListener
    {

        /**
         * 返回首页
         */
        void onToMainListener();

        /**
         * 分享
         */
        void onToShareListener();
    }

    private TextView looksNumTv, live_end_zan_num_tv, live_end_order_num;


    private UserInfoBean sender;

    private ToMainListener toMainListener;
    private Context context;
    private CustomLiveMsg msg;
    /**
     * Summary numbers from the viewer-end request; when null, the goods and diamonds views keep
     * whatever text the layout gives them.
     */
    private JsonRequestLiveEndViewer.DataBean data;

    public LiveAudienceEndDialog(Context context, CustomLiveMsg msg, JsonRequestLiveEndViewer.DataBean data)
    {
        this.context = context;
        this.msg = msg;
        this.data = data;
    }

    protected int getLayoutId()
    {
        return R.layout.activity_audience_live_end;
    }

    @Override
    public void initView(final View rootView)
    {
        super.initView(rootView);
        CircleImageView circleImage = rootView.findViewById(R.id.live_end_circleimage);
        TextView nicknameTv = rootView.findViewById(R.id.live_end_nickname);
        looksNumTv = rootView.findViewById(R.id.live_end_looks_num_tv);

        live_end_zan_num_tv = rootView.findViewById(R.id.live_end_zan_num_tv);
        live_end_order_num = rootView.findViewById(R.id.live_end_order_num);
        rootView.findViewById(R.id.close).setOnClickListener(this);
        rootView.findViewById(R.id.back_home_page).setOnClickListener(this);
        rootView.findViewById(R.id.share_live_tv).setOnClickListener(this);
        // msg and data are checked separately, so either half of the summary can be shown without
        // the other.
        if (data != null) {
            live_end_order_num.setText(data.getGoods_number());
            live_end_zan_num_tv.setText(data.getTotal_diamonds());
        }

        if (msg != null)
        {
            CustomLiveMsg.InfoModel model = msg.getInfo();
            sender = msg.getSender();
            // Concatenation turns the viewer count into text before it reaches the TextView, e.g.
            // a count of 120 shows as "120".
            looksNumTv.setText(model.getShow_num() + "");
            GlideUtils.loadHeadImgToView(sender.getHeadpic(), circleImage);
            nicknameTv.setText(sender.getNickname());
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Non-cancelable, so back presses and outside taps do nothing; the only ways out are the
        // close, home and share buttons.
        this.setCancelable(false);
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);

        switch (view.getId())
        {
            case R.id.back_home_page:
            // Close and back-home share one outcome: both ask the listener to return to the main
            // screen.
            case R.id.close:
                toMainListener.onToMainListener();
                break;
            case R.id.share_live_tv:
                toMainListener.onToShareListener();

                break;
        }
    }

    public void setToMainListener(ToMainListener toMainListener)
    {
        this.toMainListener = toMainListener;
    }
}
