/*
 * Shows a centred update prompt that cannot be cancelled. Its arguments carry a VersionBean under
 * "URL" and a type string, and type "0" hides the close button. The update button opens
 * android_url in an external viewer and dismisses the dialog. canTouch guards that button against
 * repeated taps, and the download and install callbacks set it back to true. downloadApk and
 * instanllApk form a separate path that fetches the APK to external storage, asks for install
 * permission and installs it.
 */
package com.torvavex.douyin.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.VersionBean;
import com.torvavex.douyin.utils.ToastUtil;
import com.maning.updatelibrary.InstallUtils;

public class UpdateAppDialog extends DialogFragment {
    private TextView cancel;
    private TextView sure;
    /**
     * Cleared on the first update tap and set back to true only by the download or install
     * callbacks.
     */
    private boolean canTouch = true;
    protected Activity activity;
    private String mType;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Width is the screen width minus 100 pixels: on a 1080-pixel screen the dialog is 980
        // wide.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth() - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.download_update, container, false);
        initView(view);
        onBackPressed();
        return view;
    }

    /**
     * Locks the dialog open. setCancelable(false) and setCanceledOnTouchOutside(false) block back
     * and outside taps, and the key listener also consumes the back key, so only the buttons'
     * dismiss() calls close it.
     */
    private void onBackPressed() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back ACTION_DOWN swallows the press. Every other key and
                // action returns false and gets normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void initView(View view) {
        cancel = (TextView) view.findViewById(R.id.tv_update_close);
        sure = (TextView) view.findViewById(R.id.tv_update_update);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must hold a Serializable VersionBean under "URL" and may hold a "type"
        // string. Without arguments this line throws NullPointerException.
        Bundle bundle = getArguments();
        VersionBean data = (VersionBean) bundle.getSerializable("URL");
        mType = bundle.getString("type");
        // Only the exact string "0" hides cancel; a null or any other type shows it.
        if ("0".equals(mType)) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
        cancel.setOnClickListener((View v) -> {
            dismiss();
        });
        sure.setOnClickListener((View v) -> {
            if (!canTouch) {
                Toast.makeText(activity, "请勿多次触发", Toast.LENGTH_SHORT).show();
                return;
            }
            canTouch = false;
            // An empty or null URL shows a toast instead of launching ACTION_VIEW, and both
            // branches dismiss the dialog.
            if (!TextUtils.isEmpty(data.android_url)) {
                Uri uri = Uri.parse(data.android_url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                dismiss();
            } else {
                ToastUtil.showLongToast("出了点问题...");
                dismiss();
            }


        });
    }

    /**
     * Downloads url to update.apk in an MNUpdateAPK folder on external storage. On completion it
     * dismisses the dialog and checks install permission before installing.
     */
    private void downloadApk(String url) {
        InstallUtils.with(getActivity())
                //下载地址
                .setApkUrl(url)
                //下载保存的文件的完整路径
                .setApkPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MNUpdateAPK/update.apk")
                //下载回调
                .setCallBack(new InstallUtils.DownloadCallBack() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(final String path) {
                        // Dismisses first; the permission flow then runs with getActivity() as its
                        // context.
                        dismiss();
                        //先判断有没有安装权限
                        InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                //去安装APK
                                instanllApk(path);
                            }

                            // When install permission is missing, an alert offers the settings
                            // screen. Granting permission there installs the downloaded path, and
                            // refusing shows a toast.
                            @Override
                            public void onDenied() {
                                //弹出弹框提醒用户
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        //去安装APK
                                                        instanllApk(path);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        Toast.makeText(getActivity(), "请设置权限以方便安装", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        }).create();
                                alertDialog.show();
                                // The button is recoloured after show() because AlertDialog
                                // creates its buttons only when it is shown.
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
                            }
                        });
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // current*100 is computed as a long before dividing: 5 of 20 bytes gives
                        // 25.
                        int progress = (int) (current * 100 / total);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed or cancelled download re-enables the update button.
                        canTouch = true;
                    }

                    @Override
                    public void cancle() {
                        canTouch = true;
                    }
                })
                //开始下载
                .startDownload();
    }

    private void instanllApk(String path) {
        // Either install outcome re-enables the update button.
        InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                canTouch = true;
            }

            @Override
            public void onFail(Exception e) {
                canTouch = true;
            }
        });
    }
}
