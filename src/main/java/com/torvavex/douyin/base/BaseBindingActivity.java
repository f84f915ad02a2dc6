package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the screens built with data binding: toBindLayout sets the content view through the
 * binding, then initView, initSet and initData run in that order. Otherwise like
 * CuckooBaseActivity, without the top bar.
 */
public abstract class BaseBindingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Token and nickname of the user logged in when the screen was created, null without one.
     */
    protected String uToken;
    protected String uNickName;

    protected abstract void toBindLayout();

    protected abstract void initView();

    protected abstract void initSet();

    protected abstract void initData();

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
        toBindLayout();
        initView();
        initSet();
        initData();
        EventBusRegister.register(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
