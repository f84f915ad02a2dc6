package com.torvavex.douyin.bean;

/**
 * A comment on a video. state 1 means the user liked it.
 */
public class CommonBean {
    private String c_id;
    private String vuid;
    private String send_nickname;
    private String send_headpic;
    private String c_content;
    private String like_num;
    private String createtime;
    private int state;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getVuid() {
        return vuid;
    }

    public void setVuid(String vuid) {
        this.vuid = vuid;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public String getSend_headpic() {
        return send_headpic;
    }

    public void setSend_headpic(String send_headpic) {
        this.send_headpic = send_headpic;
    }

    public String getC_content() {
        return c_content;
    }

    public void setC_content(String c_content) {
        this.c_content = c_content;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
