package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The hot search words and the user's search history, parsed from the whole response.
 */
public class SearchHistoryHotBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private HotListBean hot_list;
        private List<SearchListBean> search_list;

        public HotListBean getHot_list() {
            return hot_list;
        }

        public void setHot_list(HotListBean hot_list) {
            this.hot_list = hot_list;
        }

        public List<SearchListBean> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<SearchListBean> search_list) {
            this.search_list = search_list;
        }

        /**
         * One page of hot search words.
         */
        public static class HotListBean {
            private List<SearchListBean> data;

            public List<SearchListBean> getData() {
                return data;
            }

            public void setData(List<SearchListBean> data) {
                this.data = data;
            }
        }

        public static class SearchListBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
