// Part of the server stand-in: one account. Field names are the JSON keys of the app's user beans
// (UserInfoBean, UserInfoModel); the password is never sent.
package server;

public class User {
    public String uid;
    public String token;
    public String tel;
    public transient String password;
    public String nickname;
    public String headpic = "";
    public int sex;
    public String birthday = "";
    public String signature = "";
    public String province = "";
    public String city = "";
    public String school = "";
    public int coin;
    public String level_name = "1";
    public String level_img = "";
    public int is_shop;
    public int marketing_type;
    public String invite_code;
    public int follow_count;
    public int fans_count;
    public int like_count;
    public int video_sum;
    public int like_sum;
    public String sig = "";
    /** "1" usable, "2" disabled. */
    public String open = "1";
    public long vip_time;
    public int invitation1;
    public String isregister = "0";
    public int video_upload_time;
    public int is_guard;
    /** Income, bound account, pay password, certification and records (not sent). */
    public transient Wallet wallet = new Wallet();
}
