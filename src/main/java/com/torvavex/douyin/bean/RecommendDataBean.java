package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The live recommend page, parsed from the whole response.
 */
public class RecommendDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<PopularAnchorBean> popular_anchor;
        private List<LiveTypeBean> live_type;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<PopularAnchorBean> getPopular_anchor() {
            return popular_anchor;
        }

        public void setPopular_anchor(List<PopularAnchorBean> popular_anchor) {
            this.popular_anchor = popular_anchor;
        }

        public List<LiveTypeBean> getLive_type() {
            return live_type;
        }

        public void setLive_type(List<LiveTypeBean> live_type) {
            this.live_type = live_type;
        }

        public static class BannerBean {
            private String plug_ad_pic;
            private String plug_ad_url;
            private String plug_ad_content;

            public String getPlug_ad_pic() {
                return plug_ad_pic;
            }

            public void setPlug_ad_pic(String plug_ad_pic) {
                this.plug_ad_pic = plug_ad_pic;
            }

            public String getPlug_ad_url() {
                return plug_ad_url;
            }

            public void setPlug_ad_url(String plug_ad_url) {
                this.plug_ad_url = plug_ad_url;
            }

            public String getPlug_ad_content() {
                return plug_ad_content;
            }

            public void setPlug_ad_content(String plug_ad_content) {
                this.plug_ad_content = plug_ad_content;
            }
        }

        public static class PopularAnchorBean {
            private int lid;
            private String nickname;
            private String headpic;

            public int getLid() {
                return lid;
            }

            public void setLid(int lid) {
                this.lid = lid;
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
        }

        public static class LiveTypeBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
