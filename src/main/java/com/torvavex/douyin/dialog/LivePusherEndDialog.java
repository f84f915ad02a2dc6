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
import com.torvavex.douyin.bean.JsonRequestLiveEndPush;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Full-screen summary shown to the host when the live ends: the host, the goods sold and the
 * diamonds earned. It uses the same end screen as the viewers' LiveAudienceEndDialog.
 */
public class LivePusherEndDialog extends CuckooBaseDialogFragment implements View.OnClickListener {

    public interface ToMainListener {
        /**
         * 返回首页
         */
        void onToMainListener();

        /**
         * 分享
         */
        void onToShareListener();
    }

    private Context context;
    private JsonRequestLiveEndPush.DataBean data;
    private ToMainListener toMainListener;

    public LivePusherEndDialog(Context context, JsonRequestLiveEndPush.DataBean data) {
        this.context = context;
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audience_live_end;
    }

    @Override
    public void initView(View rootView) {
        CircleImageView circleImage = rootView.findViewById(R.id.live_end_circleimage);
        TextView nicknameTv = rootView.findViewById(R.id.live_end_nickname);
        TextView zanNumTv = rootView.findViewById(R.id.live_end_zan_num_tv);
        TextView orderNumTv = rootView.findViewById(R.id.live_end_order_num);
        rootView.findViewById(R.id.close).setOnClickListener(this);
        rootView.findViewById(R.id.back_home_page).setOnClickListener(this);
        rootView.findViewById(R.id.share_live_tv).setOnClickListener(this);

        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        GlideUtils.loadHeadImgToView(user.getHeadpic(), circleImage);
        nicknameTv.setText(user.getNickname());
        orderNumTv.setText(data.getGoods_number());
        zanNumTv.setText(data.getTotal_diamonds());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The live is over, so the dialog only closes through its buttons.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (toMainListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_home_page:
            case R.id.close:
                toMainListener.onToMainListener();
                break;
            case R.id.share_live_tv:
                toMainListener.onToShareListener();
                break;
            default:
                break;
        }
    }

    public void setToMainListener(ToMainListener toMainListener) {
        this.toMainListener = toMainListener;
    }
}
