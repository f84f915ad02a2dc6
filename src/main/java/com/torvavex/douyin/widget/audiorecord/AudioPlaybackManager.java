package com.torvavex.douyin.widget.audiorecord;

import android.media.MediaPlayer;

import com.torvavex.douyin.utils.LogUtils;

import java.io.IOException;

/**
 * Plays one audio at a time for the whole app: starting a new one stops the one playing, and a
 * finished audio frees its player.
 */
public class AudioPlaybackManager {

    private static AudioPlaybackManager instance;
    private MediaPlayer mediaPlayer;

    public static synchronized AudioPlaybackManager getInstance() {
        if (instance == null) {
            instance = new AudioPlaybackManager();
        }
        return instance;
    }

    /**
     * Starts url (a link or a file path) as soon as it is prepared.
     */
    public void playAudio(String url) {
        stopAudio();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                stopAudio();
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.d("cannot play " + url + ": " + e);
            stopAudio();
        }
    }

    /**
     * Stops and frees the audio playing; nothing happens when none is.
     */
    public void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
