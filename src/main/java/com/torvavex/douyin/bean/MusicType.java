package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The music types, parsed from the whole response.
 */
public class MusicType {
    private List<DataBean> data;

    public static MusicType objectFromData(String str) {
        return new Gson().fromJson(str, MusicType.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int mt_id;
        private String mt_title;

        public int getMt_id() {
            return mt_id;
        }

        public void setMt_id(int mt_id) {
            this.mt_id = mt_id;
        }

        public String getMt_title() {
            return mt_title;
        }

        public void setMt_title(String mt_title) {
            this.mt_title = mt_title;
        }
    }
}
