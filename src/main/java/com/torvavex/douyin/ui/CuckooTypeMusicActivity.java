package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.UserTypeMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.audiorecord.AudioPlaybackManager;
import com.torvavex.douyin.widget.audiorecord.entity.AudioEntity;
import com.torvavex.douyin.widget.audiorecord.view.CommonSoundItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The music of one category ("mtid" extra, titled with the "title" extra), paged, with
 * pull-to-refresh, listening and collecting. A row's use button downloads the track first; once it
 * is downloaded, the button returns its path as "bgm_path" with result code 112
 * (UserTypeMusicTableAdapter does that).
 */
public class CuckooTypeMusicActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, UserTypeMusicTableAdapter.MusicPlayerListener {

    private RecyclerView dataListRecyclerview;
    private SwipeRefreshLayout dataListSwipe;
    private UserTypeMusicTableAdapter musicAdapter;
    private List<Music> list = new ArrayList<>();
    /**
     * 1-based; page 1 replaces the list, later pages are appended.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getIntent().getStringExtra("title"));
        dataListRecyclerview = findViewById(R.id.data_list_recyclerview);
        dataListSwipe = findViewById(R.id.data_list_swipe);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        musicAdapter = new UserTypeMusicTableAdapter(this, list);
        dataListRecyclerview.setAdapter(musicAdapter);
        musicAdapter.setMusicPlayerListener(this);
        musicAdapter.setOnItemChildClickListener(this);
        musicAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        dataListSwipe.setOnRefreshListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        requestMusicList();
    }

    /**
     * Asks for one page of this screen's music.
     */
    protected void requestMusic(int page, StringCallback callback) {
        CuckooApiUtils.requestMusicByType(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(),
                getIntent().getStringExtra("mtid"), callback);
    }

    private void requestMusicList() {
        requestMusic(page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    List<Music> data = MusicBackBean.objectFromData(result).getData();
                    dataListSwipe.setRefreshing(false);
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    musicAdapter.notifyDataSetChanged();
                    if (data.size() == 0) {
                        musicAdapter.loadMoreEnd();
                    } else {
                        musicAdapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    public void onRefresh() {
        page = 1;
        AudioPlaybackManager.getInstance().stopAudio();
        requestMusicList();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestMusicList();
    }

    /**
     * The star collects a track that is not collected (mf_status 0) and uncollects one that is.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() != R.id.music_sticker_collection) {
            return;
        }
        final Music music = list.get(position);
        String mid = String.valueOf(music.getM_id());
        String token = CuckooModelUtils.getUserInfoModel().getToken();
        if (music.getMf_status() == 1) {
            CuckooApiUtils.requestMusicFavoriteDelete(mid, token, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                        music.setMf_status(0);
                        musicAdapter.notifyItemChanged(position);
                        ToastUtil.showShortToast(getString(R.string.uncollection_success));
                    }
                }
            });
        } else {
            CuckooApiUtils.requestMusicFavoriteAdd(mid, token, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                        music.setMf_status(1);
                        musicAdapter.notifyItemChanged(position);
                        ToastUtil.showShortToast(getString(R.string.collection_success));
                    }
                }
            });
        }
    }

    /**
     * One row plays at a time: tapping the playing row stops it, tapping another row plays that
     * one and marks it selected (which shows its use button).
     */
    @Override
    public void OnMusicPlayerListener(int position, CommonSoundItemView view) {
        for (int i = 0; i < list.size(); i++) {
            Music music = list.get(i);
            if (i == position) {
                if (music.isPlayer()) {
                    music.setPlayer(false);
                    view.clearData();
                } else {
                    music.setPlayer(true);
                    AudioEntity data = new AudioEntity();
                    data.setUrl(music.getM_url());
                    view.setSoundData(data);
                    view.playSound();
                }
                music.setSelect(true);
            } else {
                music.setPlayer(false);
                music.setSelect(false);
            }
        }
        musicAdapter.notifyDataSetChanged();
    }
}
