package com.torvavex.douyin.widget.audiorecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torvavex.douyin.widget.audiorecord.AudioPlaybackManager;
import com.torvavex.douyin.widget.audiorecord.entity.AudioEntity;

/**
 * The sound of a list row: it holds the row's audio and plays it through AudioPlaybackManager,
 * which keeps one audio playing at a time. It draws nothing; the row shows the play state itself.
 */
public class CommonSoundItemView extends View {
    private AudioEntity soundData;

    public CommonSoundItemView(Context context) {
        super(context);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundData(AudioEntity soundData) {
        this.soundData = soundData;
    }

    public void playSound() {
        if (soundData != null) {
            AudioPlaybackManager.getInstance().playAudio(soundData.getUrl());
        }
    }

    /**
     * Stops the audio and forgets it.
     */
    public void clearData() {
        AudioPlaybackManager.getInstance().stopAudio();
        soundData = null;
    }
}
