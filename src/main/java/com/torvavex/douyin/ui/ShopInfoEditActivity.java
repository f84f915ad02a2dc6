/*
 * Loads the seller's shop profile and shipping settings from the server, shows them for editing,
 * and sends the edited set back. initView starts two independent requests: one fetches the courier
 * list for the picker, and one fetches the shop info, which setView copies into both the views and
 * the fields that later form the update request. The pickers (city, courier, avatar) overwrite
 * those fields as the user chooses. Saving validates the form, uploads a newly picked avatar first
 * when there is one so its returned path replaces logo, and then calls sendData. The screen closes
 * only when the update reports success or when the user confirms leaving through onBackPressed.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.bean.ExpressBean;
import com.torvavex.douyin.bean.GetShopInfoBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopInfoEditActivity extends CuckooBaseActivity {

    ImageView ivTopBack;
    TextView tvTodayIncomeNum;
    TextView tvTotalIncome;
    CircleImageView imAvater;
    TextView edName;
    LinearLayout llName;
    TextView tvTra;
    LinearLayout llTra;
    TextView tvCity;
    EditText editAddress;
    TextView tvCityReturn;
    EditText editAddressReturn;

    /**
     * Ids of the shipping region as strings, set either from the server in setView or from
     * String.valueOf(bean.getId()) in selectAddress; display names are looked up from these ids,
     * not stored.
     */
    private CityPickerView mCityPickerView;
    private String selectProvince;
    private String selectCity;
    private String selectDistrict;

    /**
     * Same three ids for the return address, written only when selectAddress is called with true.
     */
    private String selectReturnProvince;
    private String selectReturnCity;
    private String selectReturnDistrict;
    /**
     * Stays null until requestType succeeds; doSelectType refuses to open the menu while it is
     * null or empty.
     */
    private List<ExpressBean.DataBean> expressData;
    /**
     * Courier names built in the same order as expressData, so a menu position indexes both
     * arrays.
     */
    private String[] typeItems;
    /**
     * Courier id sent on save; seeded from the server so saving without opening the picker keeps
     * the current courier.
     */
    private String express_id;

    private GetShopInfoBean.DataBean shopInfo;
    private String logo;// 图片
    private String shopName; // 商铺名称
    private String address; //地址 :发货地址
    private String returnAddress; //退款 地址

    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    /**
     * Null means no new avatar was picked, which makes save skip the upload and resend the
     * existing logo.
     */
    private LocalMedia avaterImgItem;

    @Override
    protected void initView() {
        // The base top bar is hidden; this layout supplies its own back button, iv_top_back.
        getTopBar().setVisibility(View.GONE);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        mCityPickerView = new CityPickerView(this);
        // The two requests run in parallel with no ordering between them; the courier name shown
        // comes from the shop info, so it does not wait for the list.
        requestType();
        requestShopInfo();
    }

    private void requestShopInfo() {
        // The wait dialog is hidden in both onSuccess and onError below; the courier request shows
        // none.
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getShopInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<GetShopInfoBean> resultUtils = new CuckooApiResultUtils<>();
                // The body is parsed into the full bean only when getResult returns non-null;
                // otherwise the form stays empty.
                if (resultUtils.getResult(response.body()) != null) {
                    GetShopInfoBean getShopInfoBean = new Gson().fromJson(response.body(), GetShopInfoBean.class);
                    GetShopInfoBean.DataBean data = getShopInfoBean.getData();
                    setView(data);
                }
                // Runs whether or not the result check passed, so the dialog never stays open
                // after a reply.
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    private void setView(GetShopInfoBean.DataBean data) {
        shopInfo = data;
        // Income arrives in hundredths: 1234 shows as "12.34"; zero or a negative value shows
        // "0.00".
        tvTodayIncomeNum.setText(shopInfo.getIncome() > 0 ? (String.format("%.2f", (double) shopInfo.getIncome() / 100)) : "0.00");
        tvTotalIncome.setText(shopInfo.getIncome_total() > 0 ? (String.format("%.2f", (double) shopInfo.getIncome_total() / 100)) : "0.00");

        UiHelper.loadImg(imAvater, shopInfo.getLogo());
        // Seeds logo so that a save without a new avatar sends the current one back unchanged.
        logo = shopInfo.getLogo();
        shopName = shopInfo.getTitle();
        edName.setText(shopInfo.getTitle());

        tvTra.setText(shopInfo.getExpress_name());
        express_id = shopInfo.getExpress_id();

        selectProvince = shopInfo.getProvince();
        selectCity = shopInfo.getCity();
        selectDistrict = shopInfo.getCounty();
        // The region label is built only when a province id exists; each part's name is looked up
        // from its own id.
        if (!TextUtils.isEmpty(selectProvince)) {
            tvCity.setText(SaveAppData.getInstance().getProvinceName(selectProvince) + " " + SaveAppData.getInstance().getCityName(selectCity) + " " + SaveAppData.getInstance().getDistrictName(selectDistrict));
        }
        // These fields are only the initial values; save rereads both address EditTexts before
        // sending.
        address = shopInfo.getAddress_info();
        editAddress.setText(shopInfo.getAddress_info());

        selectReturnProvince = shopInfo.getRefund_province();
        selectReturnCity = shopInfo.getRefund_city();
        selectReturnDistrict = shopInfo.getRefund_county();
        if (!TextUtils.isEmpty(selectReturnProvince)) {
            tvCityReturn.setText(SaveAppData.getInstance().getProvinceName(selectReturnProvince) + " " + SaveAppData.getInstance().getCityName(selectReturnCity) + " " + SaveAppData.getInstance().getDistrictName(selectReturnDistrict));
        }
        returnAddress = shopInfo.getRefund_address_info();
        editAddressReturn.setText(returnAddress);
    }

    private void requestType() {
        // No wait dialog and no error handler here: if this fails, expressData stays null and the
        // courier picker shows a toast instead.
        CuckooApiUtils.getExpressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<ExpressBean> resultUtils = new CuckooApiResultUtils<>();
                if (resultUtils.getResult(response.body()) != null) {
                    ExpressBean expressBean = new Gson().fromJson(response.body(), ExpressBean.class);
                    expressData = expressBean.getData();
                }
            }
        });
    }

    // 选择快递
    private void doSelectType() {
        // Covers both a failed or missing response (null) and an empty list from the server.
        if (expressData == null || expressData.size() == 0) {
            ToastUtil.showShortToast("未获取到快递列表数据");
            return;
        }
        List<String> stringList = new ArrayList<>();
        for (ExpressBean.DataBean item : expressData) {
            stringList.add(item.getName());
        }
        typeItems = new String[stringList.size()];
        // Fills the presized array, so typeItems[i] is the name of expressData.get(i).
        typeItems = stringList.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                tvTra.setText(typeItems[position]);
                // The same position selects both the label and the id, relying on the order built
                // above.
                express_id = expressData.get(position).getId();
            }
        }).build().show();
    }

    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择
                    selectList.clear();
                    // selectList is cleared first so a second pick replaces the first one rather
                    // than adding to it.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localMedias);
                    // Only the first picked item becomes the avatar. The preview shows its cut
                    // path, and the upload reads the cut path when one exists.
                    Glide.with(this).load(selectList.get(0).getCutPath()).into(imAvater);
                    // Removes any background drawable from the avatar view so that only the newly
                    // loaded image shows.
                    imAvater.setBackgroundResource(0);
                    avaterImgItem = selectList.get(0);
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tra:
                // The keyboard is hidden before each picker or dialog opens so it does not cover
                // the bottom sheet.
                KeyboardUtils.hideSoftInput(this);
                doSelectType();
                break;
            case R.id.im_avater:
                KeyboardUtils.hideSoftInput(this);
                doSelectImage(1, true);
                break;
            case R.id.ll_city_return:
                KeyboardUtils.hideSoftInput(this);
                // true makes the picker write the return-address ids and label; the ll_city case
                // passes false for shipping.
                selectAddress(true);
                break;
            case R.id.ll_city:
                KeyboardUtils.hideSoftInput(this);
                selectAddress(false);
                break;
            case R.id.shop_info_save_date_btn:
                // Checks run in a fixed order (shipping region, shipping detail, return region,
                // return detail, shop name) and the first failure shows a toast and stops. Only
                // the province id is checked for each region, not the city or district.
                if (TextUtils.isEmpty(selectProvince)) {
                    ToastUtil.showShortToast("请选择发货地址");
                    return;
                }
                // Rereads the text so typed edits replace the values seeded by setView.
                address = editAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请填写发货详细地址");
                    return;
                }
                if (TextUtils.isEmpty(selectReturnProvince)) {
                    ToastUtil.showShortToast("请选择退货地址");
                    return;
                }
                returnAddress = editAddressReturn.getText().toString();
                if (TextUtils.isEmpty(returnAddress)) {
                    ToastUtil.showShortToast("请填写退货详细地址");
                    return;
                }
                shopName = edName.getText().toString();
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.showShortToast("请填写店铺名称");
                    return;
                }

                // This dialog is closed by sendData's onFinish, or by uploadAuthInfo when the
                // upload returns no paths.
                CuckooDialogHelp.showWaitDialog(this);

                if (avaterImgItem != null) {
                    uploadImage();
                } else {
                    sendData();
                }
                break;
            case R.id.iv_top_back:
                onBackPressed();
                break;
        }
    }

    private void sendData() {
        // Sends every field in one request; logo is either the server's original or the path from
        // a fresh upload.
        CuckooApiUtils.updateExpressData(CuckooModelUtils.getUserInfoModel().getToken(), express_id, selectProvince, selectCity, selectDistrict, address
                , selectReturnProvince, selectReturnCity, selectReturnDistrict, returnAddress, shopName, logo, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                        boolean result = resultUtils.getSimpleCheckResult(response.body());
                        // Only a successful check closes the screen; on failure the form stays
                        // open with the user's edits intact.
                        if (result) {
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


    private void uploadImage() {
        List<File> files = new ArrayList<>();
        // The cropped file is preferred; without a cut path the original picked file is uploaded.
        files.add(new File(!TextUtils.isEmpty(avaterImgItem.getCutPath()) ? avaterImgItem.getCutPath() : avaterImgItem.getPath()));
        // Files go under the "photo/" prefix; only the success callback is handled, and it
        // continues the save chain.
        qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> pathList) {
                uploadAuthInfo(pathList);
            }
        });
    }

    private void uploadAuthInfo(List<String> pathList) {
        // An empty path list ends the save: the dialog closes, a toast shows, and nothing is sent.
        if (pathList.size() == 0) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showShortToast("上传数据错误");
            return;
        }

        // The first returned path becomes the logo that sendData submits.
        logo = pathList.get(0);
        sendData();
    }

    private void selectAddress(boolean returnAddress) {
        mCityPickerView.showCityPicker(true, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean provinceBean, CityDataBean.DataBean.CityListBean cityBean, CityDataBean.DataBean.CountyListBean countyBean) {
                StringBuilder stringBuilder = new StringBuilder();
                // Each level is checked separately; a null level leaves its previously stored id
                // unchanged while the label omits it, so the text and the ids can differ.
                if (provinceBean != null) {
                    stringBuilder.append(provinceBean.getName() + " ");
                    if (returnAddress) {
                        selectReturnProvince = String.valueOf(provinceBean.getId());
                    } else {
                        selectProvince = String.valueOf(provinceBean.getId());
                    }
                }
                if (cityBean != null) {
                    stringBuilder.append(cityBean.getName() + " ");
                    if (returnAddress) {
                        selectReturnCity = String.valueOf(cityBean.getId());
                    } else {
                        selectCity = String.valueOf(cityBean.getId());
                    }
                }
                if (countyBean != null) {
                    stringBuilder.append(countyBean.getName());
                    if (returnAddress) {
                        selectReturnDistrict = String.valueOf(countyBean.getId());
                    } else {
                        selectDistrict = String.valueOf(countyBean.getId());
                    }
                }

                // Only the label for the chosen address kind is updated.
                if (returnAddress) {
                    tvCityReturn.setText(stringBuilder.toString());
                } else {
                    tvCity.setText(stringBuilder.toString());
                }
            }
        });
    }

    /**
     * Opens this screen with no extras; everything it shows is fetched in initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShopInfoEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info_edit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onBackPressed() {
        // Leaving always asks first: the right button finishes without saving, and the left button
        // does nothing, so the screen stays.
        new ConfirmDialog(this).setContent("确定放弃保存?")
                .setContentTextBold()
                .setContentTextColor(getColor(R.color.color_333333))
                .setContentTextSizeSp(20)
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        finish();
                    }

                    @Override
                    public void onClickLeft() {
                    }
                })
                .show();
    }
}
