package com.torvavex.douyin.manage;

import com.torvavex.douyin.bean.CityDataBean;

/**
 * The app data that SaveAppData keeps as one JSON record: the region list (provinces, cities,
 * counties).
 */
public class AppData {

    private CityDataBean cityDataBean;

    public CityDataBean getCityDataBean() {
        return cityDataBean;
    }

    public void setCityDataBean(CityDataBean cityDataBean) {
        this.cityDataBean = cityDataBean;
    }
}
