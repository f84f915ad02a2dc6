/*
 * Carries a live room's description and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * because a Parcel is read back by position, not by name. That order is not the order of the field
 * declarations. Adding a field means writing it and reading it at the same position in both
 * methods. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.torvavex.douyin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间信息
 */
public class CuckooRequestStartLive implements Parcelable {

    /**
     * Until set, string fields are null and int fields are 0; both round-trip through the parcel,
     * since writeString accepts null and readString returns it.
     */
    private String lid;
    private int begin_time;
    private String channelid;
    private int create_time;
    private int end_time;
    private String group_id;
    private String head_image;
    private String live_image;
    private int live_in;
    /**
     * Unlike the other time fields, this one is a string, so it is parcelled with writeString.
     */
    private String monitor_time;
    private int online_status;
    private String play_flv;
    private String play_hls;
    private String play_rtmp;
    private String push_rtmp;
    private int sex;
    private String title;
    private int live_type;
    private int user_id;
    private String nickname;
    private String member_count;
    private String is_shop;
    private int guard_count;


    /**
     * Declared apart from live_type, but the two are written and read together at the end of the
     * parcel.
     */
    private int room_type;

    public int getGuard_count() {
        return guard_count;
    }

    public void setGuard_count(int guard_count) {
        this.guard_count = guard_count;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }



    /**
     * Returns the same static CREATOR that Android looks up by field name.
     */
    public static Creator<CuckooRequestStartLive> getCREATOR() {
        return CREATOR;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Leaves every field at its default, for building an instance with the setters before it is
     * parcelled.
     */
    public CuckooRequestStartLive() {
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: the strings and ints up to user_id, then nickname, member_count, is_shop,
        // guard_count, room_type, and finally live_type. live_type is declared after title but
        // written last, and the constructor below reads it last too.
        dest.writeString(this.lid);
        dest.writeInt(this.begin_time);
        dest.writeString(this.channelid);
        dest.writeInt(this.create_time);
        dest.writeInt(this.end_time);
        dest.writeString(this.group_id);
        dest.writeString(this.head_image);
        dest.writeString(this.live_image);
        dest.writeInt(this.live_in);
        dest.writeString(this.monitor_time);
        dest.writeInt(this.online_status);
        dest.writeString(this.play_flv);
        dest.writeString(this.play_hls);
        dest.writeString(this.play_rtmp);
        dest.writeString(this.push_rtmp);
        dest.writeInt(this.sex);
        dest.writeString(this.title);
        dest.writeInt(this.user_id);
        dest.writeString(this.nickname);
        dest.writeString(this.member_count);
        dest.writeString(this.is_shop);
        dest.writeInt(this.guard_count);
        dest.writeInt(this.room_type);
        dest.writeInt(this.live_type);
    }

    /**
     * Reads mirror writeToParcel one for one. If a single step is out of order, every later value
     * is misread, for example a string slot read as an int.
     */
    protected CuckooRequestStartLive(Parcel in) {
        this.lid = in.readString();
        this.begin_time = in.readInt();
        this.channelid = in.readString();
        this.create_time = in.readInt();
        this.end_time = in.readInt();
        this.group_id = in.readString();
        this.head_image = in.readString();
        this.live_image = in.readString();
        this.live_in = in.readInt();
        this.monitor_time = in.readString();
        this.online_status = in.readInt();
        this.play_flv = in.readString();
        this.play_hls = in.readString();
        this.play_rtmp = in.readString();
        this.push_rtmp = in.readString();
        this.sex = in.readInt();
        this.title = in.readString();
        this.user_id = in.readInt();
        this.nickname = in.readString();
        this.member_count = in.readString();
        this.is_shop = in.readString();
        this.guard_count = in.readInt();
        // room_type and live_type come last, in the same order as they were written.
        this.room_type = in.readInt();
        this.live_type = in.readInt();
    }

    /**
     * Parcelable requires a public static CREATOR. createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CuckooRequestStartLive> CREATOR = new Parcelable.Creator<CuckooRequestStartLive>() {
        @Override
        public CuckooRequestStartLive createFromParcel(Parcel source) {
            return new CuckooRequestStartLive(source);
        }

        @Override
        public CuckooRequestStartLive[] newArray(int size) {
            // The returned array holds only nulls; Android fills it when unparcelling arrays of
            // this type.
            return new CuckooRequestStartLive[size];
        }
    };

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }
}
