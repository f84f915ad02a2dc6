package android.databinding;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.databinding.ActVideoPlayerBindingImpl;
import com.torvavex.douyin.databinding.ViewPlayerVideoHeadBindingImpl;

/**
 * Finds the binding class for a layout id. DataBindingUtil creates one of these and asks it for
 * every inflate, bind and setContentView.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    private static final String[] BR_KEYS = {"_all", "comment_count", "is_likes", "gid", "is_follow",
            "follow_num", "video", "view", "is_ads", "addtime", "viewed", "is_live", "music_name",
            "clickListener"};

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.act_video_player) {
            if ("layout/act_video_player_0".equals(tag)) {
                return new ActVideoPlayerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for act_video_player is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.view_player_video_head) {
            if ("layout/view_player_video_head_0".equals(tag)) {
                return new ViewPlayerVideoHeadBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_player_video_head is invalid. Received: " + tag);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of this app has a merge root, so nothing binds to several views.
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/act_video_player_0".equals(tag)) {
            return R.layout.act_video_player;
        }
        if ("layout/view_player_video_head_0".equals(tag)) {
            return R.layout.view_player_video_head;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= BR_KEYS.length) {
            return null;
        }
        return BR_KEYS[id];
    }
}
