package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of users: the user's fans, or the contacts who have an account. is_follow 2 or 3 means followed.
 */
public class MsgFansBackBean {
    private List<DataBean> data;

    public static MsgFansBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MsgFansBackBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * contactName is not sent by the server; the app sets it from the phone's contacts.
     */
    public static class DataBean {
        private String uid;
        private String nickname;
        private String headpic;
        private String signature;
        private String tel;
        private int is_follow;
        private String contactName;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }
    }
}
