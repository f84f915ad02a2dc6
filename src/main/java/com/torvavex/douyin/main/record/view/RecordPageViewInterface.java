package com.torvavex.douyin.main.record.view;

import com.torvavex.douyin.bean.MusicList;

public interface RecordPageViewInterface {
    void onGetMusicListSuccess(MusicList musicLists);

    void onGetMusicListFailed(String error);
}
