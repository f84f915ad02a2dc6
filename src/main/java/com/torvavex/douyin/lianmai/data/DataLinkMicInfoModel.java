package com.torvavex.douyin.lianmai.data;

import com.torvavex.douyin.utils.CuckooModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's link-mic line-up: the host's low-latency stream and one item per guest on the mic.
 */
public class DataLinkMicInfoModel {
    private String play_rtmp_acc;
    private List<LinkMicItemModel> list_lianmai = new ArrayList<>();

    public String getPlay_rtmp_acc() {
        return play_rtmp_acc;
    }

    public void setPlay_rtmp_acc(String play_rtmp_acc) {
        this.play_rtmp_acc = play_rtmp_acc;
    }

    public List<LinkMicItemModel> getList_lianmai() {
        return list_lianmai;
    }

    public void setList_lianmai(List<LinkMicItemModel> list_lianmai) {
        this.list_lianmai = list_lianmai;
    }

    public boolean hasLinkMicItem() {
        return getLinkMicCount() > 0;
    }

    public int getLinkMicCount() {
        return list_lianmai == null ? 0 : list_lianmai.size();
    }

    /**
     * True when the signed-in user is one of the guests.
     */
    public boolean isLocalUserLinkMic() {
        if (list_lianmai == null || CuckooModelUtils.getUserInfoModel() == null) {
            return false;
        }
        String uid = CuckooModelUtils.getUserInfoModel().getUid();
        for (LinkMicItemModel item : list_lianmai) {
            if (uid != null && uid.equals(item.getUser_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * One guest: push_rtmp2 is where the guest pushes, play_rtmp2_acc where the others watch it.
     */
    public static class LinkMicItemModel {
        private String user_id;
        private String push_rtmp2;
        private String play_rtmp2_acc;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPush_rtmp2() {
            return push_rtmp2;
        }

        public void setPush_rtmp2(String push_rtmp2) {
            this.push_rtmp2 = push_rtmp2;
        }

        public String getPlay_rtmp2_acc() {
            return play_rtmp2_acc;
        }

        public void setPlay_rtmp2_acc(String play_rtmp2_acc) {
            this.play_rtmp2_acc = play_rtmp2_acc;
        }
    }
}
