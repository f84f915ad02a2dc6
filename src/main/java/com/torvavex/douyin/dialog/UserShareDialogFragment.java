/*
 * Shows a share sheet for a user profile, adding report, copy-link and blacklist actions to the
 * share targets inherited from ShareDialogBaseFragment. UserShareDialogFragment_ViewBinding fills
 * the view fields. initView then labels the blacklist row and attaches the cancel, report and
 * blacklist listeners, while the share rows and the copy-link row reach onClick through the
 * binding. userInfo is the shared state: the title, image and URL getters read it, and the
 * blacklist click flips its is_black flag once the server accepts the change, then mirrors that
 * change into the IM blacklist through FriendshipManagerPresenter. userInfo survives recreation as
 * JSON in the saved state.
 */
package com.torvavex.douyin.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserShareDialogFragment extends ShareDialogBaseFragment implements FriendshipMessageView {


    /**
     * These fields are package-visible rather than private because the binding class assigns the
     * views to them directly. They stay null until binding runs, and are null again after unbind.
     */
    TextView cancelDialog;
    LinearLayout reportLl;
    LinearLayout copyLinkLl;
    LinearLayout addBlackListLl;
    ImageView ivReport;
    TextView blackTitle;

    /**
     * Comes from the one-argument constructor, or is rebuilt from saved state when the framework
     * recreates the fragment through the empty constructor. Every getter and click handler
     * dereferences it.
     */
    UserCenterInfoBean userInfo;

    /**
     * Blacklist endpoint path that initBlackTitle picks from the current is_black flag; the
     * blacklist click sends it.
     */
    private String url;
    private static final String KEY_USER_INFO = "user_info";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no user was passed in, which is the case on recreation through the
        // no-argument constructor. It parses the JSON that onSaveInstanceState wrote under the
        // same key.
        if (userInfo == null && savedInstanceState != null) {
            userInfo = new Gson().fromJson(savedInstanceState.getString(KEY_USER_INFO), UserCenterInfoBean.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson turns the bean into JSON so it fits in a Bundle string; onCreate parses it back.
        outState.putString(KEY_USER_INFO, new Gson().toJson(userInfo));
    }


    @Override
    public String getShareTilte() {
        return userInfo.getNickname();
    }

    @Override
    public String getShareImg() {
        return userInfo.getHeadpic();
    }

    @Override
    public String getShareUrl() {
        // Builds the invite link from the app-wide share base and the viewed user's uid. With a
        // base S and uid 42 the result is S?invite_code=42.
        return CuckooApplication.getInitBean().getShare_url() + "?invite_code=" + userInfo.getUid();
    }

    public UserShareDialogFragment() {
    }

    public UserShareDialogFragment(UserCenterInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Forces the report, copy-link and blacklist rows visible whatever their layout default
        // is.
        reportLl.setVisibility(View.VISIBLE);
        copyLinkLl.setVisibility(View.VISIBLE);
        addBlackListLl.setVisibility(View.VISIBLE);

        // Must run before the blacklist click can fire, because it sets the endpoint path that the
        // click sends.
        initBlackTitle();

        cancelDialog.setOnClickListener(view1 -> {
            this.dismiss();

        });

        ivReport.setOnClickListener(view1 -> {
            // Reports the viewed user with the current login token. Concatenating the uid with an
            // empty string passes it as text.
            CuckooApiUtils.uploadUserReport(userInfo.getUid() + "", CuckooModelUtils.getUserInfoModel().getToken(),
                    new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The wait dialog is hidden before parsing, so it closes whether the
                            // status is 200, another value, or the body fails to parse (a parse
                            // failure is only logged).
                            CuckooDialogHelp.hideWaitDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.getInt("status") == 200) {
                                    ToastUtil.showShortToast(getString(R.string.upload_success));
                                    dismiss();
                                } else {
                                    ToastUtil.showShortToast(getString(R.string.upload_failed));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        });

        addBlackListLl.setOnClickListener(view1 -> {
            // Sends the add or remove request chosen by initBlackTitle. On status 200 the local
            // flag and the IM blacklist are switched to match; on any other status only the
            // server's msg is shown.
            CuckooApiUtils.blackListData(url, userInfo.getUid() + "", CuckooModelUtils.getUserInfoModel().getToken(),
                    new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CuckooDialogHelp.hideWaitDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.getInt("status") == 200) {
                                    // An is_black of 1 means the user was blacklisted, so success
                                    // here means removal: the flag goes to 0 and the IM identifier
                                    // is taken off the IM blacklist.
                                    if (CuckooStringUtils.toInt(userInfo.getIs_black()) == 1) {
                                        userInfo.setIs_black(0);
                                        List<String> identifiers = new ArrayList<>();
                                        // The IM identifier is "bugu_" followed by the uid.
                                        identifiers.add("bugu_" + UserShareDialogFragment.this.userInfo.getUid());
                                        new FriendshipManagerPresenter(UserShareDialogFragment.this).delBlackList(identifiers, new TIMValueCallBack<List<TIMFriendResult>>() {
                                            @Override
                                            public void onError(int i, String s) {

                                            }

                                            @Override
                                            public void onSuccess(List<TIMFriendResult> timFriendResults) {

                                            }
                                        });
                                    } else {
                                        // Any other flag value means the user was just added, so
                                        // the flag goes to 1 and the same identifier is placed on
                                        // the IM blacklist.
                                        userInfo.setIs_black(1);
                                        List<String> identifiers = new ArrayList<>();
                                        identifiers.add("bugu_" + UserShareDialogFragment.this.userInfo.getUid());
                                        new FriendshipManagerPresenter(UserShareDialogFragment.this).addBlackList(identifiers, new TIMValueCallBack<List<TIMFriendResult>>() {
                                            @Override
                                            public void onError(int i, String s) {

                                            }

                                            @Override
                                            public void onSuccess(List<TIMFriendResult> timFriendResults) {

                                            }
                                        });
                                    }

                                    // Both outcomes show the server's msg text, but only success
                                    // closes the dialog.
                                    ToastUtil.showShortToast(jsonObject.getString("msg"));
                                    dismiss();
                                } else {
                                    ToastUtil.showShortToast(jsonObject.getString("msg"));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        });
    }

    /**
     * Maps the flag to an endpoint and a row label. is_black 1 gives Black/del with the remove
     * label; anything else gives Black/add with the add label.
     */
    private void initBlackTitle() {
        if (userInfo.getIs_black() == 1) {
            url = "Black/del";
            blackTitle.setText("解除黑名单");
        } else {
            url = "Black/add";
            blackTitle.setText("添加黑名单");
        }
    }

    @Override
    public void onClick(View view) {
        // Handles clicks from the share rows and the copy-link row, which the binding class wires
        // up. Any other id falls through without action.
        switch (view.getId()) {
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;
            case R.id.ll_share_wechat:
                shareWechat();
                break;
            case R.id.ll_share_qq_comment:
                shareQQCircle();
                break;
            case R.id.ll_share_qq:
                shareQQ();
                break;
            case R.id.ll_share_weibo:
                shareWeiBo();
                break;
            case R.id.rl_copy_link:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same invite link that getShareUrl builds, then confirms with a long
                // toast.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", CuckooApplication.getInitBean().getShare_url() + "?invite_code=" + userInfo.getUid()));
                ToastUtil.showLongToast(getString(R.string.copy_success));
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_share;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {


    }

    /**
     * Required because the fragment is handed to FriendshipManagerPresenter as its
     * FriendshipMessageView. Incoming friendship messages are not used here.
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> list) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem timFriendFutureItem, long l) {

    }
}
