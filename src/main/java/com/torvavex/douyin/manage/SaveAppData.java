/*
 * Keeps one AppData snapshot in a lazily created singleton. The snapshot is stored as a fastjson
 * string under APP_SAVE_DATA through JsonDataManage, and the city data inside it is kept
 * alongside. init loads any stored snapshot at application start, saveData replaces the stored
 * record and memory together, and clearData drops both the record and the city data. The province,
 * city and district lookups search only the in-memory city data, so they return "" until init or
 * saveData has loaded it.
 */
package com.torvavex.douyin.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.dao.JsonData;

public class SaveAppData {

    public static final String APP_SAVE_DATA = "APP_SAVE_DATA";

    public static SaveAppData instance;

    public static SaveAppData getInstance() {
        if (instance == null) {
            instance = new SaveAppData();
        }
        return instance;
    }

    public AppData appData;
    public CityDataBean.DataBean cityData;

    /**
     * True only after refreshNow has run; saveData uses it to decide whether an earlier record
     * must be deleted first.
     */
    private boolean isInit = false;

    /**
     * application初始化加载一次
     */
    public static void init(CuckooApplication application) {
        LogUtils.d("登录信息初始化");
        SaveAppData.getInstance().initData(application);
    }

    /**
     * 初始化用户信息
     */
    private void initData(CuckooApplication application) {
        JsonData jsonData = JsonDataManage.getInstance().getData(APP_SAVE_DATA);
        if (jsonData != null) {
            LogUtils.d("信息不为空进行初始化状态"+jsonData.getVal());
            // The parsed snapshot goes through refreshNow, so memory and storage start out
            // matching.
            refreshNow(JSON.parseObject(jsonData.getVal(), AppData.class));
        } else {
            LogUtils.d("登录信息为空");
            isInit = false;
        }
    }

    /**
     * 立刻刷新数据数据
     */
    private void refreshNow(AppData appData) {
        this.appData = appData;
        // Requires the snapshot to carry a city bean; otherwise this dereference throws.
        this.cityData = appData.getCityDataBean().getData();
        isInit = true;
    }

    /**
     * 保存数据进行更新
     */
    public void saveData(AppData appData) {
        // The previous record is removed before the new one is written under the same key.
        if (isInit) {
            JsonDataManage.getInstance().delete(APP_SAVE_DATA);
        }
        JsonData jsonData = new JsonData();
        jsonData.setId(null);
        jsonData.setKey(APP_SAVE_DATA);
        jsonData.setVal(JSON.toJSONString(appData));
        JsonDataManage.getInstance().saveData(jsonData);
        refreshNow(appData);
    }

    /**
     * 清除信息
     */
    public void clearData() {
        // appData is left set here, but getAppData rereads storage and returns null once the
        // record is deleted.
        isInit = false;
        this.cityData = null;
        JsonDataManage.getInstance().delete(APP_SAVE_DATA);
        LogUtils.i("清除信息");
    }

    /**
     * 获取appData
     */
    public AppData getAppData() {
        JsonData jsonData = JsonDataManage.getInstance().getData(APP_SAVE_DATA);
        if (jsonData == null) {
            return null;
        }
        // Each call reparses storage and overwrites the cached appData; cityData is not refreshed
        // here.
        appData = JSON.parseObject(jsonData.getVal(), AppData.class);
        return appData;
    }

    /**
     * 获取城市信息
     */
    public CityDataBean.DataBean getCityData() {

        return cityData;
    }

    /**
     * 返回省份信息
     */
    public String getProvinceName(String id) {
        if (cityData == null) {
            return "";
        }
        // A non-numeric or null id makes parseInt throw, and the catch returns "". Example: "12"
        // returns the name of the province with id 12, and "abc" returns "".
        try {
            for (CityDataBean.DataBean.ProvinceListBean province : cityData.getProvince_list()) {
                if (Integer.parseInt(id) == province.getId()) {
                    return province.getName();
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * 返回城市信息
     */
    public String getCityName(String id) {
        if (cityData == null) {
            return "";
        }
        // Same lookup as provinces, over the city list; no match or a bad id gives "".
        try {
            for (CityDataBean.DataBean.CityListBean city : cityData.getCity_list()) {
                if (Integer.parseInt(id) == city.getId()) {
                    return city.getName();
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }


    /**
     * 返回城镇信息
     */
    public String getDistrictName(String id) {
        if (cityData == null) {
            return "";
        }
        // Same lookup over the county list, which backs district names.
        try {
            for (CityDataBean.DataBean.CountyListBean county : cityData.getCounty_list()) {
                if (Integer.parseInt(id) == county.getId()) {
                    return county.getName();
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

}
