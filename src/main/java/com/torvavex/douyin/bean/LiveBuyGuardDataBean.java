package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The guard types an anchor can be given, with their privileges.
 */
public class LiveBuyGuardDataBean {
    private List<DataBean> data;

    public static LiveBuyGuardDataBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveBuyGuardDataBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int guard_id;
        private String guard_name;
        private int guard_coin;
        private String guard_bg;
        private List<PrivilegeBean> privilege;

        public int getGuard_id() {
            return guard_id;
        }

        public void setGuard_id(int guard_id) {
            this.guard_id = guard_id;
        }

        public String getGuard_name() {
            return guard_name;
        }

        public void setGuard_name(String guard_name) {
            this.guard_name = guard_name;
        }

        public int getGuard_coin() {
            return guard_coin;
        }

        public void setGuard_coin(int guard_coin) {
            this.guard_coin = guard_coin;
        }

        public String getGuard_bg() {
            return guard_bg;
        }

        public void setGuard_bg(String guard_bg) {
            this.guard_bg = guard_bg;
        }

        public List<PrivilegeBean> getPrivilege() {
            return privilege;
        }

        public void setPrivilege(List<PrivilegeBean> privilege) {
            this.privilege = privilege;
        }

        public static class PrivilegeBean {
            private String name;
            private String content;
            private String img;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
