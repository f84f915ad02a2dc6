package com.torvavex.douyin.bean;

/**
 * The user's notification and privacy switches, parsed from the whole response. "0" is off.
 */
public class OptionStateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String thumbs_up;
        private String is_comment;
        private String is_follow;
        private String is_at;
        private String is_private;
        private String is_follow_live;
        private String is_follow_video;
        private String is_recom_user;
        private String is_recom_video;
        private String pirvate_user;
        private String is_recom_book;

        public String getThumbs_up() {
            return thumbs_up;
        }

        public void setThumbs_up(String thumbs_up) {
            this.thumbs_up = thumbs_up;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getIs_at() {
            return is_at;
        }

        public void setIs_at(String is_at) {
            this.is_at = is_at;
        }

        public String getIs_private() {
            return is_private;
        }

        public void setIs_private(String is_private) {
            this.is_private = is_private;
        }

        public String getIs_follow_live() {
            return is_follow_live;
        }

        public void setIs_follow_live(String is_follow_live) {
            this.is_follow_live = is_follow_live;
        }

        public String getIs_follow_video() {
            return is_follow_video;
        }

        public void setIs_follow_video(String is_follow_video) {
            this.is_follow_video = is_follow_video;
        }

        public String getIs_recom_user() {
            return is_recom_user;
        }

        public void setIs_recom_user(String is_recom_user) {
            this.is_recom_user = is_recom_user;
        }

        public String getIs_recom_video() {
            return is_recom_video;
        }

        public void setIs_recom_video(String is_recom_video) {
            this.is_recom_video = is_recom_video;
        }

        public String getPirvate_user() {
            return pirvate_user;
        }

        public void setPirvate_user(String pirvate_user) {
            this.pirvate_user = pirvate_user;
        }

        public String getIs_recom_book() {
            return is_recom_book;
        }

        public void setIs_recom_book(String is_recom_book) {
            this.is_recom_book = is_recom_book;
        }
    }
}
