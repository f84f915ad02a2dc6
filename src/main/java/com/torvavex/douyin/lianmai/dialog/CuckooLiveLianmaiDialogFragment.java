/*
 * Shows an incoming co-streaming request as a dialog: the requester's avatar, their nickname
 * followed by "请求与你连麦···", and two image buttons. The view fields are filled by ButterKnife.bind
 * through the matching binding class. onCreate sizes the window to fill the screen with a
 * transparent background and then wires the buttons. Each button dismisses the dialog and calls
 * the listener given to setPusherOnClickListener, so that listener must be set before either
 * button is tapped.
 */
package com.torvavex.douyin.lianmai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 接收连麦弹框
 */

public class CuckooLiveLianmaiDialogFragment extends Dialog {

    /**
     * Package-private so the binding class in this package can assign them; they stay null until
     * onCreate runs ButterKnife.bind.
     */
    CircleImageView headPicIv;
    TextView nickNameTv;
    ImageView regectTv;
    ImageView acceptTv;

    private UserInfoBean userInfoBean;
    private Context context;

    /**
     * Only stores the context and user bean; the views do not exist yet, so the bean is first read
     * in initView.
     */
    public CuckooLiveLianmaiDialogFragment(Context context, UserInfoBean userInfoBean) {
        super(context);
        this.userInfoBean = userInfoBean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_live_lianmai_rec_dialog);
        // Must follow setContentView, because the binding looks up the four views by ID in the
        // content view just set.
        ButterKnife.bind(this);
        Window win = getWindow();
        // The changed attributes take effect only through the setAttributes call below.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        // A transparent window background lets only the layout's own drawing show over the
        // full-screen window.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        GlideUtils.loadNetImgToView(userInfoBean.getHeadpic() , headPicIv);
        // For a nickname "abc" the text reads "abc请求与你连麦···".
        nickNameTv.setText(userInfoBean.getNickname() + "请求与你连麦···");

        regectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it is already closed when
                // the caller reacts.
                dismiss();
                pusherOnClickListener.onRegectClickListener();

            }
        });
        acceptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                pusherOnClickListener.onAcceptClickListener();
            }
        });
    }

    public void setPusherOnClickListener(PusherOnClickListener pusherOnClickListener) {
        this.pusherOnClickListener = pusherOnClickListener;
    }

    private PusherOnClickListener pusherOnClickListener;

    public interface PusherOnClickListener{

        void onRegectClickListener();

        void onAcceptClickListener();
    }
}
