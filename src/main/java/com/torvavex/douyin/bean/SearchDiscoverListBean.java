package com.torvavex.douyin.bean;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * The hot music and topics of the discover page.
 */
public class SearchDiscoverListBean {
    /**
     * is_music 1 is a piece of music, otherwise a topic.
     */
    public static class ListsBean {
        private int is_music;
        private String title;
        private int count;
        private List<Video> videolist;

        public int getIs_music() {
            return is_music;
        }

        public void setIs_music(int is_music) {
            this.is_music = is_music;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Video> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<Video> videolist) {
            this.videolist = videolist;
        }
    }
}
