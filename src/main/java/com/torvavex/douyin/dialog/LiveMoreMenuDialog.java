/*
 * Presents a full-width bottom sheet of live-room menu rows and forwards each tap to an
 * OnClickMoreMenuCallback after closing the sheet. The isPusher flag given at construction decides
 * which rows show: with it set, change-live-type and mark-gift with its unread badge appear;
 * without it, share appears instead. The unread count is stored by SharedPerferenceUtil under
 * "mark_gift_unread_num"; setUnread renders it, and a mark-gift tap resets it to 0.
 * LiveMoreMenuDialog_ViewBinding fills the view fields and routes row taps to onViewClicked.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.TDevice;

public class LiveMoreMenuDialog extends CuckooBaseDialogFragment {

    /**
     * Package-visible so the binding class can assign them; llManager and llLiveImg are never
     * touched here and keep the visibility the layout gives them.
     */
    LinearLayout llMarkGift;
    LinearLayout llChangeLiveType;
    LinearLayout llShare;
    LinearLayout llManager;
    LinearLayout llLiveImg;
    TextView tvGiftUnread;
    private Context context;
    private OnClickMoreMenuCallback callback;
    private boolean isPusher;//是否是主播


    public LiveMoreMenuDialog(Context context, boolean isPusher, OnClickMoreMenuCallback callback) {
        this.context = context;
        this.isPusher = isPusher;
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_more_menu;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setUnread is only called here when llMarkGift is shown.
        if (isPusher) {
            llChangeLiveType.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.GONE);
            llMarkGift.setVisibility(View.VISIBLE);
            setUnread();
        } else {
            llChangeLiveType.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
            llMarkGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Anchored at the bottom with TDevice's screen width and a white window background, unlike
        // the transparent centred dialogs.
        params.gravity = Gravity.BOTTOM;
        params.width = (int) TDevice.getScreenWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }


    /**
     * The sheet is dismissed first for every tap, including ids not in the switch; each callback
     * is skipped when none was given.
     */
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.ll_mark_gift:
                // The stored count is zeroed and the badge refreshed before the callback runs, so
                // the callback already sees 0.
                SharedPerferenceUtil.saveData("mark_gift_unread_num", 0);
                setUnread();
                if (callback != null) {
                    callback.onClickMarkGift();
                }
                break;
            case R.id.ll_change_live_type:
                if (callback != null) {
                    callback.onClickChangeLiveType();
                }
                break;
            case R.id.ll_share:
                if (callback != null) {
                    callback.onClickShare();
                }
                break;
            case R.id.ll_manager:
                if (callback != null) {
                    callback.onClickManager();
                }
                break;
            case R.id.ll_live_img:
                if (callback != null) {
                    callback.onClickLiveImg();
                }
                break;
        }

    }

    /**
     * Renders the stored count: 0 hides the badge, 1 to 99 shows the number, and anything larger
     * shows 99, e.g. 150 displays "99". A negative count is neither 0 nor above 99, so it is shown
     * as it is.
     */
    public void setUnread() {
        int markGiftUnrendNum = (int) SharedPerferenceUtil.getData("mark_gift_unread_num", 0);
        if (markGiftUnrendNum == 0) {
            tvGiftUnread.setVisibility(View.GONE);
            tvGiftUnread.setText(String.valueOf(markGiftUnrendNum));
        } else {
            tvGiftUnread.setVisibility(View.VISIBLE);
            if (markGiftUnrendNum > 99) {
                tvGiftUnread.setText(String.valueOf(99));
            } else {
                tvGiftUnread.setText(String.valueOf(markGiftUnrendNum));
            }
        }
    }


    /**
     * 直播菜单监听接口回调
     */
    public interface OnClickMoreMenuCallback {

        void onClickMarkGift();//礼物统计

        void onClickChangeLiveType();//切换房间

        void onClickShare();//分享

        void onClickManager();//房间管理员列表

        void onClickLiveImg();//拉流角度
    }
}
