/*
 * Screen for publishing a recorded short video. It takes the video path, cover path, music id and
 * other values from intent extras. The user can edit a title with @-mentions and pick a product, a
 * category and a location, and PushVideoPresenter receives all of it on publish. On start it
 * requests permissions and starts location, loads the video categories, and refreshes the user's
 * shop flag. Selections come back through EventBus events, onActivityResult and the presenter's
 * onPushVideoCommon callback. EventBus registration happens in onStart and is removed in
 * onDestroy.
 */
package com.torvavex.douyin.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.bean.GetLiveTypeBean;
import com.torvavex.douyin.bean.SelfUserInfoBean;
import com.torvavex.douyin.bean.ShowSelectGoodBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.LiveTypeDialogFragment;
import com.torvavex.douyin.event.CuckooAttributeEvent;
import com.torvavex.douyin.event.PushVideoSelectGoodEvent;
import com.torvavex.douyin.inter.MapLocationListener;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.presenter.PushVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.SwitchButton;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushShortVideoActivity extends CuckooBaseActivity implements View.OnClickListener , PushVideoPresenter.PushVideoPresenterInterface{
    EditText mEtTitle;
    ImageView mIvVideoThumb;
    private int mVideoResolution;
    private int mVideoSource;
    SwitchButton switchButton;
    private String mVideoPath;
    private String mCoverImagePath;
    private int mVideoDuration;
    /**
     * The id of the track the recorder used ("music_id" extra); "0" when it used none.
     */
    private String musicId="0";
    /**
     * The uids of the users @-mentioned in the title, comma separated.
     */
    private String atUid = "";
    TextView mBtnPush;
    private PushVideoPresenter pushVideoPresenter;
    TextView tv_select_god;
    /**
     * Request code checked in onActivityResult when the product picker returns its result.
     */
    public static int REQUEST_SELECT_GOD = 101;
    RelativeLayout ll_btn_select_god;
    /**
     * Id of the chosen product; it stays null until one is picked and is passed to the presenter
     * as it is.
     */
    private String gid;
    private Intent intent;
    TextView locationTv;
    TextView selectTypeTv;
    /**
     * Stays 0 until a category is chosen, and is sent to the presenter as the string "0" in that
     * case.
     */
    private int live_type;
    /**
     * Stays null until initVideoTabData gets a successful response.
     */
    private List<GetLiveTypeBean.DataBean> liveTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_short_video;
    }
    /**
     * This whole set is requested together under request code 3; onRequestPermissionsResult starts
     * location when that code returns.
     */
    private final String[] LONCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The listener is attached even though the top bar is hidden just above.
        getTopBar().findViewById(R.id.all_backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Location starts from the callback only when every permission in the set is already held.
        requestLocationPermissions();
    }


    private void requestLocationPermissions() {
        PermissionUtils.checkAndRequestMorePermissions(this, LONCATION,
                3, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        //开启定位
                        CuckooApplication.getInstance().startlocation();

                    }
                });
    }
    @Override
    protected void initData() {
        // This is a separate check with request code 11: location starts directly if coarse
        // location is already granted.
        if (ContextCompat.checkSelfPermission(PushShortVideoActivity.this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PushShortVideoActivity.this,
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 11);

        }else {
            CuckooApplication.getInstance().startlocation();
        }
        pushVideoPresenter = new PushVideoPresenter(this);
        pushVideoPresenter.setPushVideoPresenterCallback(this);
        // Missing extras fall back to a type of 4, a duration of 0 and a resolution of -1.
        mVideoSource = getIntent().getIntExtra("type", 4);
        mVideoPath = getIntent().getStringExtra("path");
        mCoverImagePath = getIntent().getStringExtra("coverpath");
        mVideoDuration = getIntent().getIntExtra("duration", 0);
        mVideoResolution = getIntent().getIntExtra("resolution", -1);
        // Keeps "0" when the recorder sent no music id.
        musicId = getIntent().hasExtra("music_id") ? getIntent().getStringExtra("music_id") : musicId;
        // Turning the switch off only resets the label; its checked state is read again on
        // publish.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    initLocation();
                }else {
                    locationTv.setText("定位");
                }
            }
        });
        // decodeFile returns null for a missing or unreadable cover, which leaves the thumbnail
        // empty.
        mIvVideoThumb.setImageBitmap(BitmapFactory.decodeFile(mCoverImagePath));
        initVideoTabData();
        // The city is looked up once at start, whatever the switch state.
        initLocation();
        getUserInfo();
    }

    private void getUserInfo() {
        // Refreshes is_shop on the stored user model so the product button's check uses the
        // server's current value.
        CuckooApiUtils.gerShopUserStatus(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {

                Log.e("requestGetUserInfo",response.body());
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {

                    SelfUserInfoBean bean = JSON.parseObject(result,SelfUserInfoBean.class);

                    if (bean != null) {
                        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
                        userInfoModel.setIs_shop(bean.getIs_shop());
                        SaveData.getInstance().saveData(userInfoModel);
                    }
                }
            }
        });
    }

    private void initVideoTabData() {
        CuckooApiUtils.getVideoTypeData(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The extracted result only gates the parse; the whole response body is what is
                // mapped into GetLiveTypeBean.
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    GetLiveTypeBean getLiveTypeBean = JSON.parseObject(response.body(),GetLiveTypeBean.class);
                    liveTypes = getLiveTypeBean.getData();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts location whenever request code 3 comes back, without reading grantResults.
        if (requestCode==3){
            CuckooApplication.getInstance().startlocation();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_btn_select_location:
                initLocation();
                break;
            case R.id.ll_btn_push:
                clickPush();
                break;
            // Both entries open the same list screen, and the chosen user comes back as a
            // CuckooAttributeEvent.
            case R.id.push_video_friend_tv://关注
            case R.id.push_video_tag_tv:
                intent = new Intent(this, CuckooMyAttributeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_btn_select_god://选择商品
                // Only a user whose is_shop is exactly 1 may attach a product.
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1){
                    ToastUtil.showShortToast("还未拥有商铺");
                    return;
                }
                requestIsShowSelectGood();
                break;
            case R.id.ll_btn_select_type://选择分类
                // The position is an index into liveTypes, and it sets both the shown name and the
                // category id that is sent on publish.
                new LiveTypeDialogFragment(this, liveTypes, 1, position -> {
                    selectTypeTv.setText(liveTypes.get(position).getType_name());
                    live_type = liveTypes.get(position).getVideo_type_id();
                }).show(getSupportFragmentManager(),"LiveTypeDialogFragment");
                break;
        }
    }

    /**
     * 定位
     */
    private void initLocation() {
        CuckooApplication.getInstance().startlocation(new MapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // An empty city name shows the failure label instead of a city.
                if (TextUtils.isEmpty(aMapLocation.getCity())){
                    locationTv.setText("定位失败");
                }else {
                    locationTv.setText(aMapLocation.getCity());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CuckooAttributeEvent event) {//关注，标签列表数据回传
        FollowAndFriendsBean.DataBeanX.DataBean dataBean = event.getDataBean();
        String content = mEtTitle.getText().toString();
        StringBuilder builder=new StringBuilder(content);
        builder.append("@"+dataBean.getNickname()+" ");
        mEtTitle.setText(builder.toString());
        String uid = dataBean.getUid();
        String nickname = dataBean.getNickname();
        // The uids build up comma separated, for example "" plus 7 gives "7", then adding 9 gives
        // "7,9"; removing the @ text from the title does not remove the uid.
        atUid = TextUtils.isEmpty(atUid) ? uid : atUid + "," + uid;

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result carrying REQUEST_SELECT_GOD updates the product; any other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_GOD){//选择商品回传
                gid = data.getStringExtra("gid");
                tv_select_god.setText(getString(R.string.selected_goods)+data.getStringExtra("title"));
            }
        }
    }

    private void clickPush() {
        String title = mEtTitle.getText().toString();
        // The switch state is passed as a flag, and the category id is converted to a string.
        pushVideoPresenter.requestPushVideo(musicId,title,mVideoPath,mCoverImagePath,gid,live_type+"",switchButton.isChecked(),atUid);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the activity stops listening for events.
        pushVideoPresenter.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPushVideoCommon(int code) {
        // Code 1 means success and opens the main screen; any other code still closes this screen,
        // with no message.
        if (code == 1){
            ToastUtil.showLongToast(getString(R.string.publish_success));
            Intent intent = new Intent(this, CuckooMainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 发布的时候是否需要去选择商品.
     */
    private void requestIsShowSelectGood() {
        // The dialog is hidden in onFinish, which OkGo calls after both success and error.
        CuckooDialogHelp.showWaitTextDialog(this,"");
        CuckooApiUtils.requestIsShowSelectGood(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null){
                    ShowSelectGoodBean bean = JSON.parseObject(response.body(),ShowSelectGoodBean.class);
                    // A status of 200 opens the product list with the current gid; any other
                    // status shows the server's message.
                    if (bean.getStatus() == 200){
                        LiveCartAddGoodListActivity.start(PushShortVideoActivity.this,"",true,false,gid,1);
                    }else {
                        ToastUtil.showShortToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushVideoSelectGoodEvent(PushVideoSelectGoodEvent event){//选择商品
        // This is the event path for a product choice and updates the same fields as
        // onActivityResult.
        gid = event.getGid();
        tv_select_god.setText(getString(R.string.selected_goods)+event.getName());

    }
}
