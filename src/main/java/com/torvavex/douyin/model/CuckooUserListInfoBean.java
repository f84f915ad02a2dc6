package com.torvavex.douyin.model;

/**
 * A viewer in a live room.
 */
public class CuckooUserListInfoBean {
    private String uid;
    private String nickname;
    private String headpic;
    private String level_img;
    private String level_name;
    private int is_admin;
    private int is_bidden;
    private int banned_type;
    private int is_lianmai;
    private int is_attention;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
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

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_bidden() {
        return is_bidden;
    }

    public void setIs_bidden(int is_bidden) {
        this.is_bidden = is_bidden;
    }

    public int getBanned_type() {
        return banned_type;
    }

    public void setBanned_type(int banned_type) {
        this.banned_type = banned_type;
    }

    public int getIs_lianmai() {
        return is_lianmai;
    }

    public void setIs_lianmai(int is_lianmai) {
        this.is_lianmai = is_lianmai;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }
}
