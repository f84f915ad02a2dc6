package com.torvavex.douyin.lianmai.model;

/**
 * A room's advertising image was set; info names the room and the image.
 */
public class CustomMsgLiveAdsImg extends CustomMsg {
    private InfoModel info = new InfoModel();

    public CustomMsgLiveAdsImg() {
        super(TYPE_LIVE_ADS_IMG);
    }

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    public static class InfoModel {
        private String room_id;
        private String ad_img;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getAd_img() {
            return ad_img;
        }

        public void setAd_img(String ad_img) {
            this.ad_img = ad_img;
        }
    }
}
