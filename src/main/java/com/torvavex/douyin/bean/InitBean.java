/*
 * Holds a set of configuration values as one mutable bean, with a static nested type for the
 * vue_url group, a static nested type for each site_images entry and an inner type for the
 * sms_color strings. saveModelInfo writes the whole bean as fastjson text under
 * SAVE_CONFIG_INFO_KEY through JsonDataManage, and getInitData reads it back with the same key and
 * the same library. objectFromData parses raw text with Gson instead and stores nothing. When
 * nothing is stored, getInitData hands back a bare new bean. Every other method is a plain getter
 * or setter that checks nothing.
 */
package com.torvavex.douyin.bean;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.dao.JsonData;
import com.torvavex.douyin.manage.JsonDataManage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain mutable bean with an implicit no-argument constructor, which both fastjson and Gson use to
 * create instances before filling fields, so the site_images initializer also runs on parsed
 * beans.
 */
public class InitBean {

    /**
     * Single storage key shared by saveModelInfo and getInitData; changing its text makes
     * getInitData miss anything saved under the old key and fall back to an empty bean.
     */
    public static final String SAVE_CONFIG_INFO_KEY = "SAVE_CONFIG_INFO_KEY";
    /**
     * Nothing below checks format, so URLs and numbers held as strings arrive exactly as the JSON
     * gave them, and a key missing from the JSON leaves its string null.
     */
    private String name;
    private String img;
    private String start_figure;
    private String start_figure_switch;
    private String vip_watch_video_number;
    private String android_url;
    private String ios_url;
    private String share_url;
    private String invite_url;
    private String invite_install_url;
    private String agreement_url;//用户协议
    private String common_problem_url;
    private String logo;
    /**
     * The three int fields stay 0 when their key is absent from parsed JSON or the bean was
     * created empty, so a stored 0 cannot be told apart from a missing value.
     */
    private int force_update;
    /**
     * An int here, while VersionBean keeps android_version as a string; the two types are separate
     * and nothing shown converts one to the other.
     */
    private int android_version;
    private int goods_info_img_num;

    /**
     * Static accessor returning the same constant as the field; it reads no instance state.
     */
    public static String getSaveConfigInfoKey() {
        return SAVE_CONFIG_INFO_KEY;
    }

    public int getGoods_info_img_num() {
        return goods_info_img_num;
    }

    public void setGoods_info_img_num(int goods_info_img_num) {
        this.goods_info_img_num = goods_info_img_num;
    }

    public String getRegistered_agreement_url() {
        return registered_agreement_url;
    }

    public void setRegistered_agreement_url(String registered_agreement_url) {
        this.registered_agreement_url = registered_agreement_url;
    }

    /**
     * Declared after its accessors; Java allows this, and matching JSON keys to fields does not
     * depend on where a field sits in the source.
     */
    private String registered_agreement_url;//注册协议
    private String live_auth_agreement_url;//主播注册协议

    public String getLive_auth_agreement_url() {
        return live_auth_agreement_url;
    }

    public void setLive_auth_agreement_url(String live_auth_agreement_url) {
        this.live_auth_agreement_url = live_auth_agreement_url;
    }

    public String getWin_virtual_coin_img() {
        return win_virtual_coin_img;
    }

    public void setWin_virtual_coin_img(String win_virtual_coin_img) {
        this.win_virtual_coin_img = win_virtual_coin_img;
    }

    public String getVirtual_coin() {
        return virtual_coin;
    }

    public void setVirtual_coin(String virtual_coin) {
        this.virtual_coin = virtual_coin;
    }

    public String getWallet_url() {
        return wallet_url;
    }

    public void setWallet_url(String wallet_url) {
        this.wallet_url = wallet_url;
    }

    private String win_virtual_coin_img;
    private String virtual_coin;
    private String wallet_url;
    private String palace_url;
    private String vip_page_invite_user_url;
    private String vip_page_look_video_url;

    public String getPlug_ad_url() {
        return plug_ad_url;
    }

    public void setPlug_ad_url(String plug_ad_url) {
        this.plug_ad_url = plug_ad_url;
    }

    private String plug_ad_url;
    private String licence_url;
    private String licence_key;

    /**
     * Returns null on a bean made by new InitBean() or parsed from JSON lacking vue_url, so
     * callers must check it before reading any VueUrlModel URL.
     */
    public VueUrlModel getVue_url() {
        return vue_url;
    }

    public void setVue_url(VueUrlModel vue_url) {
        this.vue_url = vue_url;
    }

    private VueUrlModel vue_url;
    private String video_watermark;
    /**
     * Held as an int with no range enforced, so a zero or negative price in the JSON is stored
     * unchanged.
     */
    private int barrage_price;

    public int getBarrage_price() {
        return barrage_price;
    }

    public void setBarrage_price(int barrage_price) {
        this.barrage_price = barrage_price;
    }

    public String getShops_agreement() {
        return shops_agreement;
    }

    public void setShops_agreement(String shops_agreement) {
        this.shops_agreement = shops_agreement;
    }

    /**
     * Public as well as wrapped by accessors, so code can assign it directly and skip
     * setShops_agreement; both routes change the same field.
     */
    public String shops_agreement;

    public String getLicence_key() {
        return licence_key;
    }

    public void setLicence_key(String licence_key) {
        this.licence_key = licence_key;
    }

    public String getLicence_url() {
        return licence_url;
    }

    public void setLicence_url(String licence_url) {
        this.licence_url = licence_url;
    }

    public String getContact_us() {
        return contact_us;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    /**
     * Kept as a string, so a JSON value such as "60" stays the text 60 and any caller wanting a
     * number must parse it and handle non-numeric text.
     */
    private String max_RecordTime;
    /***壳子用户客服电話**/
    public String contact_us;
    private String live_broadcas_url; //生活号链接开通
    private String user_shopinfo_url; //商户入驻
    private String live_select_goods_url;//添加商品
    private String shop_select_goods_url;//商家添加商品
    private String live_agreement_url;//自行开播协议
    private String live_shop_url;//直播店铺的短视频和带货视频绑定的商铺地址
    private String bogokj_beauty_sdk_key;//美颜key
    private String live_notice;//是否通知
    /**
     * Both SDK strings are ordinary fields, so saveModelInfo writes them into the stored JSON text
     * together with every other value.
     */
    private String tencent_video_sdk_key;
    private String tencent_video_sdk_licence;
    private String shop_url;
    private String shop_apply_url;
    private String shop_user_order_url;
    private String shop_goods_url;
    /**
     * Initialised to an empty list so a fresh bean, such as getInitData's fallback, can be
     * iterated without a null check; setSite_images or JSON holding an explicit null can still
     * replace it with null.
     */
    private List<ImageArray> site_images = new ArrayList<>();

    public String getStart_figure_switch() {
        return start_figure_switch;
    }

    public void setStart_figure_switch(String start_figure_switch) {
        this.start_figure_switch = start_figure_switch;
    }

    /**
     * The min and max fees are independent ints; nothing keeps min at or below max, so JSON
     * {"live_fee_min":10,"live_fee_max":5} is stored as given.
     */
    private int live_fee_max;
    private int live_fee_min;

    public String getTraders_money() {
        return traders_money;
    }

    public void setTraders_money(String traders_money) {
        this.traders_money = traders_money;
    }

    /**
     * Money values are strings, so a value like "0.5" keeps its exact text and is never rounded
     * here; readers must parse it themselves.
     */
    private String traders_money;

    public String getHost_money() {
        return host_money;
    }

    public void setHost_money(String host_money) {
        this.host_money = host_money;
    }

    public String getBrokerage_money() {
        return brokerage_money;
    }

    public void setBrokerage_money(String brokerage_money) {
        this.brokerage_money = brokerage_money;
    }

    public String getPartner_money() {
        return partner_money;
    }

    public void setPartner_money(String partner_money) {
        this.partner_money = partner_money;
    }

    public String getArea_money() {
        return area_money;
    }

    public void setArea_money(String area_money) {
        this.area_money = area_money;
    }

    /**
     * Like traders_money, these four amounts are text, and an absent key leaves null rather than
     * "0".
     */
    private String host_money;
    private String brokerage_money;
    private String partner_money;
    private String area_money;

    public int getLive_fee_min() {
        return live_fee_min;
    }

    public void setLive_fee_min(int live_fee_min) {
        this.live_fee_min = live_fee_min;
    }

    public int getLive_fee_max() {
        return live_fee_max;
    }

    public void setLive_fee_max(int live_fee_max) {
        this.live_fee_max = live_fee_max;
    }

    /**
     * Static nested holder for the vue_url JSON object; being static, it can be built without an
     * enclosing InitBean. Each of its fields is public and also has a getter and setter.
     */
    public static class VueUrlModel {
        public String getRed_packet_url() {
            return red_packet_url;
        }

        public void setRed_packet_url(String red_packet_url) {
            this.red_packet_url = red_packet_url;
        }

        public String red_packet_url;

        public String getSend_red_packet_url() {
            return send_red_packet_url;
        }

        public void setSend_red_packet_url(String send_red_packet_url) {
            this.send_red_packet_url = send_red_packet_url;
        }

        public String send_red_packet_url;

        public String getGift_log_url() {
            return gift_log_url;
        }

        public void setGift_log_url(String gift_log_url) {
            this.gift_log_url = gift_log_url;
        }

        public String gift_log_url;

        public String waiting_earning_url;
        public String getShare_live_url() {
            return share_live_url;
        }

        public void setShare_live_url(String share_live_url) {
            this.share_live_url = share_live_url;
        }

        public String share_live_url;

        public String getShare_shop_url() {
            return share_shop_url;
        }

        public void setShare_shop_url(String share_shop_url) {
            this.share_shop_url = share_shop_url;
        }

        public String share_shop_url;
        public String getHost_url() {
            return host_url;
        }

        public void setHost_url(String host_url) {
            this.host_url = host_url;
        }

        public String host_url;
        /**
         * The only field here starting with a capital letter; Gson matches JSON keys to field
         * names case-sensitively, so it fills this only from a key spelled Myearnings_url.
         */
        public String Myearnings_url;

        public String getMyearnings_url() {
            return Myearnings_url;
        }

        /**
         * The parameter differs from the field only in case, so the assignment needs no this
         * qualifier.
         */
        public void setMyearnings_url(String myearnings_url) {
            Myearnings_url = myearnings_url;
        }

        public String coin_url;
        public String superior_url;
        public String recommend_url;
        public String earnings_url;


        public String getCoin_url() {
            return coin_url;
        }

        public void setCoin_url(String coin_url) {
            this.coin_url = coin_url;
        }

        public String getSuperior_url() {
            return superior_url;
        }

        public void setSuperior_url(String superior_url) {
            this.superior_url = superior_url;
        }

        public String getRecommend_url() {
            return recommend_url;
        }

        public void setRecommend_url(String recommend_url) {
            this.recommend_url = recommend_url;
        }

        public String getEarnings_url() {
            return earnings_url;
        }

        public void setEarnings_url(String earnings_url) {
            this.earnings_url = earnings_url;
        }

        public String getWaiting_earning_url() {
            return waiting_earning_url;
        }

        public void setWaiting_earning_url(String waiting_earning_url) {
            this.waiting_earning_url = waiting_earning_url;
        }

        public String getGiving_url() {
            return giving_url;
        }

        public void setGiving_url(String giving_url) {
            this.giving_url = giving_url;
        }

        public String getCustomer_url() {
            return customer_url;
        }

        public void setCustomer_url(String customer_url) {
            this.customer_url = customer_url;
        }

        public String getWithdrawal_url() {
            return withdrawal_url;
        }

        public void setWithdrawal_url(String withdrawal_url) {
            this.withdrawal_url = withdrawal_url;
        }

        public String giving_url;
        public String customer_url;
        public String withdrawal_url;

        public String getCar_url() {
            return car_url;
        }

        public void setCar_url(String car_url) {
            this.car_url = car_url;
        }

        public String car_url;

        public String getFeedback_url() {
            return feedback_url;
        }

        public void setFeedback_url(String feedback_url) {
            this.feedback_url = feedback_url;
        }

        public String feedback_url;


    }

    /**
     * Returns null unless the JSON carried a sms_color object or setSms_color was called; a fresh
     * bean has no colours.
     */
    public SmsColorModel getSms_color() {
        return sms_color;
    }

    public void setSms_color(SmsColorModel sms_color) {
        this.sms_color = sms_color;
    }

    private SmsColorModel sms_color;

    public List<ImageArray> getSite_images() {
        return site_images;
    }

    public void setSite_images(List<ImageArray> site_images) {
        this.site_images = site_images;
    }

    /**
     * Each element of the site_images JSON array becomes one of these; an empty array gives an
     * empty list, not null.
     */
    public static class ImageArray {

        private String plug_ad_pic;
        /**
         * Separate from the outer class's plug_ad_url: each image entry carries its own link, and
         * setting one never changes the other.
         */
        private String plug_ad_url;
        private String plug_ad_name;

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

        public String getPlug_ad_name() {
            return plug_ad_name;
        }

        public void setPlug_ad_name(String plug_ad_name) {
            this.plug_ad_name = plug_ad_name;
        }


    }

    /***通知颜色**/
    public class SmsColorModel {

        /**
         * SmsColorModel is an inner, non-static class, so each instance holds a reference to an
         * enclosing InitBean and plain Java code must create it as bean.new SmsColorModel().
         */
        public String getSys_color() {
            return sys_color;
        }

        public void setSys_color(String sys_color) {
            this.sys_color = sys_color;
        }

        /**
         * All five colour values are unparsed strings, kept in whatever notation the JSON used.
         */
        private String sys_color;

        public String getText_name_color() {
            return text_name_color;
        }

        public void setText_name_color(String text_name_color) {
            this.text_name_color = text_name_color;
        }

        public String getText_content_color() {
            return text_content_color;
        }

        public void setText_content_color(String text_content_color) {
            this.text_content_color = text_content_color;
        }

        public String getGift_name_color() {
            return gift_name_color;
        }

        public void setGift_name_color(String gift_name_color) {
            this.gift_name_color = gift_name_color;
        }

        public String getGift_content_color() {
            return gift_content_color;
        }

        public void setGift_content_color(String gift_content_color) {
            this.gift_content_color = gift_content_color;
        }

        private String text_name_color;
        private String text_content_color;
        private String gift_name_color;
        private String gift_content_color;
    }

    public String getMax_RecordTime() {
        return max_RecordTime;
    }

    public void setMax_RecordTime(String max_RecordTime) {
        this.max_RecordTime = max_RecordTime;
    }

    public String getLive_broadcas_url() {
        return live_broadcas_url;
    }

    public void setLive_broadcas_url(String live_broadcas_url) {
        this.live_broadcas_url = live_broadcas_url;
    }

    public String getUser_shopinfo_url() {
        return user_shopinfo_url;
    }

    public void setUser_shopinfo_url(String user_shopinfo_url) {
        this.user_shopinfo_url = user_shopinfo_url;
    }

    public String getLive_select_goods_url() {
        return live_select_goods_url;
    }

    public void setLive_select_goods_url(String live_select_goods_url) {
        this.live_select_goods_url = live_select_goods_url;
    }

    public String getLive_agreement_url() {
        return live_agreement_url;
    }

    public void setLive_agreement_url(String live_agreement_url) {
        this.live_agreement_url = live_agreement_url;
    }

    public String getLive_shop_url() {
        return live_shop_url;
    }

    public void setLive_shop_url(String live_shop_url) {
        this.live_shop_url = live_shop_url;
    }

    public String getBogokj_beauty_sdk_key() {
        return bogokj_beauty_sdk_key;
    }

    public void setBogokj_beauty_sdk_key(String bogokj_beauty_sdk_key) {
        this.bogokj_beauty_sdk_key = bogokj_beauty_sdk_key;
    }

    public String getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public String getInvite_install_url() {
        return invite_install_url;
    }

    public void setInvite_install_url(String invite_install_url) {
        this.invite_install_url = invite_install_url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTencent_video_sdk_key() {
        return tencent_video_sdk_key;
    }

    public void setTencent_video_sdk_key(String tencent_video_sdk_key) {
        this.tencent_video_sdk_key = tencent_video_sdk_key;
    }

    public String getTencent_video_sdk_licence() {
        return tencent_video_sdk_licence;
    }

    public void setTencent_video_sdk_licence(String tencent_video_sdk_licence) {
        this.tencent_video_sdk_licence = tencent_video_sdk_licence;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShop_goods_url() {
        return shop_goods_url;
    }

    public void setShop_goods_url(String shop_goods_url) {
        this.shop_goods_url = shop_goods_url;
    }

    public String getShop_user_order_url() {
        return shop_user_order_url;
    }

    public void setShop_user_order_url(String shop_user_order_url) {
        this.shop_user_order_url = shop_user_order_url;
    }

    public String getShop_apply_url() {
        return shop_apply_url;
    }

    public void setShop_apply_url(String shop_apply_url) {
        this.shop_apply_url = shop_apply_url;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getShop_select_goods_url() {
        return shop_select_goods_url;
    }

    public void setShop_select_goods_url(String shop_select_goods_url) {
        this.shop_select_goods_url = shop_select_goods_url;
    }

    /**
     * Serialises the whole bean, nested objects included, with fastjson and hands it to
     * JsonDataManage under the fixed key; fastjson reads properties through getters and public
     * fields, so a private field would drop out of the stored text if its getter were removed.
     */
    public static void saveModelInfo(InitBean model) {
        // A new JsonData wrapper is built on each call, and only its key and value are set here.
        JsonData data = new JsonData();
        data.setKey(SAVE_CONFIG_INFO_KEY);
        data.setVal(JSON.toJSONString(model));
        JsonDataManage.getInstance().saveData(data);
    }

    /**
     * Reads the stored text back with the same key and library that saveModelInfo used. Example:
     * stored text {"barrage_price":5,"logo":"a.png"} gives a bean with barrage_price 5 and logo
     * a.png, every other string null, ints 0 and an empty site_images.
     */
    public static InitBean getInitData() {
        InitBean initBean;
        JsonData data = JsonDataManage.getInstance().getData(SAVE_CONFIG_INFO_KEY);
        // When nothing is stored, a new bean is returned rather than null, so callers can call
        // getters at once but must treat null strings as unset.
        if (data != null) {
            String json = data.getVal();
            // fastjson fills the bean through setters and public fields; malformed stored text
            // makes parseObject throw, and nothing here catches it.
            initBean = JSON.parseObject(json, InitBean.class);
        } else {
            initBean = new InitBean();
        }
        return initBean;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getCommon_problem_url() {
        return common_problem_url;
    }

    public void setCommon_problem_url(String common_problem_url) {
        this.common_problem_url = common_problem_url;
    }

    public String getVip_watch_video_number() {
        return vip_watch_video_number;
    }

    public void setVip_watch_video_number(String vip_watch_video_number) {
        this.vip_watch_video_number = vip_watch_video_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStart_figure() {
        return start_figure;
    }

    public void setStart_figure(String start_figure) {
        this.start_figure = start_figure;
    }

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public int getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(int android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getIos_url() {
        return ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    /**
     * Builds a bean from raw JSON with Gson, which sets fields directly by name instead of calling
     * setters, unlike the fastjson path used for storage; the result is not saved. A null or empty
     * string makes Gson return null.
     */
    public static InitBean objectFromData(String str) {
        return new Gson().fromJson(str, InitBean.class);
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getPalace_url() {
        return palace_url;
    }

    public void setPalace_url(String palace_url) {
        this.palace_url = palace_url;
    }

    public String getVip_page_invite_user_url() {
        return vip_page_invite_user_url;
    }

    public void setVip_page_invite_user_url(String vip_page_invite_user_url) {
        this.vip_page_invite_user_url = vip_page_invite_user_url;
    }

    public String getVip_page_look_video_url() {
        return vip_page_look_video_url;
    }

    public void setVip_page_look_video_url(String vip_page_look_video_url) {
        this.vip_page_look_video_url = vip_page_look_video_url;
    }

    public String getVideo_watermark() {
        return video_watermark;
    }

    public void setVideo_watermark(String video_watermark) {
        this.video_watermark = video_watermark;
    }

    /**
     * An int like the other counters, so 0 means either an explicit 0 or a missing key.
     */
    public int getProps_time() {
        return props_time;
    }

    public void setProps_time(int props_time) {
        this.props_time = props_time;
    }

    /**
     * Declared last, after its accessors; its position has no effect on parsing.
     */
    private int props_time;
}
