package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The VIP page: price, the user's VIP state, banner and the VIP rules.
 */
public class VipMainBean {
    private String vip_money;
    private String is_vip;
    private long vip_time;
    private List<SlideshowBean> slideshow;
    private List<VipRulesBean> vip_rules;

    public static VipMainBean objectFromData(String str) {
        return new Gson().fromJson(str, VipMainBean.class);
    }

    public String getVip_money() {
        return vip_money;
    }

    public void setVip_money(String vip_money) {
        this.vip_money = vip_money;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public long getVip_time() {
        return vip_time;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public List<SlideshowBean> getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(List<SlideshowBean> slideshow) {
        this.slideshow = slideshow;
    }

    public List<VipRulesBean> getVip_rules() {
        return vip_rules;
    }

    public void setVip_rules(List<VipRulesBean> vip_rules) {
        this.vip_rules = vip_rules;
    }

    public static class SlideshowBean {
        private String plug_ad_pic;
        private String plug_ad_url;

        public String getPlug_ad_pic() {
            return plug_ad_pic;
        }

        public void setPlug_ad_pic(String plug_ad_pic) {
            this.plug_ad_pic = plug_ad_pic;
        }

        public String getPlug_ad_url() {
            return plug_ad_url;
        }

        public void setPlug_ad_url(String plug_ad_url) {
            this.plug_ad_url = plug_ad_url;
        }
    }

    public static class VipRulesBean {
        private String vip_icon;
        private String vip_name;
        private String vip_center;

        public String getVip_icon() {
            return vip_icon;
        }

        public void setVip_icon(String vip_icon) {
            this.vip_icon = vip_icon;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public String getVip_center() {
            return vip_center;
        }

        public void setVip_center(String vip_center) {
            this.vip_center = vip_center;
        }
    }
}
