package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The music a video can be recorded with.
 */
public class MusicList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String m_name;
        private String m_singer;
        private String m_singerimg;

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
    }
}
