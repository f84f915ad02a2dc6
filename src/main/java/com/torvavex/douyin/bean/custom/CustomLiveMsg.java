package com.torvavex.douyin.bean.custom;

import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * The live room's plain message: chat text, notice, barrage, and the room events (enter, leave,
 * admin, banned, kicked, closed). Events carry their figures in info.
 */
public class CustomLiveMsg implements ICustomMsg {
    private int type = TYPE_TEXT;
    private String text;
    private String msg;
    private String desc;
    private String show_num;
    private UserInfoBean sender = ICustomMsg.currentSender();
    private InfoModel info = new InfoModel();

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    @Override
    public UserInfoBean getSender() {
        return sender;
    }

    public void setSender(UserInfoBean sender) {
        this.sender = sender;
    }

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    /**
     * uid is the user an event is about; has_admin is "1" for an admin.
     */
    public static class InfoModel {
        private String uid;
        private String has_admin;
        private int is_guard;
        private String car_svga;
        private String total_num;
        private String show_num;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHas_admin() {
            return has_admin;
        }

        public void setHas_admin(String has_admin) {
            this.has_admin = has_admin;
        }

        public int getIs_guard() {
            return is_guard;
        }

        public void setIs_guard(int is_guard) {
            this.is_guard = is_guard;
        }

        public String getCar_svga() {
            return car_svga;
        }

        public void setCar_svga(String car_svga) {
            this.car_svga = car_svga;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getShow_num() {
            return show_num;
        }

        public void setShow_num(String show_num) {
            this.show_num = show_num;
        }
    }
}
