package com.torvavex.douyin.main.record.presenter;

import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.bean.MusicList;
import com.torvavex.douyin.main.record.model.RecordPageModel;
import com.torvavex.douyin.main.record.view.RecordPageViewInterface;

/**
 * Loads the music list through RecordPageModel and hands both outcomes to the view.
 */
public class RecordPagePresenter extends BasePresenter<RecordPageViewInterface> implements MusicListPre {
    private final RecordPageViewInterface view;
    private final RecordPageModel model = new RecordPageModel();

    public RecordPagePresenter(RecordPageViewInterface view) {
        this.view = view;
    }

    public void getMusicLists(int page) {
        model.getMusicLists(this, page);
    }

    @Override
    public void onGetMusicListSuccess(MusicList musicList) {
        view.onGetMusicListSuccess(musicList);
    }

    @Override
    public void onGetMusicListFailed(String errorMsg) {
        view.onGetMusicListFailed(errorMsg);
    }
}
