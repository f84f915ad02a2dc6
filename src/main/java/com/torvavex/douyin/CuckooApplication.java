package com.torvavex.douyin;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.inter.MapLocationListener;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.manage.JsonDataManage;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;

import java.util.List;

/**
 * The application: holds the app-wide state that the screens share (the init config, the video
 * list handed to the player, the user whose page is opened, the last location) and loads the
 * stored app data at start.
 */
public class CuckooApplication extends Application {

    private static CuckooApplication instance;

    private static InitBean initBean;
    private static List<Video> likevideo;
    private static String touserid;
    /**
     * Set by VideoListActivity when it opens.
     */
    public static boolean isFirstVideo;

    /**
     * True when the app started with a stored session, so the main screen logs in to IM again.
     */
    private boolean isLogin;

    /**
     * Last location, empty until a fix arrives.
     */
    public String lng = "";
    public String lat = "";
    private String province = "";
    private String city = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JsonDataManage.init(this);
        SaveData.init(this);
        SaveAppData.init(this);
        isLogin = CuckooModelUtils.isLogin();
    }

    public static CuckooApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context context() {
        return instance;
    }

    public static InitBean getInitBean() {
        return initBean;
    }

    public static void setInitBean(InitBean bean) {
        initBean = bean;
    }

    public static List<Video> getLikevideo() {
        return likevideo;
    }

    public static void setLikevideo(List<Video> list) {
        likevideo = list;
    }

    public static String getTouserid() {
        return touserid;
    }

    public static void setTouserid(String id) {
        touserid = id;
    }

    public boolean isIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * Head image of an IM user. The app keeps no IM profiles, so it is "" and the row shows its
     * placeholder.
     */
    public String getUrl(String identify) {
        return "";
    }

    /**
     * Remark name of an IM user. The app keeps no remarks, so it is the identifier itself, and the
     * conversation list then looks the profile up.
     */
    public String getImUserName(String identify) {
        return identify;
    }

    public void startlocation() {
        startlocation(null);
    }

    /**
     * Asks for one location fix. A good fix is kept as the app's location; either way the result
     * goes to listener, when given.
     */
    public void startlocation(final MapLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(this);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                client.stopLocation();
                client.onDestroy();
                if (aMapLocation.getErrorCode() == 0) {
                    lng = String.valueOf(aMapLocation.getLongitude());
                    lat = String.valueOf(aMapLocation.getLatitude());
                    province = aMapLocation.getProvince();
                    city = aMapLocation.getCity();
                }
                if (listener != null) {
                    listener.onLocationChanged(aMapLocation);
                }
            }
        });
        client.startLocation();
    }
}
