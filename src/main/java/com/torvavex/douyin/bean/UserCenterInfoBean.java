package com.torvavex.douyin.bean;

/**
 * Another user's page as the user info request returns it.
 */
public class UserCenterInfoBean {
    private int uid;
    private String nickname;
    private String headpic;
    private String signature;
    private String birthday;
    private int sex;
    private int province;
    private int city;
    private String fans_count;
    private String follow_count;
    private String like_count;
    private String like_sum;
    private String video_sum;
    private int is_follow;
    private int is_black;
    private String lid;
    private String isPhsher;
    private String isAdmin;
    private String has_admin;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getIsPhsher() {
        return isPhsher;
    }

    public void setIsPhsher(String isPhsher) {
        this.isPhsher = isPhsher;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getHas_admin() {
        return has_admin;
    }

    public void setHas_admin(String has_admin) {
        this.has_admin = has_admin;
    }
}
