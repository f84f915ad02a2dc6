/*
 * Collects an identity verification request: name, ID number, WeChat id, phone, region, street
 * address and four photos. Each photo slot opens a chooser between album and camera.
 * onActivityResult previews the picked image and uploads it through qiNiuUpLoadImgUtils, and the
 * slot's key field is set only when that upload reports success. The confirm tap checks the inputs
 * in a fixed order, then requestAuth shows a wait dialog and uploadAuthInfo posts everything
 * through CuckooApiUtils.addCertification, closing the screen on a non-null result. Region ids
 * come from the CityPickerView callback in selectAddress, and CuckooAuthActivity_ViewBinding fills
 * the view fields and routes clicks here.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CuckooAuthActivity extends CuckooBaseActivity {

    ImageView iv_id_card_1;
    ImageView iv_id_card_2;
    EditText etRealname;
    EditText etCardnum;
    TextView tvConfirm;

    EditText etTel;
    EditText etWx;
    ImageView authHandIv;


    /**
     * Holds the latest picker result; it is cleared and refilled on each result, and only index 0
     * is ever read.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    /**
     * Slot that the next picker result belongs to: 1 positive, 2 obverse, 3 hand, 4 normal. It
     * stays 0 until a slot is tapped, and with 0 no branch in onActivityResult matches, so the
     * result is dropped.
     */
    private int selectWho = 0;
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    /**
     * Upload keys for each slot, null until that slot's upload succeeds; the confirm checks treat
     * null or empty as missing.
     */
    private String positiveImgItem, obverseImgItem, handImgItem,normalImgItem;
    /**
     * The list most recently sent for each slot; upload callbacks compare against it by identity,
     * so only the newest pick can set the key.
     */
    private List<File> positiveUploadList, obverseUploadList, handUploadList, normalUploadList;
    ImageView authNomalIv;
    TextView tvAddress;
    EditText etAddressDetail;
    private CityPickerView mCityPickerView;
    /**
     * Ids from the city picker, stored with String.valueOf; only selectProvince is checked before
     * submitting.
     */
    private String selectProvince;
    private String selectCity;
    private String selectDistrict;
    /**
     * Read from etAddressDetail at confirm time, then reused by uploadAuthInfo.
     */
    private String addressDetail;

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        // The base top bar is hidden; the layout's own iv_top_back view handles leaving through
        // onViewClicked.
        getTopBar().setVisibility(View.GONE);

        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();

        mCityPickerView = new CityPickerView(CuckooAuthActivity.this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_auth;
    }

    @Override
    public boolean immersive() {
        return false;
    }

    /**
     * Reached only after every confirm check passes; the wait dialog shown here is hidden by
     * uploadAuthInfo's callbacks.
     */
    private void requestAuth() {

        List<File> paths = new ArrayList<>();

        CuckooDialogHelp.showWaitTextDialog(CuckooAuthActivity.this, "正在提交资料...");

        uploadAuthInfo();


    }

    /**
     * Shared click handler for all bound views, dispatched by view id. For photo slots the chooser
     * dialog's show() returns at once, so selectWho is already set by the time a picker result
     * arrives.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_card_img_obverse_iv:
                clickSelectIdCardImg();
                selectWho = 2;
                break;
            case R.id.auth_hand_iv:
                clickSelectIdCardImg();
                selectWho = 3;
                break;
            case R.id.auth_nomal_iv:
                clickSelectIdCardImg();
                selectWho = 4;
                break;
            case R.id.auth_card_img_positive_iv:
                clickSelectIdCardImg();
                selectWho = 1;
                break;
            // Checks run in this order and stop at the first failure with a toast. An image counts
            // as present only once its upload callback has stored a key, so confirming while an
            // upload is still running reports that image as missing.
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(etRealname.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.name_can_not_empty));

                    return;
                }

                if (TextUtils.isEmpty(etCardnum.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.car_num_can_not_empty));

                    return;
                }


                if (TextUtils.isEmpty(etWx.getText().toString())) {
                    ToastUtil.showShortToast("微信号不能为空！");

                    return;
                }

                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    ToastUtil.showShortToast("手机号不能为空！");

                    return;
                }

                if (TextUtils.isEmpty(selectProvince)) {
                    ToastUtil.showShortToast("请选择地区");

                    return;
                }
                addressDetail = etAddressDetail.getText().toString();

                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtil.showShortToast("请填写详细地址");

                    return;
                }

                if (TextUtils.isEmpty(positiveImgItem)) {
                    ToastUtil.showShortToast("身份证正面不可为空");

                    return;
                }


                if (TextUtils.isEmpty(obverseImgItem)) {
                    ToastUtil.showShortToast("身份证背面不可为空");

                    return;
                }


                if (TextUtils.isEmpty(handImgItem)) {
                    ToastUtil.showShortToast("手持身份证照片不可为空");

                    return;
                }
                if (TextUtils.isEmpty(normalImgItem)) {
                    ToastUtil.showShortToast("生活照不可为空");

                    return;
                }

                requestAuth();
                break;
            case R.id.tv_address:
                selectAddress();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_aggreement:
                // Opens the agreement page with the URL held in the application's init data.
                CuckooWebViewActivity.openH5Activity(CuckooAuthActivity.this, true, "主播协议", CuckooApplication.getInitBean().getLive_auth_agreement_url());
                break;
        }
    }

    /**
     * Sends the token, card number, name, four image keys, phone, WeChat id, the three region ids
     * and the detail address in that order.
     */
    private void uploadAuthInfo() {
        CuckooApiUtils.addCertification(CuckooModelUtils.getUserInfoModel().getToken(), etCardnum.getText().toString(),
                etRealname.getText().toString(), positiveImgItem, obverseImgItem, handImgItem,normalImgItem,
                etTel.getText().toString(), etWx.getText().toString(), selectProvince, selectCity, selectDistrict,
                addressDetail, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result from CuckooApiResultUtils keeps the user on this screen, so the
                // same inputs can be submitted again.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());

                CuckooDialogHelp.hideWaitDialog();
                if (result != null) {
                    finish();

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * Position 0 is the album item and 1 the camera item. Both open a one-image picker whose
     * result returns through onActivityResult with CHOOSE_REQUEST.
     */
    private void clickSelectIdCardImg() {
        new MaterialDialog.Builder(CuckooAuthActivity.this)
                .items(getString(R.string.album), getString(R.string.take_a_picture))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                clickSelectPhoto();
                                break;

                            case 1:
                                clickCamera();
                                break;
                        }
                    }
                })
                .show();
    }

    private void clickSelectPhoto() {
        PictureSelector.create(CuckooAuthActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void clickCamera() {
        PictureSelector.create(CuckooAuthActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .previewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Only RESULT_OK with CHOOSE_REQUEST is handled; a cancelled pick leaves the slot's earlier
     * preview and key as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList.clear();
                    // Both pickers are limited to one image, so index 0 below is that image.
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));

                    if (selectWho == 1) {
                        Glide.with(CuckooAuthActivity.this).load(selectList.get(0).getPath()).into(iv_id_card_1);
                        // Clearing the background removes the placeholder behind the picked image.
                        iv_id_card_1.setBackgroundResource(0);

                        // Example: pick image A for this slot, then image B before A's upload
                        // returns. positiveUploadList now points at B's list, so A's late callback
                        // fails the identity check and only B's key is stored.
                        final List<File> toUploadList = new ArrayList<File>();
                        toUploadList.add(new File(selectList.get(0).getPath()));
                        positiveUploadList = toUploadList;
                        qiNiuUpLoadImgUtils.uploadFile("photo/", toUploadList, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
                            @Override
                            public void onUploadFileSuccess(List<String> keyList) {
                                if (toUploadList == positiveUploadList) {
                                    positiveImgItem = keyList.get(0);
                                }

                            }
                        });
                    } else if (selectWho == 2) {
                        Glide.with(CuckooAuthActivity.this).load(selectList.get(0).getPath()).into(iv_id_card_2);
                        iv_id_card_2.setBackgroundResource(0);


                        final List<File> toUploadList = new ArrayList<File>();
                        toUploadList.add(new File(selectList.get(0).getPath()));
                        obverseUploadList = toUploadList;
                        qiNiuUpLoadImgUtils.uploadFile("photo/", toUploadList, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
                            @Override
                            public void onUploadFileSuccess(List<String> keyList) {
                                if (toUploadList == obverseUploadList) {
                                    obverseImgItem = keyList.get(0);
                                }

                            }
                        });
                    } else if (selectWho == 3) {
                        Glide.with(CuckooAuthActivity.this).load(selectList.get(0).getPath()).into(authHandIv);
                        authHandIv.setBackgroundResource(0);


                        final List<File> toUploadList = new ArrayList<File>();
                        toUploadList.add(new File(selectList.get(0).getPath()));
                        handUploadList = toUploadList;
                        qiNiuUpLoadImgUtils.uploadFile("photo/", toUploadList, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
                            @Override
                            public void onUploadFileSuccess(List<String> keyList) {
                                if (toUploadList == handUploadList) {
                                    handImgItem = keyList.get(0);
                                }

                            }
                        });
                    } else if (selectWho == 4) {
                        Glide.with(CuckooAuthActivity.this).load(selectList.get(0).getPath()).into(authNomalIv);
                        authNomalIv.setBackgroundResource(0);


                        final List<File> toUploadList = new ArrayList<File>();
                        toUploadList.add(new File(selectList.get(0).getPath()));
                        normalUploadList = toUploadList;
                        qiNiuUpLoadImgUtils.uploadFile("photo/", toUploadList, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
                            @Override
                            public void onUploadFileSuccess(List<String> keyList) {
                                if (toUploadList == normalUploadList) {
                                    normalImgItem = keyList.get(0);
                                }

                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * The callback builds a label such as "province-city-county" and stores each level's id.
     */
    private void selectAddress() {
        mCityPickerView.showCityPicker(true, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean province, CityDataBean.DataBean.CityListBean city, CityDataBean.DataBean.CountyListBean county) {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // Each non-null level appends its name and overwrites its id; a null level adds
                // nothing to the label and leaves that level's previous id in place.
                if (province != null) {
                    sb.append(province.getName() + "-");
                    selectProvince = String.valueOf(province.getId());
                }
                if (city != null) {
                    sb.append(city.getName() + "-");
                    selectCity = String.valueOf(city.getId());
                }
                if (county != null) {
                    sb.append(county.getName());
                    selectDistrict = String.valueOf(county.getId());
                }
                tvAddress.setText(sb.toString());


            }
        });
    }
}
