package com.torvavex.douyin.model;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * The videos made with one piece of music, parsed from the whole response.
 */
public class SameMusicVideoModel {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private int peopel;
        private String creation_img;
        private String creation_name;
        private String creation_nickname;
        private List<Video> data;

        public int getPeopel() {
            return peopel;
        }

        public void setPeopel(int peopel) {
            this.peopel = peopel;
        }

        public String getCreation_img() {
            return creation_img;
        }

        public void setCreation_img(String creation_img) {
            this.creation_img = creation_img;
        }

        public String getCreation_name() {
            return creation_name;
        }

        public void setCreation_name(String creation_name) {
            this.creation_name = creation_name;
        }

        public String getCreation_nickname() {
            return creation_nickname;
        }

        public void setCreation_nickname(String creation_nickname) {
            this.creation_nickname = creation_nickname;
        }

        public List<Video> getData() {
            return data;
        }

        public void setData(List<Video> data) {
            this.data = data;
        }
    }
}
