package com.torvavex.douyin.main.mine.presenter;

import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.torvavex.douyin.main.mine.model.MinePageModel;
import com.torvavex.douyin.main.mine.view.MinePageViewInterface;
import com.torvavex.douyin.main.mine.view.SaveProfileViewInterface;

import java.util.HashMap;

/**
 * Presenter of the profile page and the profile editor. Each screen passes itself, so only the
 * view that was given receives results.
 */
public class MinePagePresenter implements UserInfoPre, SaveProfilePre {
    private final MinePageModel model = new MinePageModel();
    private MinePageViewInterface minePageView;
    private SaveProfileViewInterface saveProfileView;

    public MinePagePresenter(MinePageViewInterface minePageView) {
        this.minePageView = minePageView;
    }

    public MinePagePresenter(SaveProfileViewInterface saveProfileView) {
        this.saveProfileView = saveProfileView;
    }

    public void getUserInfo() {
        model.getUserInfo(this);
    }

    public void saveProfile(HashMap<String, String> map) {
        model.saveProfile(this, map);
    }

    @Override
    public void onGetUserInfoSuccess(MinePageBean bean) {
        if (minePageView != null) {
            minePageView.onGetUserInfoSuccess(bean);
        }
    }

    @Override
    public void onSaveProfileSuccess(UserInfoBean userInfoBean) {
        if (saveProfileView != null) {
            saveProfileView.onSaveProfileSuccess(userInfoBean);
        }
    }

    @Override
    public void onSaveProfileFailed() {
        if (saveProfileView != null) {
            saveProfileView.onSaveProfileFailed();
        }
    }
}
