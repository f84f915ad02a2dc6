/*
 * Centred action menu for a user in a live room. Its set-admin, kick, mute and report rows are
 * shown or hidden by comparing the signed-in uid from CuckooModelUtils with the fields of the
 * UserCenterInfoBean given at construction. Taps reach onClick through
 * LiveMoreOperationDilog_ViewBinding, are forwarded to a MenuClickListener, and then the dialog
 * closes. The set-admin row's text decides whether a tap sets or cancels admin, so initView must
 * have labelled it first.
 */
package com.torvavex.douyin.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TDevice;

public class LiveMoreOperationDilog extends CuckooBaseDialogFragment {
    /**
     * onClick calls it without a null check, so callers must pass a non-null listener.
     */
    MenuClickListener menuClickListener;
    /**
     * initView reads it at once, so it must be non-null.
     */
    private UserCenterInfoBean liveUserBean;

    TextView adminTv;   //设置管理员
    TextView reportTv;  //举报
    TextView goOutTv;   // 踢出房间
    TextView bannedTv;  //禁言

    public LiveMoreOperationDilog(MenuClickListener menuClickListener,UserCenterInfoBean userBean) {
        this.menuClickListener = menuClickListener;
        this.liveUserBean = userBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_more_layout;
    }

    @Override
    public void initView(View view) {
        String mIsPhsher = liveUserBean.getIsPhsher();
        String mIsAdmin = liveUserBean.getIsAdmin();// 是否是管理员
        String has_admin = liveUserBean.getHas_admin();//判断是否有管理员
        // getIsPhsher holds a uid as text; the viewer takes this branch when it equals their own
        // uid.
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(mIsPhsher)) {
            // Viewing their own profile, this viewer gets no admin, kick or mute rows.
            if (liveUserBean.getUid() == CuckooStringUtils.toInt(CuckooModelUtils.getUserInfoModel().getUid())) {
                adminTv.setVisibility(View.GONE);
                goOutTv.setVisibility(View.GONE);
                bannedTv.setVisibility(View.GONE);
            } else {
                adminTv.setVisibility(View.VISIBLE);
                goOutTv.setVisibility(View.VISIBLE);
                bannedTv.setVisibility(View.VISIBLE);
                // has_admin equal to 1 labels the row "cancel admin"; any other value labels it
                // "set as admin".
                if (CuckooStringUtils.toInt(has_admin) == 1) {
                    adminTv.setText("取消管理员");
                } else {
                    adminTv.setText("设为管理员");
                }
            }
        } else {
            adminTv.setVisibility(View.GONE);
            // In any other case kick and mute appear only when isAdmin is 1, the shown uid differs
            // from getIsPhsher, and has_admin is not 1; e.g. isAdmin "1" and has_admin "0" for a
            // different user shows both, while has_admin "1" hides both.
            if (CuckooStringUtils.toInt(mIsAdmin) == 1 && !String.valueOf(liveUserBean.getUid()).equals(mIsPhsher) && CuckooStringUtils.toInt(has_admin) != 1) {
                goOutTv.setVisibility(View.VISIBLE);
                bannedTv.setVisibility(View.VISIBLE);
            } else {
                goOutTv.setVisibility(View.GONE);
                bannedTv.setVisibility(View.GONE);
            }
        }
        // Report is offered on every profile except the viewer's own, whatever the role.
        if (liveUserBean.getUid() == CuckooStringUtils.toInt(CuckooModelUtils.getUserInfoModel().getUid())) {
            reportTv.setVisibility(View.GONE);
        } else {
            reportTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.menu_go_out_tv://踢出房间
                menuClickListener.onGoOutListener();
                dismiss();
                break;
            case R.id.menu_banned_tv://禁言
                menuClickListener.onBannedListener();
                dismiss();
                break;
            case R.id.menu_report_tv://举报管理员或用户
                menuClickListener.onSetReportListener();
                dismiss();
                break;
            case R.id.menu_set_admin_tv://设置为管理员或取消
                // The label written in initView picks the callback: the cancel-admin text calls
                // onCancelAdminListener, anything else onSetAdminListener.
                if ("取消管理员".equals(adminTv.getText().toString())) {
                    menuClickListener.onCancelAdminListener();

                } else {
                    menuClickListener.onSetAdminListener();
                }
                dismiss();
                break;
            case R.id.menu_cancel_tv://取消
                dismiss();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // 99% of the screen width; e.g. 1080 px gives (int) 1069.2 = 1069.
        params.width = (int) (TDevice.getScreenWidth() * 0.99);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * 用户资料 举报,禁言，踢出房间、管理员操作接口回调
     */
    public interface MenuClickListener {

        void onSetReportListener();

        void onBannedListener();   //禁言

        void onGoOutListener();     //踢出房间

        void onSetAdminListener();//设置为管理员

        void onCancelAdminListener();//取消管理员

        void onAddBlackListener(); //加入黑名单

        void onDeleteBlackListener();//解除黑名单

    }
}
