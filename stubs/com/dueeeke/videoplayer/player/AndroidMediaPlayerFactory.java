// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory): the
// choice of Android's MediaPlayer as engine.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public class AndroidMediaPlayerFactory extends PlayerFactory {

    public static AndroidMediaPlayerFactory create(Context context) {
        return new AndroidMediaPlayerFactory();
    }
}
