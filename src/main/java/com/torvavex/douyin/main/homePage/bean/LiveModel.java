/*
 * Holds one live-stream record as String and int fields with plain getters and setters, plus a
 * nested GoodsBean for an attached item. Instances move between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. It extends BaseObservable, but
 * none of its setters call notifyPropertyChanged.
 */
package com.torvavex.douyin.main.homePage.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class LiveModel extends BaseObservable implements Parcelable {

    /**
     * Android's Parcelable machinery looks up this public static field by the exact name CREATOR
     * when rebuilding an instance, for example from an Intent extra or a Bundle. Renaming it or
     * making it non-public breaks unparceling.
     */
    public static final Creator<LiveModel> CREATOR = new Creator<LiveModel>() {
        @Override
        public LiveModel createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which must consume the values in the
            // order writeToParcel produced them.
            return new LiveModel(in);
        }

        @Override
        public LiveModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when the platform unparcels
            // a typed LiveModel array.
            return new LiveModel[size];
        }
    };
    /**
     * Each String field starts as null and each int as 0 until it is set or read from a parcel.
     * writeString accepts null and readString gives it back as null, so unset strings survive a
     * parcel round trip.
     */
    private String lid;
    private String begin_time;
    private String channelid;
    private String create_time;
    private String end_time;
    private String group_id;
    private String head_image;
    private String live_image;
    private int live_in;
    private String monitor_time;
    private int online_status;
    private String play_flv;
    private String play_hls;
    private String play_rtmp;
    private String prop_table;
    private String push_rtmp;
    private int sex;
    private String title;
    private String user_id;
    private int vote_number;
    private String nickname;
    private String headpic;
    private int member_count;
    private int is_goods;
    private int live_times;
    private int live_fee;
    private String public_key;

    public int getLive_fee() {
        return live_fee;
    }

    public void setLive_fee(int live_fee) {
        this.live_fee = live_fee;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public int getLive_times() {
        return live_times;
    }

    public void setLive_times(int live_times) {
        this.live_times = live_times;
    }

    private GoodsBean goods;
    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getLive_image() {
        return live_image;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public int getLive_in() {
        return live_in;
    }

    public void setLive_in(int live_in) {
        this.live_in = live_in;
    }

    public String getMonitor_time() {
        return monitor_time;
    }

    public void setMonitor_time(String monitor_time) {
        this.monitor_time = monitor_time;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public String getPlay_flv() {
        return play_flv;
    }

    public void setPlay_flv(String play_flv) {
        this.play_flv = play_flv;
    }

    public String getPlay_hls() {
        return play_hls;
    }

    public void setPlay_hls(String play_hls) {
        this.play_hls = play_hls;
    }

    public String getPlay_rtmp() {
        return play_rtmp;
    }

    public void setPlay_rtmp(String play_rtmp) {
        this.play_rtmp = play_rtmp;
    }

    public String getProp_table() {
        return prop_table;
    }

    public void setProp_table(String prop_table) {
        this.prop_table = prop_table;
    }

    public String getPush_rtmp() {
        return push_rtmp;
    }

    public void setPush_rtmp(String push_rtmp) {
        this.push_rtmp = push_rtmp;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getVote_number() {
        return vote_number;
    }

    public void setVote_number(int vote_number) {
        this.vote_number = vote_number;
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

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getIs_goods() {
        return is_goods;
    }

    public void setIs_goods(int is_goods) {
        this.is_goods = is_goods;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Declared static, so a GoodsBean can be created with new LiveModel.GoodsBean() without an
     * enclosing LiveModel instance.
     */
    public static class GoodsBean {

        private String sid;
        private String title;
        private String icon;
        private int price;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lid);
        dest.writeString(this.begin_time);
        dest.writeString(this.channelid);
        dest.writeString(this.create_time);
        dest.writeString(this.end_time);
        dest.writeString(this.group_id);
        dest.writeString(this.head_image);
        dest.writeString(this.live_image);
        // live_in, online_status, sex, vote_number and the later counters are ints, so they use
        // writeInt and must be read back with readInt.
        dest.writeInt(this.live_in);
        dest.writeString(this.monitor_time);
        dest.writeInt(this.online_status);
        dest.writeString(this.play_flv);
        dest.writeString(this.play_hls);
        dest.writeString(this.play_rtmp);
        dest.writeString(this.prop_table);
        dest.writeString(this.push_rtmp);
        dest.writeInt(this.sex);
        dest.writeString(this.title);
        dest.writeString(this.user_id);
        dest.writeInt(this.vote_number);
        dest.writeString(this.nickname);
        dest.writeString(this.headpic);
        dest.writeInt(this.member_count);
        dest.writeInt(this.is_goods);
        dest.writeInt(this.live_times);
        dest.writeInt(this.live_fee);
        dest.writeString(this.public_key);
    }

    /**
     * Leaves every field at null or 0 for callers to fill through the setters.
     */
    public LiveModel() {
    }

    /**
     * Reached only through CREATOR from outside the class hierarchy. Each assignment below mirrors
     * one write in writeToParcel, position for position.
     */
    protected LiveModel(Parcel in) {
        this.lid = in.readString();
        this.begin_time = in.readString();
        this.channelid = in.readString();
        this.create_time = in.readString();
        this.end_time = in.readString();
        this.group_id = in.readString();
        this.head_image = in.readString();
        this.live_image = in.readString();
        // Reading live_in with readString instead of readInt would misalign every value that
        // follows it.
        this.live_in = in.readInt();
        this.monitor_time = in.readString();
        this.online_status = in.readInt();
        this.play_flv = in.readString();
        this.play_hls = in.readString();
        this.play_rtmp = in.readString();
        this.prop_table = in.readString();
        this.push_rtmp = in.readString();
        this.sex = in.readInt();
        this.title = in.readString();
        this.user_id = in.readString();
        this.vote_number = in.readInt();
        this.nickname = in.readString();
        this.headpic = in.readString();
        this.member_count = in.readInt();
        this.is_goods = in.readInt();
        this.live_times = in.readInt();
        this.live_fee = in.readInt();
        // public_key is the last value written, so it is the last one read. A new field stays
        // aligned only if it is appended at the end of both methods together.
        this.public_key = in.readString();
    }
}
