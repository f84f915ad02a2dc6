package com.torvavex.douyin.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * The pay types the server offers, parsed from the whole response.
 */
public class CuckooGetPayTypeList {
    private List<DataBean> data;

    public static CuckooGetPayTypeList objectFromData(String str) {
        return new Gson().fromJson(str, CuckooGetPayTypeList.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int pt_id;
        private String name;
        private String icon;

        public int getPt_id() {
            return pt_id;
        }

        public void setPt_id(int pt_id) {
            this.pt_id = pt_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
