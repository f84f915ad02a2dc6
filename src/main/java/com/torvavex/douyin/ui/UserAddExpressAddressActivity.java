/*
 * Creates or edits a user's delivery address. start passes an existing address as the "express"
 * extra. Without one, the screen is in new mode with the delete row hidden. With one, the form,
 * the region ids and the default switch are filled in, and region names are looked up from the ids
 * through SaveAppData. The city picker sets province, city and district ids and names. Save checks
 * the form, then adds or edits the address on the server and closes on success. Adding also posts
 * a SelectAddressEvent. The delete row asks for confirmation before removing the address.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.bean.UserExpressAddressBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.event.SelectAddressEvent;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.CityPickerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class UserAddExpressAddressActivity extends CuckooBaseActivity {


    TextView topBarTitleTv;
    EditText editName;
    EditText editTel;
    TextView tvCity;
    EditText editAddress;
    Switch aSwitch;
    RelativeLayout rl_delete;

    /**
     * Created in initView and reused for every region pick.
     */
    private CityPickerView mCityPickerView;
    /**
     * Region ids are what the add and edit requests send; the matching names are used only for the
     * label and for the event posted after an add.
     */
    private String selectProvinceId;
    private String selectCityId;
    private String selectDistrictId;
    private String selectProvinceName;
    private String selectCityName;
    private String selectDistrictName;


    /**
     * Sent to the server as 1 when the switch is on and 0 when it is off; a new address starts at
     * 0.
     */
    private int status;
    /**
     * Null for a new address; when editing, it supplies the sa_id for the edit and delete
     * requests.
     */
    private UserExpressAddressBean addressBean;
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_add_express_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // Null when start was given a null bean, which selects new-address mode.
        addressBean = (UserExpressAddressBean) getIntent().getSerializableExtra("express");
        mCityPickerView = new CityPickerView(this);
        if (addressBean == null) {
            topBarTitleTv.setText("新建地址");
            rl_delete.setVisibility(View.GONE);
        } else {
            topBarTitleTv.setText("编辑收货地址");
            rl_delete.setVisibility(View.VISIBLE);
            isEdit = true;
            editAddress.setText(addressBean.getAddress());
            editName.setText(addressBean.getName());
            editTel.setText(addressBean.getTel());
            // Ids are kept as stored on the address, and names are looked up from them so the
            // label can be rebuilt without the picker.
            selectProvinceId = addressBean.getProvince();
            selectCityId = addressBean.getCity();
            selectDistrictId = addressBean.getDistrict();
            selectProvinceName = SaveAppData.getInstance().getProvinceName(addressBean.getProvince());
            selectCityName = SaveAppData.getInstance().getCityName(addressBean.getCity());
            selectDistrictName = SaveAppData.getInstance().getDistrictName(addressBean.getDistrict());
            tvCity.setText(selectProvinceName + " " + selectCityName + " " + selectDistrictName);
            // status is copied directly because setCheckState runs before the change listener is
            // attached below, so setting the initial state does not reach the listener.
            status = addressBean.getStatus();
            setCheckState(aSwitch, addressBean.getStatus());
        }
        // From here on, every toggle rewrites status, so the value saved is the switch's latest
        // state.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = 1;

                } else {
                    status = 0;
                }
            }
        });
    }

    public static void start(Context context, UserExpressAddressBean bean) {
        Intent intent = new Intent(context, UserAddExpressAddressActivity.class);
        intent.putExtra("express",bean);
        context.startActivity(intent);
    }


    /**
     * Any non-zero status shows the switch as on.
     */
    private void setCheckState(Switch aSwitch, int status) {
        if (status == 0) {
            aSwitch.setChecked(false);
        } else {
            aSwitch.setChecked(true);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_iv:
                this.finish();
                break;
            case R.id.ll_city:
                KeyboardUtils.hideSoftInput(this);
                selectAddress();
                break;
            case R.id.tv_save:
                KeyboardUtils.hideSoftInput(this);
                // isEdit is set only when an address came in, so editing always has addressBean
                // available.
                if (isEdit) {
                    doEditAddress();
                } else {
                    doAddAddress();
                }
                break;
            // The delete row is visible only in edit mode, so addressBean is non-null when this
            // runs.
            case R.id.rl_delete:
                KeyboardUtils.hideSoftInput(this);
                new ConfirmDialog(this).setContent("确定要删除该地址？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // Deletes using the stored sa_id and the address's original status, not
                        // the switch's current state, and closes only when the server accepts. The
                        // left button just closes the dialog.
                        CuckooApiUtils.deleteAddress(addressBean.getSa_id(), addressBean.getStatus(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                                    finish();
                                }
                            }
                        });
                    }
                }).show();
                break;
        }
    }


    private void doAddAddress() {
        if (!checkAddress()) {
            return;
        }
        // Sends the region ids, not their names, along with the current switch status.
        CuckooApiUtils.addressAddNew(CuckooModelUtils.getUserInfoModel().getToken(),
                editName.getText().toString(), editTel.getText().toString(), selectProvinceId,
                selectCityId, selectDistrictId, editAddress.getText().toString(), status,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                            // The posted event carries region names, not the ids sent to the
                            // server, and the sa_id the server gave the address.
                            UserExpressAddressBean express = new UserExpressAddressBean();
                            // The result part of the body is parsed as a JSON object, and its
                            // "sa_id" field becomes the new address's id.
                            express.setSa_id(JSON.parseObject(new CuckooApiResultUtils<String>().getResult(response.body())).getIntValue("sa_id"));
                            express.setName(editName.getText().toString());
                            express.setTel(editTel.getText().toString());
                            express.setProvince(selectProvinceName);
                            express.setCity(selectCityName);
                            express.setDistrict(selectDistrictName);
                            express.setAddress(editAddress.getText().toString());
                            SelectAddressEvent event = new SelectAddressEvent();
                            event.setExpressAddressBean(express);
                            EventBus.getDefault().post(event);
                            finish();
                        }
                    }
                });
    }

    private void doEditAddress() {
        if (!checkAddress()) {
            return;
        }
        // Uses the sa_id of the address being edited. Unlike an add, a successful edit closes the
        // screen without posting an event.
        CuckooApiUtils.addressEdit(CuckooModelUtils.getUserInfoModel().getToken(), addressBean.getSa_id(),
                editName.getText().toString(), editTel.getText().toString(), selectProvinceId,
                selectCityId, selectDistrictId, editAddress.getText().toString(), status,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Fields are checked in the order address, phone, name, region, and only the first empty one
     * is reported. Only the province id is required, so city and district may still be null when
     * it passes.
     */
    private boolean checkAddress() {
        if (TextUtils.isEmpty(editAddress.getText().toString())) {
            ToastUtil.showShortToast("请填写详细地址");
            return false;
        }
        if (TextUtils.isEmpty(editTel.getText().toString())) {
            ToastUtil.showShortToast("请填写电话");
            return false;
        }
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.showShortToast("请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(selectProvinceId)) {
            ToastUtil.showShortToast("请选择所在地");
            return false;
        }
        return true;
    }


    private void selectAddress() {
        mCityPickerView.showCityPicker(true,
                new CityPickerView.CityPickCallBack() {
                    @Override
                    public void onSelect(CityDataBean.DataBean.ProvinceListBean selectProvince,
                                         CityDataBean.DataBean.CityListBean selectCity, CityDataBean.DataBean.CountyListBean selectCounty) {
                        // The picker may pass null for any level. A picked province clears the
                        // city and district from an earlier pick, and the label shows only the
                        // non-null levels. For example, a province-only pick shows "name " with
                        // no city or district selected.
                        StringBuilder sb = new StringBuilder();
                        sb.append("");
                        if (selectProvince != null) {
                            sb.append(selectProvince.getName() + " ");
                            // Picker ids are stored as strings, the same form as the ids loaded
                            // from an existing address.
                            selectProvinceId = String.valueOf(selectProvince.getId());
                            selectProvinceName = selectProvince.getName();
                            selectCityId = null;
                            selectCityName = null;
                            selectDistrictId = null;
                            selectDistrictName = null;
                        }
                        if (selectCity != null) {
                            sb.append(selectCity.getName() + " ");
                            selectCityId = String.valueOf(selectCity.getId());
                            selectCityName = selectCity.getName();
                        }
                        if (selectCounty != null) {
                            sb.append(selectCounty.getName());
                            selectDistrictId = String.valueOf(selectCounty.getId());
                            selectDistrictName = selectCounty.getName();
                        }
                        // The label replaces any text that was set from an existing address in
                        // initView.
                        tvCity.setText(sb.toString());
                    }
                });
    }


}
