/*
 * Shows a bottom-sheet dialog with one live-room user's profile: avatar, nickname, star sign,
 * region, signature, sex and counts. It lets the viewer follow or unfollow that user, open their
 * home page, start a one-to-one chat, @-mention them, or open a menu to block or report them. All
 * actions read and update the single UserCenterInfoBean passed to the constructor. Follow changes
 * are posted on EventBus, and this dialog also receives them while it sits between onStart and
 * onStop. Block changes go first to the app server and then to the IM blacklist; several room
 * actions share one callback that closes the dialog when the server reports success.
 */
package com.torvavex.douyin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.dialog.LiveMoreOperationDilog;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间用户信息-底部dialog
 */
public class CuckooUserInfoDialogFragment extends CuckooBaseDialogFragment implements FriendshipMessageView {
    @BindView(R.id.user_head_image)
    CircleImageView userHeadImage;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_sign)
    TextView userSign;
    @BindView(R.id.user_follow_num)
    TextView userFollowNum;
    @BindView(R.id.user_fans_num)
    TextView userFansNum;
    @BindView(R.id.user_zan_num)
    TextView userZanNum;
    @BindView(R.id.tv_add_follow)
    TextView tvAddFollow;
    @BindView(R.id.follow_layout)
    RelativeLayout followLayout;
    @BindView(R.id.home_page_layout)
    RelativeLayout homePageLayout;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_constellation)
    TextView constellationTv;
    @BindView(R.id.live_second_recept_tv)
    ImageView live_second_recept_tv;
    @BindView(R.id.home_page_chat_layout)
    RelativeLayout home_page_chat_layout;
    @BindView(R.id.at_his_layout)
    RelativeLayout at_his_layout;//@ta

    /**
     * The user being shown. Every click handler reads it, and follow and block results write their
     * new state back into it, so it must be non-null for the dialog's whole life.
     */
    private UserCenterInfoBean liveUserBean;
    private Context context;
    /**
     * Receives @-mention requests; it has to be set through setMenuClickListener before the @
     * entry is tapped, because onViewClicked calls it without a check.
     */
    private CuckooUserInfoDialogFragment.MenuClickListener listener;

    @SuppressLint("ValidFragment")
    public CuckooUserInfoDialogFragment(Context context, UserCenterInfoBean msg) {
        // The bean is stored as given rather than copied, so setIs_follow and setIs_black calls
        // below are also seen by whoever passed it in.
        liveUserBean = msg;
        this.context = context;
    }

    @Override
    public void initView(View view) {
        // Called before the content is shown so the dialog gets no title bar above the custom
        // layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题
        //点击自己的头像时，隐藏一些功能
        if(CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(liveUserBean.getUid()))){
            followLayout.setVisibility(View.GONE);
            live_second_recept_tv.setVisibility(View.GONE);
            home_page_chat_layout.setVisibility(View.GONE);
            at_his_layout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(liveUserBean.getHeadpic())){
            GlideUtils.loadNetImgToView(liveUserBean.getHeadpic(), userHeadImage);
        }
        //设置星座
        if(!TextUtils.isEmpty(liveUserBean.getBirthday())){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            constellationTv.setText(TimeUtils.getZodiac(liveUserBean.getBirthday(),sdf));
        }

        userNickname.setText(liveUserBean.getNickname());
        // A city id of 0 means no region, so a fixed string is shown; any other id shows
        // "province-city", with both names looked up in SaveAppData by their ids turned into
        // strings.
        if(liveUserBean.getCity() == 0){
            userAddress.setText(getString(R.string.not_city));
        }else{//用户城市
            userAddress.setText(SaveAppData.getInstance().getProvinceName(liveUserBean.getProvince() + "")+"-"+ SaveAppData.getInstance().getCityName(liveUserBean.getCity() + ""));
        }
        if(TextUtils.isEmpty(liveUserBean.getSignature())){//用户签名
            userSign.setText("这个人比较懒，还没有设置签名");
        }else{
            userSign.setText(liveUserBean.getSignature()+"");
        }
        if(liveUserBean.getSex() == 1){//1男，其余女
            userSex.setText("男");
        }else{
            userSex.setText("女");
        }
        userFollowNum.setText(liveUserBean.getFollow_count() + "");//关注数
        userFansNum.setText(liveUserBean.getFans_count() + "");//粉丝数
        userZanNum.setText(liveUserBean.getLike_count() + "");//赞
        // Follow states 2 and 3 both count as already followed; any other value, including one
        // that CuckooStringUtils.toInt parses to something else, shows the follow button in the
        // main colour.
        if (CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 2 || CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 3) {
            tvAddFollow.setText("已关注");
            tvAddFollow.setTextColor(getResources().getColor(R.color.colorTextG3));
        } else {
            tvAddFollow.setText(" 关注 ");
            tvAddFollow.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    private void doLoveHost(String uid) {//关注
        // Sends the follow request with the current user's token; only onSuccess is overridden, so
        // a failed request leaves the bean and the button unchanged.
        CuckooApiUtils.requestFollowUser(uid, CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<Object> followBeanCuckooApiResultUtils = new CuckooApiResultUtils<>();
                // A non-null parsed result is taken as success; the payload itself is not used.
                Object followBean = followBeanCuckooApiResultUtils.getResult(response.body());
                if (followBean != null) {
                    // Writes 2, one of the two values initView and onViewClicked read as followed,
                    // so the next tap on the button goes to cancelFollow.
                    liveUserBean.setIs_follow(2);
                    // The response can arrive after the dialog has closed, so views and resources
                    // are touched only while the fragment is still added.
                    if (isAdded()) {
                        tvAddFollow.setText("已关注");
                        tvAddFollow.setTextColor(getResources().getColor(R.color.colorTextG3));
                    }
                    FollowChangeEvent followChangeEvent = new FollowChangeEvent();
                    followChangeEvent.setFollow(true);
                    // Tells other screens about the change; this dialog is subscribed too while
                    // started, so onFollowChangeEvent applies the same state a second time.
                    EventBus.getDefault().post(followChangeEvent);
                }
            }
        });
    }

    private void cancelFollow(String uid) {//取消关注
        CuckooApiUtils.cancelFollowUser(uid, CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                // A non-null message counts as success, after which the bean's follow state is
                // reset to 1, which reads as not followed.
                String message = stringCuckooApiResultUtils.getResult(response.body());
                if (message != null) {
                    liveUserBean.setIs_follow(1);
                    if (isAdded()) {
                        tvAddFollow.setText(" 关注 ");
                        tvAddFollow.setTextColor(getResources().getColor(R.color.main_color));
                    }
                    FollowChangeEvent followChangeEvent = new FollowChangeEvent();
                    followChangeEvent.setFollow(false);
                    EventBus.getDefault().post(followChangeEvent);
                }
            }
        });
    }

    @Override
    public void onStart() {
        //调节dialog背景大小

        super.onStart();
        // Runs after super.onStart so that the dialog's window exists before its layout params are
        // changed.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Bottom gravity and full screen width make the dialog a sheet along the bottom edge; the
        // transparent background lets the layout's own background show instead of the default
        // dialog frame.
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // onStart can run more than once per instance, so the check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with registration in onStart, so follow events are handled only while the dialog
        // is started.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles follow changes from anywhere in the app, including this dialog's own requests, on
     * the main thread, so views can be updated here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowChangeEvent event) {
        if(event.isFollow()){
            liveUserBean.setIs_follow(2);
            tvAddFollow.setText("已关注");
            tvAddFollow.setTextColor(getResources().getColor(R.color.colorTextG3));
        }else{
            liveUserBean.setIs_follow(1);
            tvAddFollow.setText(" 关注 ");
            tvAddFollow.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @OnClick({R.id.follow_layout,R.id.home_page_layout,R.id.live_second_recept_tv,R.id.home_page_chat_layout,R.id.at_his_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_layout:
                // Still checked here even though initView hides this entry for the current user.
                if(CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(liveUserBean.getUid()))){
                    ToastUtils.showLong("不能对自己关注");
                    return;
                }
                // The same 2-or-3 rule as initView decides the direction: is_follow "3" leads to
                // cancelFollow, while 1 or 0 leads to doLoveHost.
                if (CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 2 || CuckooStringUtils.toInt(liveUserBean.getIs_follow()) == 3) {
                    cancelFollow(String.valueOf(liveUserBean.getUid()));
                }else {
                    doLoveHost(String.valueOf(liveUserBean.getUid()));
                }
                break;
            case R.id.home_page_layout:
                toHonePageActicity();
                dismiss();
                break;
            case R.id.live_second_recept_tv:
                showMoreMenu();
                break;
            case R.id.home_page_chat_layout:
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The chat identity is the uid with a "bugu_" prefix, so uid 42 becomes "bugu_42";
                // the same prefix is used for the IM blacklist entries below.
                intent.putExtra("identify", "bugu_"+liveUserBean.getUid());
                intent.putExtra("type", TIMConversationType.C2C);
                getActivity().startActivity(intent);
                dismiss();
                break;
            case R.id.at_his_layout:
                // Hands the nickname to the owner so it can insert the mention, then closes the
                // dialog.
                listener.onAtClickListener(liveUserBean.getNickname());
                dismiss();
                break;
        }
    }

    private void showMoreMenu() {
        final List<BottomMenuModel> items = new ArrayList<>();
        liveUserBean.getIsPhsher();
        liveUserBean.getIsAdmin();
        liveUserBean.getHas_admin();
        //不是本人时,显示
        if(liveUserBean.getUid() != CuckooStringUtils.toInt(CuckooModelUtils.getUserInfoModel().getUid())){
            if (liveUserBean.getIs_black() == 1) {
                items.add(new BottomMenuModel("取消拉黑", getContext().getResources().getColor(R.color.color_333333)));
            } else {
                items.add(new BottomMenuModel("拉黑", getContext().getResources().getColor(R.color.color_333333)));
            }
            items.add(new BottomMenuModel("举报", getContext().getResources().getColor(R.color.menu_red)));
        }

        // Entries are matched by their label text, not by position, so a label passed to
        // BottomMenuModel must equal one of the case strings exactly for its tap to do anything.
        UiHelper.showBottomColorMenuListDialog(getContext(), items, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                switch (items.get(position).getName()) {
                    case "举报":
                        menuClickListener.onSetReportListener();
                        break;
                    case "踢出房间":
                        menuClickListener.onGoOutListener();//踢出房间 60s
                        break;
                    case "取消管理员":
                        menuClickListener.onCancelAdminListener();
                        break;
                    case "设为管理员":
                        menuClickListener.onSetAdminListener();
                        break;
                    case "禁言":
                        menuClickListener.onBannedListener();
                        break;
                    case "拉黑":
                        menuClickListener.onAddBlackListener();
                        break;
                    case "取消拉黑":
                        menuClickListener.onDeleteBlackListener();
                        break;
                }
            }
        }).build().show();
    }

    private void toHonePageActicity() {//跳转到主页

        // Stores the target uid on the application before the jump, then passes the same uid to
        // the home-page screen.
        CuckooApplication.setTouserid(String.valueOf(liveUserBean.getUid()));
        IntentUtils.toJumpHomePageActivity(getActivity(),String.valueOf(liveUserBean.getUid())+"");
    }

    /**
     * Performs the server call for each menu action; most share the callback field, while the
     * block and unblock actions use their own callbacks because they also update the bean and the
     * IM blacklist.
     */
    LiveMoreOperationDilog.MenuClickListener menuClickListener = new LiveMoreOperationDilog.MenuClickListener() {
        @Override
        public void onSetAdminListener() {//设为管理员
            // The user, the room id from the bean and the current token are sent so the server can
            // apply the change for this room.
            CuckooApiUtils.setAdminStatus(liveUserBean.getUid()+"",liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(),callback);
        }

        @Override
        public void onCancelAdminListener() {//取消管理员
            CuckooApiUtils.setAdminStatus(liveUserBean.getUid()+"",liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(),callback);
        }


        @Override
        public void onAddBlackListener() {//拉黑
            // The bean's uid is passed as is here, while the room actions pass it as a String.
            CuckooApiUtils.addBlack(liveUserBean.getUid(), CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("callback",response.body());
                    CuckooApiResultUtils<String> resultBean = new CuckooApiResultUtils<String>();
                    // getSimpleCheckResult turns the response body into a single pass or fail;
                    // only on pass is the bean marked as blocked (1), which flips the next menu to
                    // show the unblock entry.
                    boolean is_success = resultBean.getSimpleCheckResult(response.body());
                    if (is_success){
                        liveUserBean.setIs_black(1);
                        List<String> users = new ArrayList<>();
                        users.add("bugu"+"_"+liveUserBean.getUid());
                        // The presenter takes a FriendshipMessageView, which is why this fragment
                        // implements that interface; a new presenter is made for each call.
                        FriendshipManagerPresenter friendshipManagerPresenter1 = new FriendshipManagerPresenter(CuckooUserInfoDialogFragment.this);
                        // The IM result is only logged, so an IM failure leaves the server-side
                        // block and the bean's is_black value in place.
                        friendshipManagerPresenter1.addBlackList(users, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.i("=====>拉黑失败");
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> result) {
                                LogUtils.i("=====>拉黑成功");
                            }
                        });
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }

        @Override
        public void onDeleteBlackListener() {//取消拉黑
            CuckooApiUtils.deleteBlack(liveUserBean.getUid(), CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("callback",response.body());
                    CuckooApiResultUtils<String> resultBean = new CuckooApiResultUtils<String>();
                    boolean is_success = resultBean.getSimpleCheckResult(response.body());
                    if (is_success){
                        // Resets is_black to 0 so the next menu shows the block entry again, then
                        // removes the same prefixed identity from the IM blacklist.
                        liveUserBean.setIs_black(0);
                        List<String> users = new ArrayList<>();
                        users.add("bugu"+"_"+liveUserBean.getUid());
                        FriendshipManagerPresenter friendshipManagerPresenter1 = new FriendshipManagerPresenter(CuckooUserInfoDialogFragment.this);
                        friendshipManagerPresenter1.delBlackList(users, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.i("=====>取消拉黑失败");
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> result) {
                                LogUtils.i("=====>取消拉黑成功");
                            }
                        });
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }

        @Override
        public void onSetReportListener() {//举报
            // Reports go through the shared callback, so a successful report also closes the
            // dialog.
            CuckooApiUtils.toReportPeople(liveUserBean.getUid(), CuckooModelUtils.getUserInfoModel().getToken(),callback);
        }

        @Override
        public void onGoOutListener() {//踢出房间 60s
            CuckooApiUtils.setGoOutStatus(liveUserBean.getUid()+"",liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(),60,callback);
        }

        @Override
        public void onBannedListener() {//禁言
            CuckooApiUtils.setBannedStatus(liveUserBean.getUid()+"",liveUserBean.getLid(), CuckooModelUtils.getUserInfoModel().getToken(),60,1,callback);
        }
    };


    /**
     * Shared by the admin, report, kick and ban requests: it logs the raw body and dismisses the
     * dialog only when getSimpleCheckResult passes, so a failed action leaves the dialog open.
     */
    StringCallback callback  = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            Log.e("callback",response.body());
            CuckooApiResultUtils<String> resultBean = new CuckooApiResultUtils<String>();
            boolean is_success = resultBean.getSimpleCheckResult(response.body());
            if (is_success){
                dismiss();
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };


    /**
     * Replaces any earlier listener; only the @ entry uses it.
     */
    public void setMenuClickListener(CuckooUserInfoDialogFragment.MenuClickListener listener){
        this.listener = listener;
    }
    /**
     * Implemented by the owner to receive the nickname of the user chosen for an @-mention.
     */
    public interface MenuClickListener{

        void onAtClickListener(String nickname);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_dialog;
    }

    /**
     * Required by FriendshipMessageView; friendship message updates from the presenter are
     * ignored.
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> TIMFriendFutureItems) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem lastMsg, long unreadCnt) {

    }
}
