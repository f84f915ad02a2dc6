package com.torvavex.douyin.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.manage.AppData;
import com.torvavex.douyin.manage.SaveAppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and (optionally) county picker over the city data that SaveAppData holds. Cities
 * belong to a province by province_id and counties to a city by city_id.
 */
public class CityPickerView {
    private final Context context;

    private CityDataBean.DataBean data;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;
    private List<CityDataBean.DataBean.ProvinceListBean> provinces = new ArrayList<>();
    private List<CityDataBean.DataBean.CityListBean> cities = new ArrayList<>();
    private List<CityDataBean.DataBean.CountyListBean> counties = new ArrayList<>();

    public CityPickerView(Context context) {
        this.context = context;
    }

    /**
     * Shows the picker. OK passes the selected entries; a level with no entries passes null, and
     * the county is always null when showCounty is false. Without city data SaveAppData first
     * gets it from the server (Shop/cityJson) and keeps it.
     */
    public void showCityPicker(boolean showCounty, final CityPickCallBack callBack) {
        data = SaveAppData.getInstance().getCityData();
        if (data == null) {
            requestCityData(() -> showCityPicker(showCounty, callBack));
            return;
        }
        provinces = data.getProvince_list();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = newPicker(layout);
        cityPicker = newPicker(layout);
        countyPicker = showCounty ? newPicker(layout) : null;

        String[] names = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            names[i] = provinces.get(i).getName();
        }
        setValues(provincePicker, names);
        fillCities();

        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> callBack.onSelect(
                        provinces.isEmpty() ? null : provinces.get(provincePicker.getValue()),
                        cities.isEmpty() ? null : cities.get(cityPicker.getValue()),
                        countyPicker == null || counties.isEmpty() ? null : counties.get(countyPicker.getValue())))
                .show();
    }

    /**
     * Gets the city data from the server (Shop/cityJson), keeps it in SaveAppData and then runs
     * onSaved.
     */
    public static void requestCityData(final Runnable onSaved) {
        CuckooApiUtils.requestCityData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    AppData appData = new AppData();
                    appData.setCityDataBean(JSON.parseObject(response.body(), CityDataBean.class));
                    SaveAppData.getInstance().saveData(appData);
                    onSaved.run();
                }
            }
        });
    }

    private NumberPicker newPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Lists the cities of the selected province and then their counties.
     */
    private void fillCities() {
        cities = new ArrayList<>();
        if (!provinces.isEmpty()) {
            int provinceId = provinces.get(provincePicker.getValue()).getId();
            for (CityDataBean.DataBean.CityListBean city : data.getCity_list()) {
                if (city.getProvince_id() == provinceId) {
                    cities.add(city);
                }
            }
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getName();
        }
        setValues(cityPicker, names);
        fillCounties();
    }

    private void fillCounties() {
        if (countyPicker == null) {
            return;
        }
        counties = new ArrayList<>();
        if (!cities.isEmpty()) {
            int cityId = cities.get(cityPicker.getValue()).getId();
            for (CityDataBean.DataBean.CountyListBean county : data.getCounty_list()) {
                if (county.getCity_id() == cityId) {
                    counties.add(county);
                }
            }
        }
        String[] names = new String[counties.size()];
        for (int i = 0; i < counties.size(); i++) {
            names[i] = counties.get(i).getName();
        }
        setValues(countyPicker, names);
    }

    /**
     * Replaces a picker's entries. The displayed values are cleared first, because NumberPicker
     * checks them against the current range. An empty level shows one blank entry.
     */
    private void setValues(NumberPicker picker, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        picker.setValue(0);
    }

    public interface CityPickCallBack {
        void onSelect(CityDataBean.DataBean.ProvinceListBean province,
                      CityDataBean.DataBean.CityListBean city,
                      CityDataBean.DataBean.CountyListBean county);
    }
}
