/*
 * Decides where the app goes after launch. onCreate wires the views and click handlers, reads an
 * invite code from the OpenInstall install data and starts the init request. A successful init
 * response loads the splash image and the ad image list, then either runs an ad rotation whose
 * timer ticks reach mHandler, or waits three seconds. Each exit ends in the password login screen,
 * which receives invite_code, or in the main screen. The skip button and ad clicks clear state and
 * stop the timer, so a later call to jump does nothing.
 */
package com.torvavex.douyin.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.OpenInstallBean;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.model.CuckooInitInfoModel;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.MyTimeTask;
import com.torvavex.douyin.utils.SharedPerferenceUtils;
import com.torvavex.douyin.widget.CircleProgressView;
import com.torvavex.douyin.widget.CityPickerView;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class SplashActivity extends Activity {
    /**
     * Message code each timer tick posts to mHandler; handleMessage ignores any other code.
     */
    private final static int TIMER = 999;
    /**
     * Stays true until the skip button or an ad click navigates away; jump returns early once it
     * is false.
     */
    private boolean state = true;
    private ImageView iv_splash;
    private ImageView iv_ads;
    private RelativeLayout rl_ads;
    private CircleProgressView btnTime;
    /**
     * Images shown in rotation, one per tick; set from the init response and replaced by an empty
     * list when that has none, so it is not null afterwards.
     */
    private List<InitBean.ImageArray> site_images;
    private InitBean model;
    /**
     * Position of the next image to show; each tick advances it, and reaching the list size ends
     * the rotation.
     */
    private int index = 0;
    /**
     * Null until setTimer runs, which happens only when the rotation is shown.
     */
    private MyTimeTask task;
    /**
     * Init response value, converted to an int and used both as the timer's argument and as the
     * per-image factor of allTime.
     */
    private String start_figure_switch;
    private int allTime;
    /**
     * Null until the OpenInstall callback finds an invite code; every route to login passes its
     * current value along.
     */
    private String invite_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, because the window rejects feature
        // requests once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // The callback arrives asynchronously, so invite_code may still be null if navigation
        // happens first.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //channel data
                String channelCode = appData.getChannel();
                //invite code carried by the shared invitation
                String bindData = appData.getData();
                // The bind data is JSON that maps onto OpenInstallBean; only its invite code is
                // kept.
                OpenInstallBean openInstallBean = new Gson().fromJson(bindData,OpenInstallBean.class);
                if (openInstallBean !=null){
                    invite_code =openInstallBean.getInvite_code();
                }
                Log.e("Opneinstall","getInstall:" + bindData.toString());
            }
        });

        iv_splash = (ImageView) findViewById(R.id.iv_splash);
        rl_ads = (RelativeLayout) findViewById(R.id.rl_ads);
        iv_ads = (ImageView) findViewById(R.id.iv_ads);
        btnTime = (CircleProgressView) findViewById(R.id.btn_time);
        // Until init succeeds only the static splash image shows; the ad area and skip button stay
        // hidden.
        iv_splash.setVisibility(View.VISIBLE);
        rl_ads.setVisibility(View.GONE);
        btnTime.setVisibility(View.GONE);
        // Skipping clears state and stops the timer before routing, so no later tick can call jump
        // into a second navigation. A null user model or empty token counts as not logged in, and
        // this path opens the main screen without RefreshUserInfo.
        btnTime.setOnClickListener((View v) -> {
            state = false;
            stopTimer();
            if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                startActivity(new Intent(this, UsePasswordLoginActivity.class).putExtra("invite_code", invite_code));
                finish();
            } else {
                startActivity(new Intent(this, CuckooMainActivity.class));
                finish();
            }

        });
        // Without an ad URL in the init data the click does nothing and the rotation continues.
        iv_ads.setOnClickListener((View v) -> {
            if (!TextUtils.isEmpty(CuckooApplication.getInitBean().getPlug_ad_url())) {
                state = false;
                stopTimer();
                CuckooWebViewActivity.openH5Activity(this, true, CuckooApplication.getInitBean().getName(), CuckooApplication.getInitBean().getPlug_ad_url());
                finish();
            }

        });
        LogUtils.d(CuckooUtils.sHA1(this));

        // Everything after the static splash image depends on this asynchronous response.
        requestGetInitData();
        // Addresses show city names from the stored city data, so it is fetched once.
        if (SaveAppData.getInstance().getCityData() == null) {
            CityPickerView.requestCityData(() -> { });
        }
    }

    private void setTimer() {
        // The TimerTask runs off the main thread, so it only posts TIMER and leaves the view work
        // to mHandler.
        task = new MyTimeTask(CuckooStringUtils.toInt(start_figure_switch), new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on the main thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER) {
                // Example: with three images, ticks one to three show images 0, 1 and 2, and the
                // fourth tick stops the timer and calls jump.
                if (site_images != null && site_images.size() > 0 && index < site_images.size()) {
                    iv_splash.setVisibility(View.GONE);
                    GlideUtils.loadNetImgToView(site_images.get(index).getPlug_ad_pic(), iv_ads);
                    index++;
                } else {
                    stopTimer();
                    jump();
                }
            }
        }
    };

    private void requestGetInitData() {
        CuckooApiUtils.requestGetInitInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetInitInfo", response.body());
                // When getResult returns null the whole block is skipped, so neither the timer nor
                // the delayed navigation starts.
                String str = new CuckooApiResultUtils<>().getResult(response.body());
                if (str != null) {
                    // The same JSON is stored twice, as CuckooInitInfoModel and as InitBean; the
                    // InitBean also becomes the application-wide init bean that the ad click
                    // reads.
                    CuckooInitInfoModel.saveInitData(JSON.parseObject(str, CuckooInitInfoModel.class));
                    model = InitBean.objectFromData(str);
                    CuckooApplication.setInitBean(model);
                    InitBean.saveModelInfo(model);//save locally
                    GlideUtils.loadNetImgToView(model.getImg(), iv_splash);//show the image returned by init
                    site_images = CuckooApplication.getInitBean().getSite_images();
                    if (site_images == null) site_images = new ArrayList<>();
                    start_figure_switch = CuckooApplication.getInitBean().getStart_figure_switch();
                    if (!TextUtils.isEmpty(model.getImg())) {
                        // The init image replaces the first entry, so the rotation opens with it
                        // instead of the first site image; with no site images it is the only one.
                        InitBean.ImageArray imageArray = new InitBean.ImageArray();
                        imageArray.setPlug_ad_pic(model.getImg());
                        if (site_images.isEmpty()) site_images.add(imageArray); else site_images.set(0, imageArray);
                    }
                    // Example: a switch value of 3 with two images gives allTime 6, which the skip
                    // button's animation receives.
                    allTime = (CuckooStringUtils.toInt(start_figure_switch)) * site_images.size();
                    btnTime.setLabelText("\u8df3\u8fc7");
                    btnTime.showAnimation(100, 0, allTime);
                    //whether the splash ads were already shown
                    boolean isAdsShowed = SharedPerferenceUtils.getBoolean(CuckooApplication.getInstance(), "isAdsShowed", false);
                    // The flag is written true as soon as the first rotation starts, so later
                    // launches take the delayed path instead.
                    if (site_images != null && site_images.size() > 0 && !isAdsShowed) {
                        rl_ads.setVisibility(View.VISIBLE);
                        btnTime.setVisibility(View.VISIBLE);
                        setTimer();
                        SharedPerferenceUtils.putBoolean(CuckooApplication.getInstance(), "isAdsShowed", true);
                    } else {
                        rl_ads.setVisibility(View.GONE);
                        btnTime.setVisibility(View.GONE);
                        // Logged-in users still go through RefreshUserInfo, which checks the token
                        // with the server before the main screen opens.
                        new Handler().postDelayed(() -> {
                            if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
                                Intent intent_login = new Intent(SplashActivity.this, UsePasswordLoginActivity.class).putExtra("invite_code", invite_code);
                                startActivity(intent_login);
                                finish();
                            } else {
                                RefreshUserInfo();
                            }

                        }, 3000);
                    }


                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a toast is shown; nothing navigates away, so the app stays on the splash
                // screen.
                ToastUtils.showLong(CuckooStringUtils.getResString(R.string.init_failed));
            }
        });
    }


    private void jump() {
        // Blocks a second navigation after a skip or ad click, and any navigation from an activity
        // already finishing.
        if (!state || isFinishing())
            return;
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            startActivity(new Intent(this, UsePasswordLoginActivity.class).putExtra("invite_code", invite_code));
            finish();
        } else {
            RefreshUserInfo();
        }

    }

    private void RefreshUserInfo() {
        // Both callers check first that the user model is non-null and has a token.
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo",response.body());
                String result=new CuckooApiResultUtils<>().getResult(response.body());
                // A null result or a request error opens the login screen.
                if (result!=null){
                    // Any non-null result counts as a valid session.
                    Intent intent = new Intent(SplashActivity.this, CuckooMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, UsePasswordLoginActivity.class).putExtra("invite_code", invite_code));
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request is treated like a rejected token.
                startActivity(new Intent(SplashActivity.this, UsePasswordLoginActivity.class).putExtra("invite_code", invite_code));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps timer ticks from reaching mHandler after the activity is gone.
        stopTimer();
    }

    private void stopTimer() {
        // task stays null when no rotation was started.
        if (task != null)
            task.stop();
    }
}
