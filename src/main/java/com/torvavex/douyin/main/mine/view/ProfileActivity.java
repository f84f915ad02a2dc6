/*
 * Edits the logged-in user's profile: avatar, nickname, sex, birthday, region, school and
 * signature. initView wires each field to its picker or dialog, and initData fills the fields from
 * the stored user model. On save, clickSubmitInfo first uploads a newly chosen avatar if one was
 * picked, then requestEditInfo collects the form into a map for MinePagePresenter. The presenter
 * reports back through onSaveProfileSuccess or onSaveProfileFailed; on success the returned user
 * is stored, the chat nickname is updated and the screen closes. The selected image list and the
 * selected region ids are state shared between the pickers and the submit path.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.dialog.BirthdayDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.camera.CropCoverDrawable;
import com.torvavex.douyin.main.camera.CropHelper;
import com.torvavex.douyin.main.mine.presenter.MinePagePresenter;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooRequestGetUploadFileSign;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileActivity extends CuckooBaseActivity implements SaveProfileViewInterface, FriendshipMessageView {

    @BindView(R.id.profile_img)
    CircleImageView profileImg;


    @BindView(R.id.finish_profile)
    ImageView finishProfile;

    @BindView(R.id.save_profile)
    TextView saveProfile;

    @BindView(R.id.edit_profile_nickname)
    EditText editProfileNickName;

    @BindView(R.id.profile_sex)
    TextView profileSex;
    @BindView(R.id.profile_birthday)
    TextView profilebirthday;

    @BindView(R.id.profile_address)
    TextView profileAddress;
    @BindView(R.id.profile_school)
    EditText profileSchool;
    @BindView(R.id.profile_signature)
    EditText profileSignature;
    /**
     * Loaded in initData. Its headpic is replaced by the upload URL before submit, so
     * requestEditInfo always reads the avatar from here.
     */
    private UserInfoBean userInfoBean;
    private CropHelper helper;
    private CropCoverDrawable bg;
    private MinePagePresenter presenter;
    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    /**
     * Filled only by onActivityResult. When it is non-empty, submitting uploads its first entry as
     * the new avatar.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int selectType = PictureMimeType.ofImage();
    private int IMAGE_PICKER = 1001;
    private int REQUEST_CODE_SELECT = 1002;
    private CityPickerView cityPickerView;
    /**
     * The region ids start from the stored profile and are updated by the city picker. They are
     * sent as "province" and "city".
     */
    private String selectProvinceId;
    private String selectCityId;
    private String selectProvinceName;
    private String selectCityName;
    /**
     * Seeds BirthdayDialog with the stored birthday. The value actually submitted is read from the
     * profilebirthday text, not from this field.
     */
    private String bithdayTime;
    /**
     * Starts as the stored sex (initData) and is set by the sex dialog, as 1, 2 or 3;
     * requestEditInfo sends it.
     */
    int intSex;
    @BindView(R.id.bg)
    View tbg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();

        cityPickerView = new CityPickerView(ProfileActivity.this);

        finishProfile.setOnClickListener(view -> {
            finish();
        });

        saveProfile.setOnClickListener(view -> {
            clickSubmitInfo();
        });

        profileAddress.setOnClickListener(view -> {
            selectAddress();
        });
        profileSex.setOnClickListener(view -> {
            // The four menu entries map to indexes 0 to 3. Index 3 (cancel) falls to the default
            // case, so intSex and the label stay unchanged.
            final String[] ss = {getString(R.string.male), getString(R.string.female), "不显示", getString(R.string.btn_cancel)};
            new QMUIDialog.MenuDialogBuilder(ProfileActivity.this)
                    .addItems(ss, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {

                                case 0:
                                    // Picking the first entry stores 1, the second 2 and the third
                                    // 3, matching the codes initData maps back to labels.
                                    intSex = 1;
                                    profileSex.setText(ss[which]);
                                    break;
                                case 1:
                                    intSex = 2;
                                    profileSex.setText(ss[which]);
                                    break;

                                case 2:
                                    intSex = 3;
                                    profileSex.setText(ss[which]);
                                    break;
                                default:
                                    break;
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

        profilebirthday.setOnClickListener(view -> {
            new BirthdayDialog(this, bithdayTime).show(new BirthdayDialog.DateSelectCallBack() {
                @Override
                public void onSelect(String time) {
                    // Only the label changes here; requestEditInfo later reads the birthday back
                    // from this view.
                    profilebirthday.setText(time);
                }
            });

        });

        profileImg.setOnClickListener(view -> {
            clickSelectHead();
        });


    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        userInfoBean = CuckooModelUtils.getUserInfoModel();
        presenter = new MinePagePresenter(this);
        bithdayTime = userInfoBean.getBirthday();
        // The stored sex string is converted to an int, so a save without opening the sex dialog
        // resends the current value.
        intSex = CuckooStringUtils.toInt(userInfoBean.getSex());

        if (userInfoBean != null) {

            editProfileNickName.setText(userInfoBean.getNickname());
            profileSchool.setText(userInfoBean.getSchool());
            profileSignature.setText(userInfoBean.getSignature());
            profilebirthday.setText(userInfoBean.getBirthday());
            UiHelper.loadImg(profileImg, userInfoBean.getHeadpic());

            if ("1".equals(userInfoBean.getSex())) {
                // Sex codes "1", "2" and "3" get a label; any other value leaves the label as laid
                // out.
                profileSex.setText(CuckooStringUtils.getResString(R.string.male));
            } else if ("2".equals(userInfoBean.getSex())) {
                profileSex.setText(CuckooStringUtils.getResString(R.string.female));
            } else if ("3".equals(userInfoBean.getSex())) {
                profileSex.setText("不显示");
            }

            selectProvinceId = userInfoBean.getProvince();
            selectCityId = userInfoBean.getCity();
            // The ids are stored on the profile, and display names are looked up through
            // SaveAppData.
            selectProvinceName = SaveAppData.getInstance().getProvinceName(userInfoBean.getProvince());
            selectCityName = SaveAppData.getInstance().getCityName(userInfoBean.getCity());

            // The region text is shown only when a city name resolved; with a province alone the
            // label is left as laid out.
            if (!TextUtils.isEmpty(selectCityName)) {
                profileAddress.setText(selectProvinceName + " " + selectCityName);
            }
        }
    }

    private void clickSubmitInfo() {
        // The wait dialog is shown before either branch and is hidden only in onSaveProfileSuccess
        // or onSaveProfileFailed.
        CuckooDialogHelp.showWaitTextDialog(ProfileActivity.this, "正在提交资料...");
        if (selectList.size() == 0) {
            requestEditInfo();
        } else {
            // Only the first selected image is used; the pickers are limited to one anyway.
            LocalMedia media = selectList.get(0);
            File imgFile = new File(media.getPath());
            List<File> files = new ArrayList<File>();
            files.add(imgFile);

            qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
                @Override
                public void onUploadFileSuccess(List<String> urls) {
                    // The first returned URL becomes the avatar before the form is sent, so the
                    // edit request carries the uploaded image instead of the old one.
                    userInfoBean.setHeadpic(urls.get(0));
                    requestEditInfo();
                }

            });
        }

    }

    private void selectAddress() {

        cityPickerView.showCityPicker(false, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean provinceBean, CityDataBean.DataBean.CityListBean cityBean, CityDataBean.DataBean.CountyListBean countyBean) {
                // A null province or city leaves the previous id and name in place. The county
                // selection is ignored.
                if (provinceBean != null) {
                    selectProvinceId = String.valueOf(provinceBean.getId());
                    selectProvinceName = provinceBean.getName();
                }

                if (cityBean != null) {
                    selectCityId = String.valueOf(cityBean.getId());
                    selectCityName = cityBean.getName();
                }

                // The label is rebuilt from both names, for example "ProvinceName CityName". If
                // either was never set, its part shows as "null".
                profileAddress.setText(selectProvinceName + " " + selectCityName);
            }
        });

    }


    private void requestEditInfo() {
        HashMap<String, String> map = new HashMap<String, String>();

        String head = userInfoBean.getHeadpic();

        String nickName = editProfileNickName.getText().toString();

        String birthday = profilebirthday.getText().toString();

        String sexStr = String.valueOf(intSex);

        String school = profileSchool.getText().toString();

        String signature = profileSignature.getText().toString();


        // Every field except the signature is sent even when empty. An empty school, for example,
        // goes out as "".
        map.put("headpic", head);
        map.put("nickname", nickName);
        map.put("sex", sexStr);
        map.put("birthday", birthday);
        map.put("school", school);
        map.put("province", selectProvinceId);
        map.put("city", selectCityId);

        // The signature key is left out when the field is empty.
        if (!TextUtils.isEmpty(signature)) {
            map.put("signature", signature);
        }

        presenter.saveProfile(map);

    }

    private void clickSelectHead() {
        new MaterialDialog.Builder(ProfileActivity.this)
                .items(new String[]{getString(R.string.album), getString(R.string.take_a_picture)})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Entry 0 opens the gallery and entry 1 the camera. Both return through
                        // onActivityResult with PictureConfig.CHOOSE_REQUEST.
                        switch (which) {
                            case 0:
                                clickSelectPhoto();
                                break;
                            case 1:
                                clickCamera();
                                break;
                        }
                    }
                }).show();

    }

    /**
     * 选择照片
     */
    private void clickSelectPhoto() {
        // Picker limited to a single image of selectType, with no video preview.
        PictureSelector.create(ProfileActivity.this)
                .openGallery(selectType)
                .maxSelectNum(1).previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开照相机
     */
    private void clickCamera() {
        PictureSelector.create(ProfileActivity.this)
                .openCamera(selectType)
                .maxSelectNum(1).previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so the earlier selection and avatar preview
        // stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//图片选择
                // The new result replaces any earlier pick, so submit uploads the latest choice.
                selectList.clear();
                selectList.addAll(PictureSelector.obtainMultipleResult(data));

                // Shows the picked local file right away, before any upload happens.
                Glide.with(this).load(selectList.get(0).getPath()).into(profileImg);
            }

        }
    }

    @Override
    public void onSaveProfileSuccess(UserInfoBean userInfoBean) {
        CuckooDialogHelp.hideWaitDialog();
        // The returned profile gets the sig and token of the currently stored model before it is
        // saved, so saving it keeps those values.
        userInfoBean.setSig(CuckooModelUtils.getUserInfoModel().getSig());
        userInfoBean.setToken(CuckooModelUtils.getUserInfoModel().getToken());

        SaveData.getInstance().saveData(userInfoBean);
        ToastUtil.showLongToast(getString(R.string.edit_success));
        FriendshipManagerPresenter presenter = new FriendshipManagerPresenter((FriendshipMessageView) ProfileActivity.this);
        // The chat nickname is set from the stored model's nickname, read after saveData. Its
        // result is only logged.
        presenter.setMyNick(CuckooModelUtils.getUserInfoModel().getNickname(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("setMyNick", s + "=" + i);
            }

            @Override
            public void onSuccess() {
                Log.e("setMyNick", "success");
            }
        });
        // The activity closes without waiting for the nickname callback.
        finish();

    }

    @Override
    public void onSaveProfileFailed() {
        // Only the wait dialog is dismissed, so the form stays filled and the user can submit
        // again.
        CuckooDialogHelp.hideWaitDialog();

    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> items) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unRead) {

    }
}
