package com.torvavex.douyin.bean;

/**
 * A piece of music to record with. mf_status 1 means collected; select and player are
 * the row state of the list, not sent by the server.
 */
public class Music {
    private int m_id;
    private String m_name;
    private String m_singer;
    private String m_singerimg;
    private String m_url;
    private String m_duration;
    private int mf_status;
    private boolean select;
    private boolean player;

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_singer() {
        return m_singer;
    }

    public void setM_singer(String m_singer) {
        this.m_singer = m_singer;
    }

    public String getM_singerimg() {
        return m_singerimg;
    }

    public void setM_singerimg(String m_singerimg) {
        this.m_singerimg = m_singerimg;
    }

    public String getM_url() {
        return m_url;
    }

    public void setM_url(String m_url) {
        this.m_url = m_url;
    }

    public String getM_duration() {
        return m_duration;
    }

    public void setM_duration(String m_duration) {
        this.m_duration = m_duration;
    }

    public int getMf_status() {
        return mf_status;
    }

    public void setMf_status(int mf_status) {
        this.mf_status = mf_status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlayer() {
        return player;
    }

    public void setPlayer(boolean player) {
        this.player = player;
    }
}
