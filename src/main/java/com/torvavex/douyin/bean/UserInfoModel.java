package com.torvavex.douyin.bean;

/**
 * The user's wallet and level, as the user info request returns them.
 */
public class UserInfoModel {
    private int coin;
    private String level_img;
    private String level_name;
    private int marketing_type;
    private int video_upload_time;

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
}
