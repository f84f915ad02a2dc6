package com.torvavex.douyin.bean;

import android.text.TextUtils;
import com.torvavex.douyin.manage.SaveAppData;

import java.io.Serializable;

/**
 * A delivery address. province, city and district hold region ids as the server sends them,
 * or names when the app builds the bean itself. status 1 marks the default address.
 */
public class UserExpressAddressBean implements Serializable {
    private int sa_id;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String district;
    private String address;
    private int status;

    public int getSa_id() {
        return sa_id;
    }

    public void setSa_id(int sa_id) {
        this.sa_id = sa_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The regions by name followed by the street address.
     */
    public String getFullAddress() {
        SaveAppData appData = SaveAppData.getInstance();
        return regionName(appData.getProvinceName(province), province)
                + regionName(appData.getCityName(city), city)
                + regionName(appData.getDistrictName(district), district)
                + (address == null ? "" : address);
    }

    /**
     * The looked-up name, or the value itself when it is not a known id (a name already).
     */
    private static String regionName(String name, String value) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return value == null ? "" : value;
    }
}
