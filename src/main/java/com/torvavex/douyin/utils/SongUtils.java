package com.torvavex.douyin.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.torvavex.douyin.bean.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The music files on the phone, as the media store lists them.
 */
public class SongUtils {

    /**
     * Every music file, sorted by title; an empty list when the store gives none (e.g. without the
     * storage permission).
     */
    public static List<Song> getMusicData(Context context) {
        List<Song> list = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        } catch (SecurityException e) {
            return list;
        }
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.song = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                song.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                song.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                song.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                list.add(song);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
