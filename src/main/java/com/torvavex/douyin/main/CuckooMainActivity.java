/*
 * Hosts the app's four bottom tabs and runs start-up work for the signed-in session. initView
 * reads intent extras, asks for a batch of permissions, builds one fragment per radio button and
 * swaps them into the realtabcontent container on each check change, registers SDK licences from
 * the stored init bean, and opens a goods page from a deep link. initData logs into IM when signed
 * in and fetches fresh init data, which replaces the application's init bean and may raise an
 * update dialog. onResume refreshes user data while a token exists and logs out otherwise, and
 * onRequestPermissionsResult starts location or opens a screen chosen by type.
 */
package com.torvavex.douyin.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.VersionBean;
import com.torvavex.douyin.dialog.CuckooInviteCodeDialogFragment;
import com.torvavex.douyin.dialog.CuckooSelectWayDialog;
import com.torvavex.douyin.dialog.UpdateAppDialog;
import com.torvavex.douyin.event.WaterVideoNumChangeEvent;
import com.torvavex.douyin.fragment.CuckooTabMsgFragment;
import com.torvavex.douyin.fragment.CuckooTabShopFragment;
import com.torvavex.douyin.fragment.CuckooVideoMainTabFragment;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.homePage.view.HotSelGoodsPageFragment;
import com.torvavex.douyin.main.mine.view.MinePageFragment;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.utils.UiHelper;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.ugc.TXUGCBase;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooMainActivity extends CuckooBaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener, View.OnTouchListener, FriendshipMessageView {
    public static int nowPos;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long exitTime = 0;
    RadioButton homeTab;
    RadioButton videoTab;
    RadioButton privateLetterTab;
    RadioButton mineTab;
    View record_hint;

    RadioGroup mTabRadioGroup;
    View mTabTopLineView;
    /**
     * Maps each tab radio button id to the fragment shown for it; filled once in initTabs and read
     * by the check-change listener.
     */
    private SparseArray<Fragment> mFragmentSparseArray;
    /**
     * Taken from the launching intent's "isRegeist" extra, false when the extra is absent.
     */
    private boolean isRegeist;
    /**
     * Taken from the launching intent's "current" extra, 0 when absent.
     */
    private int current;
    /**
     * Picks what onRequestPermissionsResult opens once every permission is granted: 1 the video
     * recorder, 2 the live-push settings, any other value nothing.
     */
    private int type = 0;
    /**
     * Location plus storage, camera, audio and phone-state permissions, asked for together under
     * request code 0X03 by requestLocationPermissions.
     */
    private final String[] LONCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_douyin;
    }

    @Override
    protected void initSet() {

    }

    @Override
    public boolean immersive() {
        return false;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        isRegeist = getIntent().getBooleanExtra("isRegeist", false);
        current = getIntent().getIntExtra("current", 0);
        // Wake-up data for this launch intent is delivered to wakeUpAdapter.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        getTopBar().setVisibility(View.GONE);
        requestLocationPermissions();
        initTabs();
        // Tapping the recording hint fades it out.
        record_hint.setOnClickListener(view -> {
            UiHelper.alphaOut(CuckooMainActivity.this.record_hint);
        });
        // Needs the application's init bean to be set already; the licences come from the bean
        // stored at this moment, not from the request made later in initData.
        initVideoSDK();
        Uri uri = getIntent().getData();
        // A link opens a goods page only when it carries a non-empty gid. gid must be a decimal
        // integer, or the link is ignored.
        if (uri != null) {
            String gid = uri.getQueryParameter("gid");
            String uid = uri.getQueryParameter("uid");
            String tdid = uri.getQueryParameter("distribution_id");
            if (!TextUtils.isEmpty(gid)) {
                try {
                    // Example: a link with gid=12&uid=5 opens goods 12 with uid "5" and a null
                    // distribution id, since missing query parameters are passed on as null.
                    GoodInfoActivity.start(CuckooMainActivity.this, Integer.parseInt(gid), "", false, uid, tdid, false);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the invite-code dialog under the tag CuckooInviteCodeDialogFragment.
     */
    private void initInvitedCode() {
        CuckooInviteCodeDialogFragment fragment = new CuckooInviteCodeDialogFragment();
        fragment.show(getSupportFragmentManager(), "CuckooInviteCodeDialogFragment");
    }

    @Override
    public void initData() {
        // IM login happens only when the application is flagged as logged in, while the init
        // request is sent in every case.
        if (CuckooApplication.getInstance().isIsLogin()) {
            CuckooLoginUtils.logIM();
        }
        requestInitData();
    }

    /**
     * Registers licence URL and key for the short-video and live SDKs, both read from
     * CuckooApplication.getInitBean(), so that bean must not be null here.
     */
    private void initVideoSDK() {
        //小视频SDK
        TXUGCBase.getInstance().setLicence(this, CuckooApplication.getInitBean().getTencent_video_sdk_licence(), CuckooApplication.getInitBean().getTencent_video_sdk_key());
        //直播SDK
        TXLiveBase.getInstance().setLicence(this, CuckooApplication.getInitBean().getLicence_url(), CuckooApplication.getInitBean().getLicence_key());
    }

    /**
     * Each tab gets a top compound drawable bounded to 20dp wide by 30dp tall;
     * setCompoundDrawables draws only drawables whose bounds were set, so each setBounds call is
     * required.
     */
    private void initTabs() {
        Drawable homeTabDrawable = getResources().getDrawable(R.drawable.btn_tab_index_background);
        homeTabDrawable.setBounds(0, 0, DisplayUtils.dp2px(20), DisplayUtils.dp2px(30));
        homeTab.setCompoundDrawables(null, homeTabDrawable, null, null);

        Drawable videoTabDrawable = getResources().getDrawable(R.drawable.btn_tab_attention_background);
        videoTabDrawable.setBounds(0, 0, DisplayUtils.dp2px(20), DisplayUtils.dp2px(30));
        videoTab.setCompoundDrawables(null, videoTabDrawable, null, null);

        // The third tab shows the shop icon only for a user with a non-empty token and
        // marketing_type above 1; for example 2 gives the shop icon, while 1 or no user gives the
        // message icon.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()) && CuckooModelUtils.getUserInfoModel().getMarketing_type() > 1) {
            Drawable tab1Drawable = getResources().getDrawable(R.drawable.btn_tab_shop_background);
            tab1Drawable.setBounds(0, 0, DisplayUtils.dp2px(20), DisplayUtils.dp2px(30));
            privateLetterTab.setCompoundDrawables(null, tab1Drawable, null, null);
        } else {
            Drawable messageDrawable = getResources().getDrawable(R.drawable.btn_tab_message_background);
            messageDrawable.setBounds(0, 0, DisplayUtils.dp2px(20), DisplayUtils.dp2px(30));
            privateLetterTab.setCompoundDrawables(null, messageDrawable, null, null);
        }

        Drawable mineTabDrawable = getResources().getDrawable(R.drawable.btn_tab_me_background);
        mineTabDrawable.setBounds(0, 0, DisplayUtils.dp2px(20), DisplayUtils.dp2px(30));
        mineTab.setCompoundDrawables(null, mineTabDrawable, null, null);

        // Each fragment instance is created once here, so switching back to a tab shows the same
        // fragment object again.
        mFragmentSparseArray = new SparseArray<>();
        mFragmentSparseArray.append(R.id.home_tab, new CuckooVideoMainTabFragment());
        mFragmentSparseArray.append(R.id.video_tab, new HotSelGoodsPageFragment());
        // Same test as the icon above, so the third tab's content matches its icon.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()) && CuckooModelUtils.getUserInfoModel().getMarketing_type() > 1) {
            mFragmentSparseArray.append(R.id.private_letter_tab, new CuckooTabShopFragment());
        } else {
            mFragmentSparseArray.append(R.id.private_letter_tab, new CuckooTabMsgFragment());
        }
        mFragmentSparseArray.append(R.id.mine_tab, MinePageFragment.getInstance(false));

        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // commitAllowingStateLoss keeps the switch from throwing if it happens after the
                // state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.realtabcontent, mFragmentSparseArray.get(checkedId)).commitAllowingStateLoss();
            }
        });
        // The home fragment is added directly because the listener runs only on a check change,
        // not for the initial selection.
        getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, mFragmentSparseArray.get(R.id.home_tab)).commitAllowingStateLoss();

        // A signed-in user gets the select-way dialog; anyone without a token is sent to password
        // login.
        findViewById(R.id.sign_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                    CuckooSelectWayDialog dialog = new CuckooSelectWayDialog(CuckooMainActivity.this);
                    dialog.show(CuckooMainActivity.this.getSupportFragmentManager(), "CuckooVideoMainTabFragment");
                } else {
                    Intent intent = new Intent(CuckooMainActivity.this, UsePasswordLoginActivity.class);
                    CuckooMainActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the foreground, so losing the token while away
        // logs the user out on return.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            refreshUserData();
        } else {
            CuckooLoginUtils.loginOut(this);
        }

    }

    /**
     * Only a non-null result from CuckooApiResultUtils is used; the parsed bean replaces the
     * application's init bean before any version check, and the posted event lets subscribers
     * reread it.
     */
    private void requestInitData() {
        CuckooApiUtils.requestGetInitInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestInit", response.body());
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String data = apiResultUtils.getResult(response.body());
                if (data != null) {
                    InitBean initBean = InitBean.objectFromData(data);
                    CuckooApplication.setInitBean(initBean);
                    EventBus.getDefault().post(new WaterVideoNumChangeEvent());
                    try {
                        PackageManager packageManager = getPackageManager();
                        PackageInfo packageInfo;
                        packageInfo = packageManager.getPackageInfo(getBaseContext().getPackageName(), 0);
                        int versionCode = packageInfo.versionCode;
                        // Example: server version 25 against installed versionCode 24 shows the
                        // dialog; 24 or lower shows nothing.
                        if (initBean.getAndroid_version() > versionCode) {
                            // The dialog's VersionBean is parsed from the same payload, then its
                            // url and version are overwritten with the init bean's values, the
                            // version as a string.
                            VersionBean bean = JSON.parseObject(data, VersionBean.class);
                            bean.android_url = initBean.getAndroid_url();
                            bean.android_version = String.valueOf(initBean.getAndroid_version());
                            UpdateAppDialog updateAppDialog = new UpdateAppDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("URL", bean);
                            bundle.putString("type", "0");
                            updateAppDialog.setArguments(bundle);
                            updateAppDialog.show(getSupportFragmentManager(), "UPDATE");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * When PermissionUtils reports the permissions as held, location starts at once; otherwise the
     * grant arrives in onRequestPermissionsResult under code 0X03.
     */
    private void requestLocationPermissions() {
        PermissionUtils.checkAndRequestMorePermissions(this, LONCATION, 0X03, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                CuckooApplication.getInstance().startlocation();
            }
        });
    }

    /**
     * The positive button opens the system details page for this app's package so the user can
     * grant permissions by hand.
     */
    public void showPermissionSelect() {
        AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.permiss_camera_hint_msg))
                .setPositiveButton(getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 is
            // within 2000 ms and goes to the home screen; a press at 12500 would show the hint
            // again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.touch_again_to_close_app), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // The app goes to the home screen rather than finishing, so this activity stays
                // alive.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // Both branches consume the back key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Friendship callbacks from the IM view interface are accepted and ignored.
     */
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem item, long friendMessageNum) {
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> items) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0X03 location starts whatever the user chose, and the remaining checks
        // are skipped.
        if (requestCode == 0X03) {
            CuckooApplication.getInstance().startlocation();
            return;
        }
        List<String> permissions1 = new ArrayList<String>();
        List<String> list = Arrays.asList(permissions);
        // A single denied permission shows the settings dialog and stops; an empty result, which
        // Android delivers when a request is interrupted, skips the loop and goes straight to the
        // type branch.
        for (int i = 0; i < list.size(); i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                //判断返回信息
                showPermissionSelect();
                return;
            }
        }
        if (type == 1) {
            UIHelp.showVideoRecordActivity(this);
        } else if (type == 2) {
            startActivity(new Intent(CuckooMainActivity.this, CuckooLivePushSettingActivity.class));
        }
    }

    /**
     * The stored VIP time is in seconds and is compared in milliseconds; for example "100" means
     * VIP until 100000 ms, and an empty value means not VIP.
     */
    private boolean isVip() {
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            return false;
        }
        return System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000;
    }

    @Override
    public void onTabChanged(String tabId) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the wake-up listener once it is destroyed.
        wakeUpAdapter = null;
    }

    /**
     * Reads the channel and custom data from an OpenInstall wake-up, then shows the whole AppData
     * as a long toast and logs it.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
//解析出携带的自定义数据
            String bindData = appData.getData();
            ToastUtils.showLong(appData.toString());
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };
    /**
     * Removes the push alias for the saved user id, clears the stored user, login flag, token,
     * search record and IM session, then starts login with CLEAR_TASK and NEW_TASK so back cannot
     * return to any earlier screen.
     */
    private void LoginOut() {
        PushAgent.getInstance(this).deleteAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.i("umeng推送删除别名：" + isSuccess + "---" + message);
            }
        });
        CuckooModelUtils.deleteUserInfoModel();
        CuckooApplication.getInstance().setIsLogin(false);
        SharedPerferenceUtil.saveToken("");
        SharedPerferenceUtil.saveSearchRecord("");
        TIMManager.getInstance().logout(null);
        Intent intentLogin = new Intent(this, UsePasswordLoginActivity.class);
        intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentLogin);
    }
}
