package com.torvavex.douyin.bean.custom;

import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * A gift sent in the live room. msg is the chat line; info describes the gift and the room's new
 * total.
 */
public class CustomLiveGiftMsg implements ICustomMsg {
    private int type = TYPE_GIFT;
    private String msg;
    private UserInfoBean sender = ICustomMsg.currentSender();
    private InfoModel info = new InfoModel();

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
     * is_animated "2" means the gif field is an SVGA animation. num is the running count shown on
     * the gift banner.
     */
    public static class InfoModel {
        private int gift_id;
        private int gift_num;
        private int num;
        private String desc;
        private String icon;
        private String gif;
        private String is_animated;
        private String anim_type;
        private String total_num;

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public String getIs_animated() {
            return is_animated;
        }

        public void setIs_animated(String is_animated) {
            this.is_animated = is_animated;
        }

        public String getAnim_type() {
            return anim_type;
        }

        public void setAnim_type(String anim_type) {
            this.anim_type = anim_type;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }
}
