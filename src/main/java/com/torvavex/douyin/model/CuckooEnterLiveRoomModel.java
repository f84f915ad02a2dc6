/*
 * Plain value holder for the values returned on entering a live room, with one getter and one
 * setter per field and no logic. Most counts and flags are held as strings. banned_time and
 * is_follow are ints, so they read as 0 when never set, while the string fields read as null.
 */
package com.torvavex.douyin.model;

public class CuckooEnterLiveRoomModel {
    private String total_num;
    private String fans_count;
    private String count;
    private String show_num;
    private String has_admin;
    /**
     * Kept as an int, unlike the string counts above; callers compare it numerically.
     */
    private int banned_time;
    private int is_follow;
    private String is_shop;


    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getHas_admin() {
        return has_admin;
    }

    public void setHas_admin(String has_admin) {
        this.has_admin = has_admin;
    }

    public int getBanned_time() {
        return banned_time;
    }

    public void setBanned_time(int banned_time) {
        this.banned_time = banned_time;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }




    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }


}
