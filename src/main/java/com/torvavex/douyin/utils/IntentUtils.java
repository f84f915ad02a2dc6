package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.ui.CuckooMyPageActivity;
import com.torvavex.douyin.ui.CuckooVideoPlayerActivity;

/**
 * Opens the screens that many lists link to.
 */
public class IntentUtils {

    /**
     * Opens the user page of uid; the uid is kept as the application's target user.
     */
    public static void toJumpHomePageActivity(Context context, String uid) {
        CuckooApplication.setTouserid(uid);
        context.startActivity(new Intent(context, CuckooMyPageActivity.class));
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
