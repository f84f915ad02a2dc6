package com.torvavex.douyin.bean;

/**
 * A piece of music found by search.
 */
public class DiscoverMusicBean {
    private String m_name;
    private String m_singerimg;
    private String nickname;
    private int m_usenum;

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_singerimg() {
        return m_singerimg;
    }

    public void setM_singerimg(String m_singerimg) {
        this.m_singerimg = m_singerimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getM_usenum() {
        return m_usenum;
    }

    public void setM_usenum(int m_usenum) {
        this.m_usenum = m_usenum;
    }
}
