package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The anchors that can be asked to link mic.
 */
public class LivePusherInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;
        private String room_id;
        private String nickname;
        private String headpic;
        private String is_lianmai;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getIs_lianmai() {
            return is_lianmai;
        }

        public void setIs_lianmai(String is_lianmai) {
            this.is_lianmai = is_lianmai;
        }
    }
}
