package com.torvavex.douyin.bean;

/**
 * The QQ and WeChat accounts bound to the user, parsed from the whole response.
 */
public class AccountBindInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private BindNameBean qq_name;
        private BindNameBean wechat_name;

        public BindNameBean getQq_name() {
            return qq_name;
        }

        public void setQq_name(BindNameBean qq_name) {
            this.qq_name = qq_name;
        }

        public BindNameBean getWechat_name() {
            return wechat_name;
        }

        public void setWechat_name(BindNameBean wechat_name) {
            this.wechat_name = wechat_name;
        }
    }

    /**
     * One bound account; an empty name means none is bound.
     */
    public static class BindNameBean {
        private String open_id;
        private String name;

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
