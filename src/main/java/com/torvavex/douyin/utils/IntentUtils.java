package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.ui.CuckooHomePageActivity;
import com.torvavex.douyin.ui.CuckooVideoPlayerActivity;

/**
 * Opens the screens that many lists link to.
 */
public class IntentUtils {

    /**
     * Opens the page of user uid; the uid is kept as the application's target user, which the page shows.
     */
    public static void toJumpHomePageActivity(Context context, String uid) {
        CuckooApplication.setTouserid(uid);
        context.startActivity(new Intent(context, CuckooHomePageActivity.class));
    }

    /**
     * Opens the player on video vid.
     */
    public static void toJumpVideoPlayActivity(Context context, int vid) {
        Intent intent = new Intent(context, CuckooVideoPlayerActivity.class);
        intent.putExtra(CuckooVideoPlayerActivity.VIDEO_INFO_ID, vid);
        context.startActivity(intent);
    }
}
