package com.torvavex.douyin.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;

/**
 * Image loading into views. Server paths without a host are completed by CuckooUtils.getHttpUrl.
 */
public class GlideUtils {

    public static void loadNetImgToView(String url, ImageView imageView) {
        Glide.with(CuckooApplication.getAppContext()).load(CuckooUtils.getHttpUrl(url)).into(imageView);
    }

    /**
     * A user's head image, with the default image while loading and when there is none.
     */
    public static void loadHeadImgToView(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        Glide.with(CuckooApplication.getAppContext()).load(CuckooUtils.getHttpUrl(url)).apply(options).into(imageView);
    }

    /**
     * A server image cropped to the view with corners rounded by radius dp.
     */
    public static void loadRoundToView(String url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(CuckooApplication.getAppContext(), radius));
        Glide.with(CuckooApplication.getAppContext()).load(CuckooUtils.getHttpUrl(url)).apply(options).into(imageView);
    }

    /**
     * An image given as it is: a URL or a local path.
     */
    public static void loadImgToView(String path, ImageView imageView) {
        Glide.with(CuckooApplication.getAppContext()).load(path).into(imageView);
    }
}
