/*
 * Holds one feed entry as mutable fields with getters and setters: video, author, music, ad,
 * live-room and goods data. It travels between Android components as a Parcelable. It extends
 * BaseObservable so data-binding layouts can read the getters marked @Bindable. Only
 * setFollow_num, setComment_count and setIs_likes call notifyPropertyChanged; the other setters
 * just assign. addFollowNum and delFollowNum parse the string follow count through
 * CuckooStringUtils.toInt and store the result via setFollow_num, so the change reaches bound
 * views. writeToParcel and the Parcel constructor walk a shared fixed sequence of fields with
 * matching types.
 */
package com.torvavex.douyin.main.homePage.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvavex.douyin.utils.CuckooStringUtils;

public class Video extends BaseObservable implements Parcelable {

    /**
     * Plays the standard CREATOR role. createFromParcel delegates to the protected constructor,
     * and newArray allocates an all-null Video array of the given size.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
    /**
     * Several counts and flags are Strings (follow_num, viewed, member_count, is_live, is_goods),
     * while others are ints (comment_count, is_follow, is_likes, is_ads). Callers must convert the
     * String ones before doing arithmetic, as addFollowNum does.
     */
    private String addtime;
    private String follow_num;
    private String headpic;
    private int vid;
    private String img;
    private int is_recommend;
    private String lat;
    private String lng;
    private String music_id;
    private String music_name;
    private String music_url;
    private String nickname;
    private int share;
    private String singer;
    private String singerphoto;
    private String title;
    private int uid;
    private String video_url;
    private String viewed;
    private int comment_count;
    private int is_follow;
    private int is_likes;
    private int is_ads;
    private String ads_url;
    private int gid;
    private String attr_id;
    private String is_live;
    private String room_id;
    private String member_count;
    private String goods_icon;
    private String goods_price;
    private String sid;
    private String m_singer;
    private String is_goods;
    private String link_url;
    private GoosdBean goods;

    /**
     * lid, live_image and live_in are all Strings here. In LiveModel, live_in is an int, so values
     * copied between the two classes need a conversion.
     */
    private String lid;
    private String live_image;
    private String live_in;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLive_image() {
        return live_image;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public String getLive_in() {
        return live_in;
    }

    public void setLive_in(String live_in) {
        this.live_in = live_in;
    }

    public GoosdBean getGoods() {
        return goods;
    }

    public void setGoods(GoosdBean goods) {
        this.goods = goods;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getIs_goods() {
        return is_goods;
    }

    public void setIs_goods(String is_goods) {
        this.is_goods = is_goods;
    }

    /**
     * GoosdBean is an inner, non-static class, so every instance is bound to an enclosing Video.
     * Outside Video, it must be created as video.new GoosdBean().
     */
    public class GoosdBean{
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

    public String getM_singer() {
        return m_singer;
    }

    public void setM_singer(String m_singer) {
        this.m_singer = m_singer;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    @Bindable
    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Returns the same static CREATOR instance, which lets callers reach it through a getter.
     */
    public static Creator<Video> getCREATOR() {
        return CREATOR;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }
    @Bindable
    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    /**
     * m_singerimg is declared further down with goods_title and icon. Java allows a method to use
     * a field declared later in the class body.
     */
    public String getM_singerimg() {
        return m_singerimg;
    }

    public void setM_singerimg(String m_singerimg) {
        this.m_singerimg = m_singerimg;
    }
    @Bindable
    public int getIs_ads() {
        return is_ads;
    }

    public void setIs_ads(int is_ads) {
        this.is_ads = is_ads;
    }

    public String getAds_url() {
        return ads_url;
    }

    public void setAds_url(String ads_url) {
        this.ads_url = ads_url;
    }

    @Bindable
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    @Bindable
    public String getFollow_num() {
        return follow_num;
    }


    /**
     * Parses follow_num, adds num and stores the sum back as a decimal string, e.g. "12" with num
     * 3 gives "15". It goes through setFollow_num, which notifies observers. int addition wraps
     * past Integer.MAX_VALUE.
     */
    public void addFollowNum(int num) {
        int init = CuckooStringUtils.toInt(getFollow_num());
        setFollow_num(String.valueOf(init+num));
    }

    /**
     * Works like addFollowNum but subtracts. "15" with num 2 gives "13", and "0" with num 1 gives
     * "-1", since the result is not clamped at zero. The new value is stored through
     * setFollow_num, so observers are notified.
     */
    public void delFollowNum(int num) {
        int init = CuckooStringUtils.toInt(getFollow_num());
        setFollow_num(String.valueOf(init-num));
    }

    /**
     * The field is assigned before notifying, so a listener that calls getFollow_num inside its
     * callback already reads the new value. Reversing the two lines would hand listeners the old
     * count.
     */
    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
        notifyPropertyChanged(5);
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMusic_id() {
        return music_id;
    }

    public void setMusic_id(String music_id) {
        this.music_id = music_id;
    }

    @Bindable
    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getSingerphoto() {
        return singerphoto;
    }

    public void setSingerphoto(String singerphoto) {
        this.singerphoto = singerphoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Bindable
    public String getViewed() {
        return viewed;
    }

    public void setViewed(String viewed) {
        this.viewed = viewed;
    }

    /**
     * comment_count is an int, so callers pass the new total straight to setComment_count with no
     * parsing step.
     */
    @Bindable
    public int getComment_count() {
        return comment_count;
    }

    /**
     * Uses the same assign-then-notify order as setFollow_num, so bound comment counts refresh as
     * soon as this runs.
     */
    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
        notifyPropertyChanged(1);
    }
    @Bindable
    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
    @Bindable
    public int getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
        // The argument is a data-binding field id (BR), not the new value. setFollow_num and
        // setComment_count signal their changes the same way.
        notifyPropertyChanged(2);
    }

    private String m_singerimg;
    private String goods_title;
    private String icon;

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    @Override
    public int describeContents() {
        // Returning 0 reports that nothing in the flattened contents is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addtime);
        dest.writeString(this.follow_num);
        dest.writeString(this.headpic);
        dest.writeInt(this.vid);
        dest.writeString(this.img);
        dest.writeInt(this.is_recommend);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.music_id);
        dest.writeString(this.music_name);
        dest.writeString(this.music_url);
        dest.writeString(this.nickname);
        dest.writeInt(this.share);
        dest.writeString(this.singer);
        dest.writeString(this.singerphoto);
        dest.writeString(this.title);
        dest.writeInt(this.uid);
        dest.writeString(this.video_url);
        dest.writeString(this.viewed);
        // comment_count, is_follow and is_likes are written as ints, while is_live and is_goods
        // further down are written as Strings, matching their declared types.
        dest.writeInt(this.comment_count);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.is_likes);
        dest.writeInt(this.is_ads);
        dest.writeString(this.ads_url);
        dest.writeInt(this.gid);
        dest.writeString(this.attr_id);
        dest.writeString(this.is_live);
        dest.writeString(this.room_id);
        dest.writeString(this.member_count);
        dest.writeString(this.goods_icon);
        dest.writeString(this.goods_price);
        dest.writeString(this.sid);
        dest.writeString(this.m_singer);
        dest.writeString(this.is_goods);
        dest.writeString(this.link_url);
        // lid, live_image and live_in are the last three values written. The constructor reads
        // them last too, and moving them on one side only would break alignment.
        dest.writeString(this.lid);
        dest.writeString(this.live_image);
        dest.writeString(this.live_in);
    }

    /**
     * Leaves every field at null or 0, with no change notifications, until the setters are called.
     */
    public Video() {
    }

    /**
     * Reached through CREATOR. Each read must match the write at the same position in
     * writeToParcel, in both order and type.
     */
    protected Video(Parcel in) {
        this.addtime = in.readString();
        this.follow_num = in.readString();
        this.headpic = in.readString();
        this.vid = in.readInt();
        this.img = in.readString();
        this.is_recommend = in.readInt();
        this.lat = in.readString();
        this.lng = in.readString();
        this.music_id = in.readString();
        this.music_name = in.readString();
        this.music_url = in.readString();
        this.nickname = in.readString();
        this.share = in.readInt();
        this.singer = in.readString();
        this.singerphoto = in.readString();
        this.title = in.readString();
        this.uid = in.readInt();
        this.video_url = in.readString();
        this.viewed = in.readString();
        this.comment_count = in.readInt();
        this.is_follow = in.readInt();
        this.is_likes = in.readInt();
        this.is_ads = in.readInt();
        this.ads_url = in.readString();
        this.gid = in.readInt();
        this.attr_id = in.readString();
        this.is_live = in.readString();
        this.room_id = in.readString();
        this.member_count = in.readString();
        this.goods_icon = in.readString();
        this.goods_price = in.readString();
        this.sid = in.readString();
        this.m_singer = in.readString();
        this.is_goods = in.readString();
        this.link_url = in.readString();
        this.lid = in.readString();
        this.live_image = in.readString();
        // live_in is read as the final String, mirroring the final write. Any field added later
        // belongs after it in both methods.
        this.live_in = in.readString();
    }
}
