package com.torvavex.douyin.main.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MusicList;

import java.util.List;

/**
 * ListView rows of the music list: the track name and its singer.
 */
public class RecordPageAdapter extends ArrayAdapter<MusicList.DataBean> {
    private final int resourceId;

    public RecordPageAdapter(Context context, int resource, List<MusicList.DataBean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        MusicList.DataBean music = getItem(position);
        ((TextView) view.findViewById(R.id.music_name)).setText(music.getM_name());
        ((TextView) view.findViewById(R.id.m_singer)).setText(music.getM_singer());
        return view;
    }
}
