package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Song;

import java.util.List;

/**
 * Rows of the music files on the phone: title and singer.
 */
public class MySongAdapt extends BaseAdapter {
    private Context context;
    private List<Song> list;

    public MySongAdapt(Context context, List<Song> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.music_list_item, parent, false);
        }
        Song song = list.get(position);
        ((TextView) convertView.findViewById(R.id.music_name)).setText(song.song);
        ((TextView) convertView.findViewById(R.id.m_singer)).setText(song.singer);
        return convertView;
    }
}
