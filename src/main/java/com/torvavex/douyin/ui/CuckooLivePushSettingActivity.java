/*
 * Android setup screen that prepares a live broadcast before it starts. It shows a camera preview
 * with beauty filters and collects a title, cover image, category, room type (open, password or
 * paid), share target and shopping-cart goods. The preview pusher is rebuilt on every resume, and
 * the cart count is refreshed at the same time. Tapping start checks the inputs, uploads the
 * cover, asks the server to create the room, and then opens the push page. If a WeChat share was
 * chosen, that tap shares the room instead, and a second start tap opens the page. The fields
 * room_type, password, livePrice, isShared, lid and cuckooRequestStartLive are the state these
 * steps pass between them.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.bean.GetLiveTypeBean;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.LiveMoneyDialogFragment;
import com.torvavex.douyin.dialog.LivePasswordDialogFragment;
import com.torvavex.douyin.dialog.LiveTypeDialogFragment;
import com.torvavex.douyin.dialog.SendStartLiveNoticeDialogFragment;
import com.torvavex.douyin.event.LiveCartChangeEvent;
import com.torvavex.douyin.inter.MapLocationListener;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being the screen, the activity is its own beauty-panel listener and its own gesture and
 * touch listener for the mask layer over the preview.
 */
public class CuckooLivePushSettingActivity extends CuckooBaseActivity implements BeautySettingPannel.IOnBeautyParamsChangeListener, GestureDetector.OnGestureListener, View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener{
    /**
     * Target view that onResume hands to the pusher for the camera preview.
     */
    TXCloudVideoView video_view;
    BeautySettingPannel mBeautyPannelView;
    /**
     * Transparent layer over the preview; its touches go through onTouch to the gesture detectors.
     */
    View mMaskLayout;
    ImageView imBeauty;
    TextView tvBeauty;
    ImageView iv_price;
    TextView tv_price;
    ImageView imCart;
    TextView tvCart;
    /**
     * Badge showing how many goods are in the cart; requestGetCartNum hides it when the total is
     * zero.
     */
    TextView tvCartNum;
    /**
     * The two notice layouts are shown one at a time by setShare to mark which WeChat target is
     * selected.
     */
    RelativeLayout llShareWxNotice;
    RelativeLayout llShareWxCommentNotice;
    EditText etContentTopic;
    RelativeLayout startVideoLineAddImgRl;
    ImageView addIconbIv;
    ImageView thumbIv;
    ImageView ivShareTimeline;
    ImageView ivShareWechat;
    ImageView ivPrivateLock;
    TextView tvPrivateState;
    TextView tvPositionText;
    TextView tvLiveCategory;
    TextView tvLiveType;
    TextView startVideoLineAddTitleTv;

    /**
     * Remote cover URL, filled by the upload callback in clickStartLive and sent with the start
     * request.
     */
    private String thumbUrlStr = "";
    /**
     * Room kind as the code sets it: 0 none, 1 password (setPrivateLive), 2 paid (a positive price
     * in setPriceLive).
     */
    private int room_type=0;
    /**
     * Ticket price kept as text and parsed with Integer.parseInt; uploadData resets it to "0"
     * unless room_type is 2.
     */
    public String livePrice = "0";
    public String password; // 直播密码
    /**
     * Flipped by the switch-camera button, re-applied after the preview restarts in onResume, and
     * passed on to the push page.
     */
    private boolean isBackCamera = false;
    /**
     * Created anew in each onResume and null before the first one, which is why every beauty
     * setter checks it for null.
     */
    private TXLivePusher mLivePusher;
    /**
     * The four filter values are kept here so setBeautyFilter always gets all of them together,
     * and they are forwarded to the push page.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;

    private LiveTypeDialogFragment liveTypeDialog;
    private LiveMoneyDialogFragment liveMoneyDialog;

    private LivePasswordDialogFragment livePasswordDialog;

    // Gesture detectors
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Category list from requestLiveType; it stays empty until that response arrives or if the
     * request fails.
     */
    private List<GetLiveTypeBean.DataBean> liveTypes = new ArrayList<>();
    /**
     * -1 means no category chosen; clickStartLive refuses to start while it is negative.
     */
    private int live_type = -1;
    /**
     * Cart total from the latest requestGetCartNum; clickStartLive requires it to be nonzero.
     */
    private int goodNum=0;
    private int shareType; //0无分享，1分享微信，2分享微信朋友圈
    /**
     * Index picked in doSelectType (0 video, 1 PPT), passed unchanged to the push page.
     */
    private int selectLiveType = 0; //默认为视频直播  PPT直播为1


    /**
     * Set once a share has been attempted, or when WeChat is missing, so that the next start tap
     * goes straight to the push page.
     */
    private boolean isShared = false; //是否已分享
    /**
     * Room id; empty until the start request succeeds, and used for cart queries and share links.
     */
    private String lid="";

    /**
     * Media chosen in the picker; only the first entry is uploaded and shown.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_live_push_setting;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();

        // City already resolved by the application object; the ll_position_switch button can
        // refresh it later.
        if (TextUtils.isEmpty(CuckooApplication.getInstance().getCity())){
            tvPositionText.setText("定位失败");
        }else {
            tvPositionText.setText(CuckooApplication.getInstance().getCity());
        }


        // Route mask touches to onTouch and panel changes to onBeautyParamsChange, and let the
        // panel's own close action hide it.
        mMaskLayout.setOnTouchListener(this);
        mBeautyPannelView.setBeautyParamsChangeListener(this);
        mBeautyPannelView.setBeautyDialogCloseListener(() -> {
            mBeautyPannelView.setVisibility(View.GONE);
        });

        // Both detectors call back into this activity, and onTouch picks which one gets each
        // event.
        mGestureDetector = new GestureDetector(this, this);
        mScaleGestureDetector = new ScaleGestureDetector(this, this);

        // Start loading categories early so the category dialog has data when it is opened.
        requestLiveType();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * The wait dialog is hidden on both success and error. getResult only gates the parse: when it
     * returns non-null, the whole body (not the extracted part) is parsed with Gson to replace
     * liveTypes.
     */
    private void requestLiveType() {

        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getLiveTypeList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String json = resultUtils.getResult(response.body());
                if (json != null) {
                    GetLiveTypeBean liveTypeBean = new Gson().fromJson(response.body(), GetLiveTypeBean.class);
                    liveTypes = liveTypeBean.getData();
                }
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }

    /**
     * The two share targets are mutually exclusive; for example, shareType 2 shows only the
     * moments notice and switches only the moments icon on, and 0 turns both off.
     */
    private void setShare(){

        if(shareType == 1){
            llShareWxNotice.setVisibility(View.VISIBLE);
            llShareWxCommentNotice.setVisibility(View.INVISIBLE);
            ivShareWechat.setImageResource(R.mipmap.create_room_wechat_on);
            ivShareTimeline.setImageResource(R.mipmap.create_room_moments_off);
        }else if(shareType == 2){
            llShareWxNotice.setVisibility(View.INVISIBLE);
            llShareWxCommentNotice.setVisibility(View.VISIBLE);
            ivShareWechat.setImageResource(R.mipmap.create_room_wechat_off);
            ivShareTimeline.setImageResource(R.mipmap.create_room_moments_on);
        }else{
            llShareWxNotice.setVisibility(View.INVISIBLE);
            llShareWxCommentNotice.setVisibility(View.INVISIBLE);
            ivShareWechat.setImageResource(R.mipmap.create_room_wechat_off);
            ivShareTimeline.setImageResource(R.mipmap.create_room_moments_off);
        }

    }

    /**
     * If WeChat is missing, isShared is still set, so the next start tap opens the push page
     * instead of trying to share again.
     */
    public void shareWechat(){
        if(!isAppInstalled(this,"com.tencent.mm")){
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            isShared = true;
            return;
        }
        showShare(Wechat.NAME);
    }

    /**
     * Same as shareWechat but posts to WeChat moments.
     */
    public void shareWechatCircle(){
        if(!isAppInstalled(this,"com.tencent.mm")){
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            isShared = true;
            return;
        }
        showShare(WechatMoments.NAME);
    }

    /**
     * 分享
     *
     * @param platform
     */
    private void showShare(String platform) {
        // The flag is set before sharing, so it does not depend on whether the share completes;
        // the next start tap will go live.
        isShared = true;

        OnekeyShare oks = new OnekeyShare();
        // With a null platform, no platform is set on the share.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("分享直播间");

        // Base link comes from the application's init data; lid is filled by the time this runs
        // because sharing is only started from the start-request callback.
        String share_live_url = CuckooApplication.getInitBean().getVue_url().getShare_live_url();
        // The title link and the page link are built from the same string, for example
        // share_live_url + "?lid=12&code=" + the invite code.
        oks.setTitleUrl(share_live_url +"?lid=" + lid + "&code=" + CuckooModelUtils.getUserInfoModel().getInvite_code());
        // text是分享文本
        oks.setText("分享直播间");

        // Cover image from the server's start response, so this needs cuckooRequestStartLive to be
        // set already.
        oks.setImageUrl(cuckooRequestStartLive.getLive_image());

        oks.setUrl(share_live_url +"?lid=" + lid + "&code=" + CuckooModelUtils.getUserInfoModel().getInvite_code());

        oks.show(this);
    }

    /**
     * 判断是否安装App
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        boolean result;
        try {
            PackageInfo pInfo = packageManager.getPackageInfo(packageName, 0);
            if(pInfo == null){
                result = false;
            }else{
                result = true;
            }

        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == mMaskLayout) {
            if (event.getPointerCount() >= 2) {
                mScaleGestureDetector.onTouchEvent(event);
            } else if (event.getPointerCount() == 1) {
                mGestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (mBeautyPannelView.isShown()) {
            mBeautyPannelView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        imBeauty.setImageResource(R.mipmap.create_room_beauty_selected);
        tvBeauty.setTextColor(getColor(R.color.color_FF028C));
        switch (key) {
            case 0: // 曝光
                if (null != mLivePusher) {
                    mLivePusher.setExposureCompensation(params.mExposure);
                }
                break;
            case 1: // 美颜
                mBeautyStyle = params.mBeautyStyle;
                mBeautyLevel = params.mBeautyLevel;
                if (null != mLivePusher) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 2: // 美白
                mWhiteningLevel = params.mWhiteLevel;
                if (null != mLivePusher) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 4: // 大眼
                if (null != mLivePusher) {
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;
            case 3: // 瘦脸
                if (null != mLivePusher) {
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 5: // 滤镜
                if (null != mLivePusher) {
                    mLivePusher.setFilter(params.mFilterBmp);
                }
                break;
            case 8: // 绿幕
                if (null != mLivePusher) {
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                }
                break;
            case 7: // 动效
                if (null != mLivePusher) {
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 6: // 滤镜程度
                if (null != mLivePusher) {
                    // The mix level is scaled to a ratio, e.g. 5 becomes 0.5 and 10 becomes 1.0.
                    mLivePusher.setSpecialRatio((float) params.mFilterMixLevel / 10);
                }
                break;
            case 10: // 红润
                mRuddyLevel = params.mRuddyLevel;
                if (null != mLivePusher) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 11: // 瘦鼻
                if (null != mLivePusher) {
                    mLivePusher.setNoseSlimLevel(params.mNoseScaleLevel);
                }
                break;
            case 12: // 下巴
                if (null != mLivePusher) {
                    mLivePusher.setChinLevel(params.mChinSlimLevel);
                }
                break;
            case 13: // V脸
                if (null != mLivePusher){
                    mLivePusher.setFaceVLevel(params.mFaceVLevel);
                }
                break;
            case 14: // 短脸
                if (null != mLivePusher){
                    mLivePusher.setFaceShortLevel(params.mFaceShortLevel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the panel; a tap on the preview or the panel's close action hides it again.
     */
    public void onClickBeauty() {
        mBeautyPannelView.setVisibility(View.VISIBLE);
    }



    @Override
    protected void onResume() {
        super.onResume();
        requestGetCartNum();
        mLivePusher = new TXLivePusher(this);
        TXLivePushConfig config = new TXLivePushConfig();
        mLivePusher.setConfig(config);
        mLivePusher.startCameraPreview(video_view);
        if (isBackCamera) {
            mLivePusher.switchCamera();
        }
    }

    /**
     * Uses the window token of whichever view currently has focus to dismiss the keyboard.
     */
    private void hideSoftInput() {
        View view = getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns true, after a toast, when the application's init data is missing; callers treat true
     * as "stop here".
     */
    private boolean isCanGetData() {
        if (CuckooApplication.getInitBean() == null) {
            ToastUtils.showShort("请退出应用重试或者联系客服");
            return true;

        }
        return false;
    }

    /**
     * Created in initView; uploads the cover before the start request.
     */
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils ;
    /**
     * Server reply to the start request; null until it succeeds. Together with isShared it lets
     * clickStartLive skip straight to the push page.
     */
    private CuckooRequestStartLive cuckooRequestStartLive;

    /**
     * 上传图片 开始创建直播
     */
    private void clickStartLive() {
        if(isShared && cuckooRequestStartLive!=null){
            //跳转到直播页
            CuckooUtils.jumpPushLiveActivity(this,cuckooRequestStartLive,mBeautyLevel,mWhiteningLevel,mRuddyLevel,mBeautyStyle,isBackCamera,selectLiveType);
            finish();
            return;
        }

        if (TextUtils.isEmpty(etContentTopic.getText().toString())){
            ToastUtil.showShortToast("请输入标题");
            return ;
        }

        if (selectList.size()==0){
            ToastUtil.showShortToast("请选择封面");
            return;
        }

        if (live_type<0){
            ToastUtil.showShortToast("请选择直播分类");
            return;
        }

        if (goodNum==0){
            ToastUtil.showShortToast("请添加购物车");
            return;
        }



        CuckooDialogHelp.showWaitTextDialog(this, "正在准备直播");
        // The first picked file is uploaded under "photo/"; the first returned URL becomes the
        // cover, and uploadData runs only from that callback, so the request always carries the
        // uploaded URL.
        if(selectList.size()!=0){
            LocalMedia localMedia = selectList.get(0);
            File file = new File(localMedia.getPath());
            List<File> files = new ArrayList<>();
            files.add(file);
            qiNiuUpLoadImgUtils.uploadFile("photo/", files, imgsUrl -> {
                thumbUrlStr = imgsUrl.get(0);
                uploadData();
            });
        }else{
            uploadData();
        }



    }

    /**
     * Sends title, cover, location from the application object, room type, password, price and
     * category. On success it stores the reply and lid. If no share was chosen or one was already
     * made, it opens the push page; otherwise it starts the share and waits for another start tap.
     */
    private void uploadData(){
        String title = etContentTopic.getText().toString();
        if (TextUtils.isEmpty(title)){
            title="";
        }
        // For example, a password room (type 1) whose price was earlier set to "50" is sent with
        // price 0.
        if (room_type != 2)//非收费房间保持0
            livePrice="0";

        CuckooApiUtils.requestStartLive(title, thumbUrlStr, CuckooApplication.getInstance().getProvince(), CuckooApplication.getInstance().getCity(), CuckooApplication.getInstance().getLng(), CuckooApplication.getInstance().getLat()
                , room_type, password, Integer.parseInt(livePrice), live_type, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("requestStartLive",response.body());
                        // The wait dialog is closed before parsing, so it also goes away when
                        // getResult returns null.
                        CuckooDialogHelp.hideWaitDialog();
                        CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                        String json = resultUtils.getResult(response.body());
                        if (json != null) {

                            cuckooRequestStartLive = JSON.parseObject(json, CuckooRequestStartLive.class);

                            lid = cuckooRequestStartLive.getLid();

                            if(isShared || shareType == 0){
                                //跳转到直播页
                                CuckooUtils.jumpPushLiveActivity(CuckooLivePushSettingActivity.this,cuckooRequestStartLive,mBeautyLevel,mWhiteningLevel,mRuddyLevel,mBeautyStyle,isBackCamera,selectLiveType);
                                finish();
                            }else{
                                if(shareType == 1){
                                    shareWechat();
                                }else if(shareType == 2){
                                    shareWechatCircle();
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        CuckooDialogHelp.hideWaitDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: // 选择封面图片
                    selectList.clear();
                    selectList.addAll(com.luck.picture.lib.PictureSelector.obtainMultipleResult(data));


                    addIconbIv.setVisibility(View.GONE);
                    //更新显示图片
                    Glide.with(this)
                            .load(selectList.get(0).getPath())
                            .into(thumbIv);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLivePusher.stopCameraPreview(true);
    }

    /**
     * Single click handler for the screen, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close: // 退出
                finish();
                break;
            case R.id.view_switch_carmer: // 切换相机
                mLivePusher.switchCamera();
                // Keeps the flag in step with the camera so onResume and the push page use the
                // same side.
                isBackCamera = !isBackCamera;
                break;
            case R.id.ll_beauty: // 美颜
                onClickBeauty();
                break;
            case R.id.ll_cart://购物车
                // Without init data the cart screen is not opened.
                if (isCanGetData()){
                    return;
                }
                // Opens the cart with the current lid, which is empty before the room exists; the
                // count refreshes in onResume on return.
                LiveCartAddGoodListActivity.start(this,lid,false,true,"",0);
                break;
            case R.id.ll_private_show://机密
                // Leaving a paid room for a password room asks first; confirming opens the
                // password dialog.
                if (room_type==2){ //有付费房间 再次点击进行提示
                    new ConfirmDialog(this).setContent("您已开启收费房间，确定更换房间类型吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            //直接设置密码
                            setPrivateLive();
                        }
                    }).show();
                }else if (room_type==1){//密码房间，取消密码
                    room_type=0;//0为无类型
                    ivPrivateLock.setImageResource(R.mipmap.create_room_lock_off);
                    tvPrivateState.setTextColor(getColor(R.color.color_private_room_off));

                    iv_price.setImageResource(R.mipmap.create_room_money_off);
                    tv_price.setTextColor(getColor(R.color.color_private_room_off));

                    setLivePassword("");
                }else{//直接设置密码
                    setPrivateLive();
                }
                break;
            case R.id.ll_position_switch://定位
                CuckooApplication.getInstance().startlocation(new MapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (TextUtils.isEmpty(aMapLocation.getCity())){
                            tvPositionText.setText("定位失败");
                        }else {
                            tvPositionText.setText(aMapLocation.getCity());
                        }
                    }
                });
                break;
            case R.id.ll_live_type://直播类型
                doSelectType();
                break;
            case R.id.ll_live_category://直播分类
                // The dialog returns an index into liveTypes; its title is shown and its id
                // becomes live_type.
                liveTypeDialog = new LiveTypeDialogFragment(this, liveTypes, 0, position -> {
                    tvLiveCategory.setText(liveTypes.get(position).getTitle());
                    live_type = liveTypes.get(position).getId();
                });
                liveTypeDialog.show(getSupportFragmentManager(), "LiveTypeDialogFragment");
                break;
            case R.id.ll_share_wechat:
                // Tapping the selected target turns sharing off; tapping the other one switches to
                // it. For example, shareType 2 followed by a WeChat tap gives 1.
                if(shareType == 1){
                    shareType = 0;
                }else{
                    shareType = 1;
                }
                setShare();
                break;
            case R.id.ll_share_timeline:
                if(shareType == 2){
                    shareType = 0;
                }else{
                    shareType = 2;
                }
                setShare();
                break;
            case R.id.start_video_line_add_img_rl: //选择图片
                // Single-image gallery pick; the result comes back in onActivityResult under
                // request code 188.
                com.luck.picture.lib.PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .previewVideo(false)
                        .forResult(188);
                break;
            case R.id.ll_price:
                // Leaving a password room for a paid room asks first; otherwise the price dialog
                // opens at once.
                if (room_type==1){ //有密码房间 再次点击进行提示
                    new ConfirmDialog(this).setContent("您已开启密码房间，确定更换房间类型吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            //直接设置门票
                            setPriceLive();
                        }
                    }).show();
                }else{//直接设置门票
                    setPriceLive();
                }
                break;
            case R.id.tv_start_live: //开始直播事件
                clickStartLive();
                break;
            case R.id.tv_create_advance:
                // Opens the dialog for sending a start-live notice; this screen's state is not
                // changed.
                SendStartLiveNoticeDialogFragment sendStartLiveNoticeDialogFragment = new SendStartLiveNoticeDialogFragment(this);
                sendStartLiveNoticeDialogFragment.show(getSupportFragmentManager(),"sendStartLiveNoticeDialogFragment");
                break;
        }
    }

    //设置门票
    private void setPriceLive() {

        // The dialog opens with the current price. A price of 0 makes the room open, while a
        // positive price makes it paid. Either way the password is cleared and the lock icon
        // turned off, so the two room kinds never stay on together.
        liveMoneyDialog = new LiveMoneyDialogFragment(this, Integer.parseInt(livePrice),new LiveMoneyDialogFragment.SetLivePriceCallback() {
            @Override
            public void setPrice(String price) {
                if (Integer.parseInt(price)==0){
                    room_type=0;//0为无类型
                    password="";
                    setLivePrice(price);
                    ivPrivateLock.setImageResource(R.mipmap.create_room_lock_off);
                    tvPrivateState.setTextColor(getColor(R.color.color_private_room_off));

                    iv_price.setImageResource(R.mipmap.create_room_money_off);
                    tv_price.setTextColor(getColor(R.color.color_private_room_off));

                }else{
                    if (Integer.parseInt(price)>0) //收费大于0 改变类型
                        room_type=2;
                    password="";
                    setLivePrice(price);
                    ivPrivateLock.setImageResource(R.mipmap.create_room_lock_off);
                    tvPrivateState.setTextColor(getColor(R.color.color_private_room_off));

                    iv_price.setImageResource(R.mipmap.create_room_money_on);
                    tv_price.setTextColor(getColor(R.color.main_color));

                }

            }
        });
        liveMoneyDialog.show(getSupportFragmentManager(), "LiveMoneyDialogFragment");

    }

    //设置密码直播
    private void setPrivateLive() {
        // On confirm the dialog is closed, the password is stored and the room becomes type 1. The
        // price icon is turned off, but livePrice keeps its text until uploadData forces it to 0.
        livePasswordDialog = new LivePasswordDialogFragment(this, false, false, new LivePasswordDialogFragment.SetLivePasswordCallback() {
            @Override
            public void setPassword(String password) {
                livePasswordDialog.dismiss();
                setLivePassword(password);

                room_type=1;
                ivPrivateLock.setImageResource(R.mipmap.create_room_lock_on);
                tvPrivateState.setTextColor(getColor(R.color.main_color));

                iv_price.setImageResource(R.mipmap.create_room_money_off);
                tv_price.setTextColor(getColor(R.color.color_private_room_off));

            }

            @Override
            public void onCancel() {
            }
        });
        livePasswordDialog.show(getSupportFragmentManager(), "LivePasswordDialogFragment");
    }

    /**
     * Menu order fixes the index: picking "视频直播" stores 0 and "PPT直播" stores 1 in selectLiveType.
     */
    private void  doSelectType(){
        final List<BottomMenuModel> items = new ArrayList<BottomMenuModel>();
        items.add(new BottomMenuModel("视频直播", getResources().getColor(R.color.color_333333)));
        items.add(new BottomMenuModel("PPT直播", getResources().getColor(R.color.color_333333)));
        UiHelper.showBottomColorMenuListDialog(CuckooLivePushSettingActivity.this, items, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                tvLiveType.setText(items.get(which).getName());
                selectLiveType = which;
            }
        }).build().show();
    }


    public String getLivePassword() {
        return password;
    }

    /**
     * Also used when a password room is turned off, to clear the password.
     */
    public void setLivePassword(String password) {
        this.password = password;
    }

    public String getLivePrice() {
        return livePrice;
    }

    /**
     * Called from the price dialog callback with the price text it returns.
     */
    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }


    //购物车数量
    private void requestGetCartNum(){
        CuckooApiUtils.getLiveCartGoodsList(1, lid,  new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String json = resultUtils.getResult(response.body());
                if (json != null) {
                    LiveGoodListBean bean = LiveGoodListBean.objectFromData(json);
                    goodNum = bean.getTotal() ;
                    if (goodNum>0){
                        tvCartNum.setVisibility(View.VISIBLE);
                        tvCartNum.setText(String.valueOf(goodNum));
                        imCart.setImageResource(R.mipmap.create_room_cart_selected);
                        tvCart.setTextColor(getColor(R.color.color_FF9B00));
                    }else{
                        tvCartNum.setVisibility(View.GONE);
                        imCart.setImageResource(R.mipmap.create_room_cart);
                        tvCart.setTextColor(getColor(R.color.white));
                    }
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(LiveCartChangeEvent mEntity) {

    }


}
