package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The live types (id, title) or the video types (video_type_id, type_name), parsed from the
 * whole response.
 */
public class GetLiveTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private int video_type_id;
        private String type_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVideo_type_id() {
            return video_type_id;
        }

        public void setVideo_type_id(int video_type_id) {
            this.video_type_id = video_type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
