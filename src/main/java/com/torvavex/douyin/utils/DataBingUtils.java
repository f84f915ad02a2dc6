package com.torvavex.douyin.utils;

import android.widget.ImageView;

import com.torvavex.douyin.R;

/**
 * Helpers that the data bindings of the video player page call: tests on a video's fields and
 * image loading into the bound views.
 */
public class DataBingUtils {

    /**
     * 1 when the value is "1", otherwise 0 (null and other text included).
     */
    public static int isOne(String value) {
        return "1".equals(value) ? 1 : 0;
    }

    /**
     * A video shows its good when it has one (gid above 0) and is not an ad (is_ads 2).
     */
    public static boolean isShowGood(int gid, int isAds) {
        return gid > 0 && isAds != 2;
    }

    /**
     * is_ads 2 marks an ad video, which shows the link to the ad's page.
     */
    public static boolean isShowAd(int isAds) {
        return isAds == 2;
    }

    public static void loadRoundImage(ImageView imageView, String url) {
        UiHelper.loadImgRound(imageView, url, 5);
    }

    public static void loadImage(ImageView imageView, String url) {
        CuckooUtils.loadNetAndErrorImg(url, imageView, R.mipmap.ic_launcher);
    }

    /**
     * The filled heart when is_likes is 1, the empty one otherwise.
     */
    public static void isLikeImg(ImageView imageView, int isLikes) {
        imageView.setImageResource(isLikes == 1 ? R.mipmap.icon_home_like_after : R.mipmap.icon_home_like_before);
    }
}
