package com.torvavex.douyin.main.record.presenter;

import com.torvavex.douyin.bean.MusicList;

public interface MusicListPre {
    void onGetMusicListSuccess(MusicList musicList);

    void onGetMusicListFailed(String errorMsg);
}
