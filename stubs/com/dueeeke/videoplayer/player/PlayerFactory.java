// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.PlayerFactory): which media player
// engine the video views use. The stand-in plays no media, so it only names the choice.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
