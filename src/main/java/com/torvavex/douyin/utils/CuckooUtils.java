package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class CuckooUtils {

    public static boolean isHasNextPage(int count) {
        return count % 10 == 0;
    }

    public static void loadNetImgToView(String url, ImageView imageView, int defaultImg) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg);
        Glide.with(CuckooApplication.getAppContext()).load(getHttpUrl(url)).apply(options).into(imageView);
    }

    public static void loadNetImgToViewGetBitmap(String url, int defaultImg, SimpleTarget<Bitmap> simpleTarget) {
    }

    public static void loadNetAndErrorImg(String url, ImageView imageView, int defaultImg) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(CuckooApplication.getAppContext()).load(defaultImg).into(imageView);
        } else {
            RequestOptions options = new RequestOptions().error(defaultImg);
            Glide.with(CuckooApplication.getAppContext()).load(getHttpUrl(url)).apply(options).into(imageView);
        }
    }

    public static void loadNetImgToView(String url, ImageView imageView) {
        Glide.with(CuckooApplication.getAppContext()).load(getHttpUrl(url)).into(imageView);
    }

    public static void loadFileImgToView(String path, ImageView imageView, int defaultImg) {
        RequestOptions options = new RequestOptions().placeholder(defaultImg);
        Glide.with(CuckooApplication.getAppContext()).load(path).apply(options).into(imageView);
    }

    /**
     * 打开系统浏览器
     */
    public static void openSystemWeb(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static String getHttpUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("http") ? url : "http://media.example" + url;
    }

    // 跳转到推流界面的操作方法
    public static void jumpPushLiveActivity(Context context, CuckooRequestStartLive startLive, int beautyLevel, int whiteningLevel, int ruddyLevel, int beautyStyle, boolean isFront, int liveType){
        Intent in = new Intent(context, CuckooLivePushActivity.class);
        in.putExtra("LIVE_START_INFO", startLive);
        in.putExtra("LIVE_BEAUTY_LEVEL", beautyLevel);
        in.putExtra("LIVE_WHITENING_LEVEL", whiteningLevel);
        in.putExtra("LIVE_RUDDY_LEVEL", ruddyLevel);
        in.putExtra("LIVE_BEAUTY_STYLE", beautyStyle);
        in.putExtra("LIVE_BACK_CAMERA", isFront);
        in.putExtra("LIVE_TYPE", liveType);
        context.startActivity(in);
    }


    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.contains("http://") || url.contains("https://"));
    }

    /**
     * 调起浏览器打开指定URL地址
     */
    public static void openWeb(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        context.startActivity(intent);
    }
}
