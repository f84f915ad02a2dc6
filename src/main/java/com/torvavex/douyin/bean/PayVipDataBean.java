package com.torvavex.douyin.bean;

/**
 * The ways to pay for VIP.
 */
public class PayVipDataBean {
    public static class PayVipBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
