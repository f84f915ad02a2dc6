package com.torvavex.douyin.lianmai.pk.model;

/**
 * Whole answer of the PK request and accept calls; data.pk_id names the PK.
 */
public class App_request_pkActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pk_id;

        public String getPk_id() {
            return pk_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }
    }
}
