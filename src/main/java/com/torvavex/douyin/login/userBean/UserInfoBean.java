package com.torvavex.douyin.login.userBean;

/**
 * The logged-in user as login returns it and SaveData keeps it, and the sender of a live
 * room message. status and msg carry the answer of requests that return the user directly.
 */
public class UserInfoBean {
    private String uid;
    private String token;
    private String sig;
    private String nickname;
    private String headpic;
    private String signature;
    private String sex;
    private String birthday;
    private String province;
    private String city;
    private String school;
    private String tel;
    private String invite_code;
    private int invitation1;
    private String isregister;
    private String open;
    private long vip_time;
    private int coin;
    private String level_img;
    private String level_name;
    private int is_shop;
    private int marketing_type;
    private int video_upload_time;
    private int is_guard;
    private String is_admin;
    private String fans_count;
    private String follow_count;
    private String like_count;
    private String like_sum;
    private String video_sum;
    private String status;
    private String msg;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getInvitation1() {
        return invitation1;
    }

    public void setInvitation1(int invitation1) {
        this.invitation1 = invitation1;
    }

    public String getIsregister() {
        return isregister;
    }

    public void setIsregister(String isregister) {
        this.isregister = isregister;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public long getVip_time() {
        return vip_time;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public int getMarketing_type() {
        return marketing_type;
    }

    public void setMarketing_type(int marketing_type) {
        this.marketing_type = marketing_type;
    }

    public int getVideo_upload_time() {
        return video_upload_time;
    }

    public void setVideo_upload_time(int video_upload_time) {
        this.video_upload_time = video_upload_time;
    }

    public int getIs_guard() {
        return is_guard;
    }

    public void setIs_guard(int is_guard) {
        this.is_guard = is_guard;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getLike_sum() {
        return like_sum;
    }

    public void setLike_sum(String like_sum) {
        this.like_sum = like_sum;
    }

    public String getVideo_sum() {
        return video_sum;
    }

    public void setVideo_sum(String video_sum) {
        this.video_sum = video_sum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The user's number as the profile shows it.
     */
    public String getFormatId() {
        return "ID:" + uid;
    }
}
