package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. The content is the subclass layout (getLayoutId) under a top bar with
 * a back button (R.id.all_backbtn) that closes the screen; subclasses hide or change the bar
 * through getTopBar. onCreate binds the views and then runs initView, initSet and initData in that
 * order. A subclass with @Subscribe methods that has not registered itself is registered with
 * EventBus after initData, and unregistered on destroy.
 */
public abstract class CuckooBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Token and nickname of the user logged in when the screen was created, null without one.
     */
    protected String uToken;
    protected String uNickName;

    private QMUITopBar mTopBar;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initSet();

    protected abstract void initData();

    /**
     * With true (the default) the status bar is made translucent with dark text; screens that
     * style it themselves return false.
     */
    public boolean immersive() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (immersive()) {
            QMUIStatusBarHelper.translucent(this);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        UserInfoBean userInfo = CuckooModelUtils.getUserInfoModel();
        if (userInfo != null) {
            uToken = userInfo.getToken();
            uNickName = userInfo.getNickname();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTopBar = new QMUITopBar(this);
        mTopBar.addLeftImageButton(R.drawable.abc_ic_ab_back_material, R.id.all_backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(mTopBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(this, 56)));
        getLayoutInflater().inflate(getLayoutId(), root);
        setContentView(root);

        ButterKnife.bind(this);
        initView();
        initSet();
        initData();
        EventBusRegister.register(this);
    }

    public QMUITopBar getTopBar() {
        return mTopBar;
    }

    /**
     * Click handler for the views a subclass binds to this; the base has nothing to do.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the image picker for up to maxNum images; with isCrop the image is cropped. The result
     * comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    protected void doSelectImage(int maxNum, boolean isCrop) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .enableCrop(isCrop)
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Reloads the user from the server and copies level name, level image, coin, marketing type
     * and upload time into the stored user. Other stored fields keep their values.
     */
    protected void refreshUserData() {
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo", response.body());
                String data = new CuckooApiResultUtils<UserInfoModel>().getResult(response.body());
                if (data != null) {
                    UserInfoModel userInfoModel = JSON.parseObject(data, UserInfoModel.class);
                    UserInfoBean userInfo = CuckooModelUtils.getUserInfoModel();
                    userInfo.setLevel_name(userInfoModel.getLevel_name());
                    userInfo.setLevel_img(userInfoModel.getLevel_img());
                    userInfo.setCoin(userInfoModel.getCoin());
                    userInfo.setMarketing_type(userInfoModel.getMarketing_type());
                    userInfo.setVideo_upload_time(userInfoModel.getVideo_upload_time());
                    SaveData.getInstance().saveData(userInfo);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
