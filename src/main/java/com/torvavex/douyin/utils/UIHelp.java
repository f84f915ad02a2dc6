/*
 * Handles navigation and order actions. Small static launchers each start one screen from a given
 * context. orderBtnClick maps an order button's label text to one of several actions: a
 * confirmation dialog, a clipboard copy, a screen launch or a status change request. Status
 * changes go through shopChangeOrderStatus or userChangeOrderStatus, chosen by isShop. Each sends
 * the current user's token, the order id and a numeric status, and finishes the calling activity
 * only when the reply passes the simple result check and isNeedFinish is true. No state is kept
 * between calls.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.mine.view.ProfileActivity;
import com.torvavex.douyin.main.record.view.SelectMusicActivity;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.CuckooSettingActivityNew;
import com.torvavex.douyin.ui.RequestRedrawBackActivity;
import com.torvavex.douyin.ui.ShopSelectExpressActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity;

public class UIHelp {

    /**
     * The chosen result comes back to mActivity's onActivityResult under requestCode, so the
     * caller must match that code there.
     */
    public static void showSelectMusicDialog(Activity mActivity, int requestCode) {

        mActivity.startActivityForResult(new Intent(mActivity, SelectMusicActivity.class), requestCode);


    }

    public static void showVideoRecordActivity(Context sContext) {

        sContext.startActivity(new Intent(sContext, TCVideoRecordNewActivity.class));


    }

    public static void showLiveActivity(Context sContext) {
        sContext.startActivity(new Intent(sContext, CuckooLivePushSettingActivity.class));
    }


    /**
     * No activity is passed in, so this starts from the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK removes every screen already in the task, leaving the
     * login screen as the only one.
     */
    public static void showLoginActivity() {

        Intent intent = new Intent(CuckooApplication.getAppContext(), UsePasswordLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CuckooApplication.getAppContext().startActivity(intent);
    }


    public static void showProfileActivity(Context sContext) {
        sContext.startActivity(new Intent(sContext, ProfileActivity.class));
    }

    public static void showSettingActivity(Context sContext) {
        sContext.startActivity(new Intent(sContext, CuckooSettingActivityNew.class));
    }


    /**
     * Dispatch is by exact label text, so a label that differs by even one character matches no
     * case and does nothing. isShop selects the seller or buyer request path. isNeedFinish decides
     * whether the activity closes, either after a successful request or directly for the completed
     * and refunded labels.
     */
    public static void orderBtnClick(final Activity activity, String btName, final OrderInfoBean orderInfoBean, final boolean isNeedFinish, final boolean isShop) {
        switch (btName) {
            // Cancel needs confirmation. The left button only closes the dialog, while the right
            // button sends status 4 through the seller or buyer path.
            case "取消订单":
                new ConfirmDialog(activity).setContent("确定取消订单吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        if (isShop) {
                            shopChangeOrderStatus(activity, 4, orderInfoBean.getSo_id(), isNeedFinish);

                        } else {
                            userChangeOrderStatus(activity, 4, orderInfoBean.getSo_id(), isNeedFinish);

                        }
                    }
                }).show();
                break;
            // On the seller side, refund sends status 12 at once after confirmation. On the buyer
            // side it opens the refund request screen with the whole order bean instead of
            // changing status here.
            case "退款":
                new ConfirmDialog(activity).setContent("确定退款吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        if (isShop) {
                            shopChangeOrderStatus(activity, 12, orderInfoBean.getSo_id(), isNeedFinish);

                        } else {
                            RequestRedrawBackActivity.start(activity,orderInfoBean);
                        }
                    }
                }).show();
                break;
            case "查看物流单号":
                // Copies the express number to the clipboard as plain text, then confirms with a
                // toast.
                ClipboardManager myClipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", orderInfoBean.getExpress_number());
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.showLongToast(activity.getString(R.string.clip_tip));
                break;
            case "提醒买家付款":
                break;
            case "发货":
                // Shipping hands only the order id to the express selection screen.
                ShopSelectExpressActivity.start(activity,orderInfoBean.getSo_id());
                break;
            case "收到商品并退款":
                // These seller labels go straight to a request with no confirmation dialog: status
                // 12 here and below, and status 14 for reject.
                shopChangeOrderStatus(activity, 12, orderInfoBean.getSo_id(), isNeedFinish);
                break;
            case "同意退款申请":
                shopChangeOrderStatus(activity, 12, orderInfoBean.getSo_id(), isNeedFinish);
                break;
            case "拒绝":
                shopChangeOrderStatus(activity, 14, orderInfoBean.getSo_id(), isNeedFinish);
                break;
            case "提醒卖家发货":
                break;
            case "已完成":
                // Completed and refunded orders need no request; at most the screen closes.
                if (isNeedFinish) {
                    activity.finish();
                }
                break;
            case "立即付款":
                break;
            case "已退款":
                if (isNeedFinish) {
                    activity.finish();
                }
                break;
            case "退款退货":
                // Return-and-refund opens the refund request screen whatever isShop is.
                new ConfirmDialog(activity).setContent("确定退款?").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // 申请退款
                        RequestRedrawBackActivity.start(activity,orderInfoBean);
                    }
                }).show();
                break;
            case "确认收货":
                // Confirming receipt sends status 3 on the buyer path without a confirmation
                // dialog.
                userChangeOrderStatus(activity, 3, orderInfoBean.getSo_id(), isNeedFinish);
                break;
        }

    }

    /**
     * Sends the seller request with the current user's token, passing empty strings for the three
     * trailing text arguments. The activity closes only when isNeedFinish is true and
     * getSimpleCheckResult accepts the body, so a rejected request leaves the screen open.
     */
    private static void shopChangeOrderStatus(final Activity activity, int status, String so_id, final boolean isNeedFinish) {
        CuckooApiUtils.shopRequestOrderStatus(CuckooModelUtils.getUserInfoModel().getToken(), status, so_id, "", "", "",  new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    if (isNeedFinish) {
                        activity.finish();
                    }
                }
            }
        });


    }

    /**
     * Works the same way as shopChangeOrderStatus but calls the buyer endpoint, which takes four
     * empty text arguments.
     */
    private static void userChangeOrderStatus(final Activity activity, int status, String so_id, final boolean isNeedFinish) {
        CuckooApiUtils.userRequestOrderStatus(CuckooModelUtils.getUserInfoModel().getToken(), status, so_id, "", "", "", "",  new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    if (isNeedFinish) {
                        activity.finish();
                    }
                }
            }
        });


    }

}
