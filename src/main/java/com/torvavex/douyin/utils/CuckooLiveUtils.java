package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.LivePasswordDialogFragment;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooLiveUtils {

    private static LivePasswordDialogFragment livePasswordDialog;

    public static void getRoomInfo(FragmentActivity activity, String roomId) {
        if (CuckooModelUtils.getUserInfoModel() == null ||
                TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            activity.startActivity(new Intent(activity, UsePasswordLoginActivity.class));
        } else {
            CuckooApiUtils.getRoomInfo(CuckooModelUtils.getUserInfoModel().getToken(), roomId, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("getRoomInfo", response.body());
                    String result = new CuckooApiResultUtils<String>().getResult(response.body());
                    if (result != null) {
                        CuckooLiveListBean model = new Gson().fromJson(result, CuckooLiveListBean.class);
                        CuckooRequestStartLive live = new Gson().fromJson(result, CuckooRequestStartLive.class);
                        if (model.getLive_fee() > 0) {
                            new ConfirmDialog(activity).setTitle("提示").setContent("进入该房间需要花费" + model.getLive_fee() + "金币，确定进入？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                @Override
                                public void onClickRight() {
                                    enterRoom(activity, model);
                                }

                                @Override
                                public void onClickLeft() {

                                }
                            }).show();
                        } else {
                            if (!TextUtils.isEmpty(model.getPublic_key())) {
                                livePasswordDialog = new LivePasswordDialogFragment(activity, true, false, new LivePasswordDialogFragment.SetLivePasswordCallback() {
                                    @Override
                                    public void setPassword(String password) {
                                        if (model.getPublic_key().equals(password)) {
                                            livePasswordDialog.dismiss();
                                            enterRoom(activity, model);
                                        } else {
                                            ToastUtil.showShortToast("密码不正确");
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                livePasswordDialog.show(activity.getSupportFragmentManager(), "LivePasswordDialogFragment");
                            } else {
                                enterRoom(activity, model);
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showShortToast("获取房间信息失败，请稍后重试");
                }
            });
        }
    }


    private static void enterRoom(Context context, CuckooLiveListBean model) {
        Intent intent = new Intent(context, CuckooLivePlayerActivity.class);
        intent.putExtra("LIVE_INFO", model);
        intent.putExtra("IS_PLAY_BACK", model.getLive_in() == 3);
        context.startActivity(intent);
    }

    private static void enterLiveRoom(Context context, CuckooRequestStartLive live, int liveType) {
        Intent intent = new Intent(context, CuckooLivePushActivity.class);
        intent.putExtra("LIVE_START_INFO", live);
        intent.putExtra("LIVE_TYPE", liveType);
        intent.putExtra("LIVE_ONRESUME", 1);
        context.startActivity(intent);
    }

    public static boolean checkPushUrl(String url) {
        String startUrl = "";
        if (!TextUtils.isEmpty(url) && url.split("###").length > 0) {
            startUrl = url.split("###")[0];
        }

        if (!TextUtils.isEmpty(startUrl) && startUrl.trim().toLowerCase().startsWith("rtmp://")) {
            return true;
        } else {
            Toast.makeText(CuckooApplication.getAppContext(), CuckooStringUtils.getResString(R.string.push_url_is_not_true), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
