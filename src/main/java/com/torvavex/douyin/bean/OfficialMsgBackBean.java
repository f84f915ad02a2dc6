package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The official messages.
 */
public class OfficialMsgBackBean {
    private NewsBean news;

    public static OfficialMsgBackBean objectFromData(String str) {
        return new Gson().fromJson(str, OfficialMsgBackBean.class);
    }

    public NewsBean getNews() {
        return news;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    public static class NewsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int n_id;
            private String news_title;
            private long news_time;

            public int getN_id() {
                return n_id;
            }

            public void setN_id(int n_id) {
                this.n_id = n_id;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public long getNews_time() {
                return news_time;
            }

            public void setNews_time(long news_time) {
                this.news_time = news_time;
            }
        }
    }
}
