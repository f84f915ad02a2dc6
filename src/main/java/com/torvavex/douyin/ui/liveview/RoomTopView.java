/*
 * Builds the top bar of a live room, showing the host's avatar and name, the audience count with
 * location, the gold ticket total, the guard count, a follow button, a close button, up to two
 * audience avatars with admin badges, and a barrage strip. When the current user is the live host
 * it also shows a duration clock and camera and flash toggles. Every constructor runs init, which
 * inflates the layout and routes clicks to onClick. onClick handles the flash toggle and the
 * follow request itself and passes the other taps to the OnClickCallback set by the owner. The
 * audience list lives in userList and is redrawn by setUserListView after each change, while a
 * Handler reposts LiveTimeRunnable every second to drive the clock.
 */
package com.torvavex.douyin.ui.liveview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.BarrAgeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 顶部布局
 */

public class RoomTopView extends RelativeLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Kept so getTime can cast it to Activity, which means the view must be created with an
     * Activity context.
     */
    private Context context;
    private TextView moneyTv;
    // 直播间内的弹幕
    private BarrAgeView barrageView;
    //头像
    private CircleImageView iv_live_emcee_nickname;
    // 昵称
    private TextView tv_live_emcee_name;
    // 直播间内人数
    private TextView tv_live_nums;
    // 关注按钮
    private TextView tv_live_follow;
    // 关闭直播间按钮
    private ImageView iv_close;
    /**
     * Audience avatar slots, where a single audience member is drawn in slot 2 and slot 1 is
     * hidden.
     */
    private CircleImageView iv_user_1,iv_user_2;
    /**
     * The more-users entry is shown only when userList holds more than two members.
     */
    private RelativeLayout rl_user_1,rl_user_2,rl_live_more_user_list;
    /**
     * Admin badges, each paired with the avatar slot of the same number.
     */
    private ImageView iv_admin_1,iv_admin_2;
    // 用户列表数据
    List<CuckooUserListInfoBean> userList = new ArrayList<>();
    private LinearLayout ll_switch_camera;
    private LinearLayout ll_switch_light;
    private ImageView iv_live_light;
    private LinearLayout live_top_time_rl;
    private TextView live_top_time_tv;
    // 当前主播id
    private String liveUserId;
    /**
     * Seconds counted since startLiveTimer first posted the runnable, and reset to 0 by
     * stopLiveTimer.
     */
    private int liveTime=0;
    private TextView live_top_guard;
    /**
     * Bound to the looper of the thread that constructs the view, so LiveTimeRunnable runs on that
     * thread.
     */
    private Handler timeHandler = new Handler();

    public RoomTopView(Context context) {
        super(context);
        init(context);
    }

    public RoomTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Looks up every child once and registers this view as the click listener. The guard row gets
     * a listener but no field, because onClick matches it only by id. The barrage starts scrolling
     * here, so the owner must call onDestroy to stop it.
     */
    public void init(Context context){
        this.context = context;
        addView(View.inflate(context, R.layout.view_room_live_top,null));
        moneyTv = findViewById(R.id.live_top_money_tv);
        moneyTv.setOnClickListener(this);
        barrageView = findViewById(R.id.barrage_view);
        iv_live_emcee_nickname = findViewById(R.id.iv_live_emcee_nickname);
        tv_live_emcee_name = findViewById(R.id.tv_live_emcee_name);
        tv_live_nums = findViewById(R.id.tv_live_nums);
        tv_live_follow = findViewById(R.id.tv_live_follow);
        iv_close = findViewById(R.id.iv_close);
        iv_live_emcee_nickname.setOnClickListener(this);
        tv_live_follow.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        rl_user_1 = findViewById(R.id.rl_user_1);
        rl_user_1.setOnClickListener(this);
        rl_user_2 = findViewById(R.id.rl_user_2);
        rl_user_2.setOnClickListener(this);
        rl_live_more_user_list = findViewById(R.id.rl_live_more_user_list);
        rl_live_more_user_list.setOnClickListener(this);
        iv_user_1 = findViewById(R.id.iv_user_1);
        iv_user_2 = findViewById(R.id.iv_user_2);
        iv_admin_1 = findViewById(R.id.iv_admin_1);
        iv_admin_2 = findViewById(R.id.iv_admin_2);
        live_top_time_rl = findViewById(R.id.live_top_time_rl);
        live_top_time_tv = findViewById(R.id.live_top_time_tv);
        // 切换摄像头
        ll_switch_camera = findViewById(R.id.ll_switch_camera);
        ll_switch_camera.setOnClickListener(this);
        iv_live_light = findViewById(R.id.iv_live_light);
        ll_switch_light = findViewById(R.id.ll_switch_light);
        ll_switch_light.setOnClickListener(this);
        findViewById(R.id.ll_live_top_guard).setOnClickListener(this);
        live_top_guard = findViewById(R.id.live_top_guard);
        barrageView.startBarrageHandel();
    }

    private void initUserListView(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Flash state, flipped only in onClick and only while the back camera is active.
     */
    private boolean isOpenLight=false;
    // 是否是后置摄像头
    private boolean isBackCamera=false;
    /**
     * Switching to the front camera clears the flash flag and icon here without calling
     * onClickLiveLight, so the owner turns the light off on its own side.
     */
    public void setIsBackCamera(boolean isBackCamera){
        this.isBackCamera = isBackCamera;
        if(!isBackCamera){
            isOpenLight=false;
            iv_live_light.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
        }
    }

    /**
     * 设置直播间人数
     */
    public void setLiveNum(String num,String province) {
        // An empty or null province shows a no-location placeholder. For example, num "12" and
        // province "Hangzhou" give "12", then the online string, then "|Hangzhou".
        if (TextUtils.isEmpty(province)) {
            tv_live_nums.setText(num + getContext().getString(R.string.peoples_is_online) + "|暂无定位");
        }else{
            tv_live_nums.setText(num + getContext().getString(R.string.peoples_is_online) + "|" + province);
        }
    }

    public void setLiveMoney(String money){
        // The label is prefixed to the raw string, so "350" shows as "金票:350".
        moneyTv.setText("金票:"+money);
    }

    public void setLiveGuard(int guardCount){
        // A count of 3 shows as "守护:3人".
        live_top_guard.setText("守护:"+guardCount+"人");
    }


    /**
     * 设置昵称
     */
    public void setNickname(String nickname) {
        tv_live_emcee_name.setText(nickname);
    }

    /**
     * 设置头像
     */
    public void setAvatar(String avatarUrl) {
        GlideUtils.loadHeadImgToView(avatarUrl, iv_live_emcee_nickname);
    }

    /**
     * The stored id is the target of the follow request. The host controls and the clock appear
     * only when the logged-in uid equals this id and the session is not a replay, and nothing here
     * hides them again.
     */
    public void setLiveUserId(String liveUserId,boolean isReplay) {
        this.liveUserId = liveUserId;
        // 本人开播时显示直播时长和摄像头控制
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(liveUserId) && !isReplay) {
            live_top_time_rl.setVisibility(VISIBLE);
            ll_switch_camera.setVisibility(VISIBLE);
            ll_switch_light.setVisibility(VISIBLE);
            startLiveTimer();
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it unchanged.
     */
    public void setFollowBtnStatus(int status){
        tv_live_follow.setVisibility(status);
    }

    // 设置监听
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_live_follow:
                clickFollow();
                break;
            case R.id.iv_close:
                if(onClickCallback!=null){
                    onClickCallback.onClickCloseBtn();
                }
                break;
            case R.id.ll_switch_camera:
                if(onClickCallback!=null){
                    onClickCallback.onClickSwitchCamera();
                }
                break;
            case R.id.ll_switch_light:
                // With the front camera active, a toast is shown and the method returns before the
                // state, icon or callback change.
                if(!isBackCamera){
                    ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
                    return;
                }
                // The flag flips first, so the icon and the callback both receive the new state.
                isOpenLight = !isOpenLight;
                if(isOpenLight){
                    iv_live_light.setImageResource(R.mipmap.live_more_utils_light_select_icon);
                }else{
                    iv_live_light.setImageResource(R.mipmap.live_more_utils_light_unselect_icon);
                }
                if(onClickCallback!=null){
                    onClickCallback.onClickLiveLight(isOpenLight);
                }
                break;
            case R.id.iv_live_emcee_nickname:
                if(onClickCallback!=null){
                    onClickCallback.onClickHeadAvatarBtn();
                }
                break;
                case R.id.live_top_money_tv:
                    if(onClickCallback!=null){
                        onClickCallback.onClickMoneyRankBtn();
                    }
                break;
                case R.id.ll_live_top_guard:
                if(onClickCallback!=null){
                    onClickCallback.onClickGuard();
                }
                break;
            // Unlike the branches above, these three call the callback without a null check, so
            // setOnClickCallback must have run before the user list can be tapped.
            case R.id.rl_live_more_user_list:
                onClickCallback.onClickUserListBtn();
                break;
            case R.id.rl_user_1:
                onClickCallback.onClickUserListBtn();
                break;
            case R.id.rl_user_2:
                onClickCallback.onClickUserListBtn();
                break;
        }
    }

    /**
     * 监听顶部点击事件
     */
    public interface OnClickCallback {
        // 点击守护列表
        public void onClickGuard();
        // 点击了关闭按钮
        public void onClickCloseBtn();
        // 点击了用户列表
        public void onClickUserListBtn();
        // 点击头像
        public void onClickHeadAvatarBtn();
        // 点击金票
        public void onClickMoneyRankBtn();
        // 点击切换摄像头
        public void onClickSwitchCamera();
        // 点击闪光灯
        public void onClickLiveLight(boolean isOpen);
    }
    /**
     * Stays null until setOnClickCallback runs, and most onClick branches skip it while it is
     * null.
     */
    private OnClickCallback onClickCallback;

    /**
     * 关注
     */
    private void clickFollow() {
        // The button is hidden before the request is sent, and this method never shows it again,
        // whatever the response. A success toast appears only when the response body parses to a
        // non-null result.
        setFollowBtnStatus(View.GONE);
            // 请求关注
            CuckooApiUtils.requestFollowUser(liveUserId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Object result = new CuckooApiResultUtils<>().getResult(response.body());
                    if (result != null) {
                        ToastUtil.showLongToast(getContext().getString(R.string.follow_success));
                    }
                }
            });
    }

    /**
     * 设置用户列表数据
     */
    public void setUserListData(List<CuckooUserListInfoBean> userList){
        // Clearing and then copying means userList always holds exactly the caller's elements.
        // Later calls to insertUser or delUser change only this view's own list.
        this.userList.clear();
        this.userList.addAll(userList);
        setUserListView();
    }


    /**
     * The list size picks one of three layouts. Two or more users fill both slots from entries 0
     * and 1, and the more entry appears only above two, so with three users only the first two
     * avatars show. One user goes into slot 2, and zero users hide everything. An admin badge
     * shows only when getIs_admin() returns 1.
     */
    private void setUserListView(){
        if(userList.size()>=2){
            rl_user_1.setVisibility(VISIBLE);
            rl_user_2.setVisibility(VISIBLE);
            if(userList.size()==2){
                rl_live_more_user_list.setVisibility(GONE);
            }else{
                rl_live_more_user_list.setVisibility(VISIBLE);
            }
            GlideUtils.loadHeadImgToView(userList.get(0).getHeadpic(),iv_user_1);
            GlideUtils.loadHeadImgToView(userList.get(1).getHeadpic(),iv_user_2);
            if(userList.get(0).getIs_admin()==1){
                iv_admin_1.setVisibility(VISIBLE);
            }else{
                iv_admin_1.setVisibility(GONE);
            }
            if(userList.get(1).getIs_admin()==1){
                iv_admin_2.setVisibility(VISIBLE);
            }else{
                iv_admin_2.setVisibility(GONE);
            }
        }else if(userList.size()==1){
            rl_user_1.setVisibility(GONE);
            rl_user_2.setVisibility(VISIBLE);
            rl_live_more_user_list.setVisibility(GONE);
            GlideUtils.loadHeadImgToView(userList.get(0).getHeadpic(),iv_user_2);
            if(userList.get(0).getIs_admin()==1){
                iv_admin_2.setVisibility(VISIBLE);
            }else{
                iv_admin_2.setVisibility(GONE);
            }
        }else{
            rl_user_1.setVisibility(GONE);
            rl_user_2.setVisibility(GONE);
            rl_live_more_user_list.setVisibility(GONE);
        }
    }

    /**
     * Adds a user only while fewer than two are held and none shares the uid. Starting from [A],
     * inserting A is ignored, inserting B gives [A, B] and a redraw, and inserting C is then
     * ignored. A list set larger by setUserListData also blocks inserts.
     */
    public void insertUser(CuckooUserListInfoBean bean){
        if(userList.size()>=2)
            return;
        for (int i=0;i<userList.size();i++){
            if(bean.getUid().equals(userList.get(i).getUid())){
                return;
            }
        }
        userList.add(bean);
        setUserListView();
    }

    /**
     * Removes every entry whose uid matches, then redraws. Removing through the iterator avoids
     * the ConcurrentModificationException that calling list.remove inside the loop would raise.
     */
    public void delUser(CuckooUserListInfoBean bean){
        Iterator<CuckooUserListInfoBean> iter = userList.iterator();
        while (iter.hasNext()) {
            CuckooUserListInfoBean chatUserListBean = iter.next();
            Log.e("delUser 1",bean.getUid()+"==="+chatUserListBean.getUid());
            if(bean.getUid().equals(chatUserListBean.getUid())){
                iter.remove();
            }
        }
        setUserListView();
    }

    /**
     * Only the barrage is stopped here, while the clock is stopped in onDetachedFromWindow or
     * stopLiveTimer.
     */
    public void onDestroy(){
        if(barrageView!=null){
            barrageView.stopBarrageHandel();
        }
    }

    public void addInRoomMsg(CustomLiveMsg msg){
        barrageView.addBarrageMsg(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onClickCallback.onClickUserListBtn();
    }

    /**
     * Only the badge of the slot showing this uid changes, and a value of exactly "1" shows it
     * while anything else hides it. The bean in userList is not updated, so the next
     * setUserListView redraw shows the bean's own getIs_admin value again. A single user maps to
     * slot 2, matching setUserListView.
     */
    public void setAdmin(String uid,String is_admin){
        if(userList.size()==0)
            return ;
        if(userList.size()==1){
            if(userList.get(0).getUid().equals(uid)){
                if("1".equals(is_admin)){
                    iv_admin_2.setVisibility(VISIBLE);
                }else{
                    iv_admin_2.setVisibility(GONE);
                }
            }
        }
        if(userList.size()>=2){
            if(userList.get(0).getUid().equals(uid)){
                if("1".equals(is_admin)){
                    iv_admin_1.setVisibility(VISIBLE);
                }else{
                    iv_admin_1.setVisibility(GONE);
                }
            }
            if(userList.get(1).getUid().equals(uid)){
                if("1".equals(is_admin)){
                    iv_admin_2.setVisibility(VISIBLE);
                }else{
                    iv_admin_2.setVisibility(GONE);
                }
            }
        }

    }

    // 启动直播计时器
    public void startLiveTimer() {
        // The null check keeps repeat calls from posting a second runnable, and the first tick
        // lands one second after the call.
        if(mLiveRunnable==null){
            mLiveRunnable = new LiveTimeRunnable();
            timeHandler.postDelayed(mLiveRunnable, 1000);
        }
    }

    /**
     * Clearing the runnable lets a later startLiveTimer post again, and the clock then counts from
     * zero.
     */
    public void stopLiveTimer(){
            timeHandler.removeCallbacks(mLiveRunnable);
            mLiveRunnable = null;
            liveTime = 0;
    }

    private LiveTimeRunnable mLiveRunnable;
    /**
     * Each tick adds a second, updates the label, then reposts itself. It keeps running until
     * removeCallbacks is called with this instance.
     */
    private class LiveTimeRunnable implements Runnable{
        @Override
        public void run() {
            liveTime+=1;
            getTime(liveTime);
            timeHandler.postDelayed(this, 1000);
        }

    }

    // 换算直播时长
    private void getTime(int time) {
        // Splits seconds into hours, minutes and seconds. For 3725, h is 62 total minutes, hour is
        // 1, m is 2 and s is 5, which gives "1:02:05". For 125 the result is "00:02:05", and hours
        // are never zero-padded.
        int h = time / 60;
        int hour = h / 60;
        int m = h % 60;
        int s = time % 60;
        String minute = null;
        String secondO = null;
        if (m < 10)
            minute = "0" + String.valueOf(m);
        else
            minute = String.valueOf(m);
        if (s < 10)
            secondO = "0" + String.valueOf(s);
        else
            secondO = String.valueOf(s);
        final String finalTimer;
        if (hour > 0) {
            finalTimer = hour + ":" + minute + ":" + secondO;
        } else {
            finalTimer = "00" + ":" + minute + ":" + secondO;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                live_top_time_tv.setText("直播时长 "+finalTimer);
            }
        });
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLiveTimer();
    }
}
