/*
 * Lets the user pick background music, either from a paged server list (a hot tab or a favorites
 * tab) or from songs found on the device, and hands the chosen path back to the caller with result
 * code 200 and the extra "bgm_path". initView builds the adapters and the header with its tabs and
 * category grid. initData then fetches the categories and the first page. Refresh, load-more and
 * tab taps change page and type before re-requesting, and each network callback replaces or
 * appends into list, which the adapter displays. Search and category taps open other screens with
 * request code 111, and a result code 112 from them is forwarded as the selection. Play and select
 * flags live on the Music items; they are reset on resume, and audio stops on pause, tab switch
 * and refresh.
 */
package com.torvavex.douyin.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MusicTypeAdapter;
import com.torvavex.douyin.adapter.MySongAdapt;
import com.torvavex.douyin.adapter.UserMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.bean.Song;
import com.torvavex.douyin.search.view.DiscoverMusicSearchWidget;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.SongUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.audiorecord.AudioPlaybackManager;
import com.torvavex.douyin.widget.audiorecord.entity.AudioEntity;
import com.torvavex.douyin.widget.audiorecord.view.CommonSoundItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooMusicSelectActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, UserMusicTableAdapter.MusicPlayerListener, DiscoverMusicSearchWidget.CustomSearchListener {
    /**
     * Storage permissions are checked on every resume; once granted, the device song list is
     * reloaded if it is still empty.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.data_list_recyclerview)
    RecyclerView musicListRv;
    @BindView(R.id.search_view)
    DiscoverMusicSearchWidget searchWidget;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private UserMusicTableAdapter musicItemAdapter;
    /**
     * One-based page of the server list; page 1 makes the next response replace list instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * 0 selects the hot list and 1 the favorites list; response callbacks also compare against it
     * to drop replies for a tab no longer shown.
     */
    private int type = 0;
    /**
     * Backs musicItemAdapter, which also has a header row, so adapter position = list index + 1.
     */
    private List<Music> list = new ArrayList<Music>();
    private int pos;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.local_song_select)
    TextView localSongSelect;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.change_music)
    TextView changeMusic;
    @BindView(R.id.cancel_layout)
    RelativeLayout cancelLayout;
    @BindView(R.id.bg)
    View bg;
    RecyclerView musictypeRecycleview;
    /**
     * Collapsed category grid: at most the first seven categories; typeBeans holds the full list
     * for the expanded grid.
     */
    private List<MusicType.DataBean> moredatas = new ArrayList<>();
    private List<MusicType.DataBean> typeBeans = new ArrayList<>();
    private MySongAdapt mySongAdapt;
    private List<Song> songs;

    @Override
    protected void onResume() {
        // Audio was stopped in onPause, so every row's play and select flags are cleared here so
        // no row still looks like it is playing.
        super.onResume();
        requestMorePermissions();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPlayer(false);
                list.get(i).setSelect(false);
            }
            // The adapter only exists after initView, hence the null check.
            if(musicItemAdapter != null) musicItemAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void initView() {
        this.getTopBar().setVisibility(View.GONE);
        UiHelper.initTransP(bg);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchWidget.setCustomSearchListener(this);
        initSongView();
        musicListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares list by reference, so the callbacks below only mutate list and
        // notify.
        musicItemAdapter = new UserMusicTableAdapter(this, list);
        musicListRv.setAdapter(musicItemAdapter);
        // This header shifts every adapter position by one; addCollect and cancelCollect rely on
        // that.
        musicItemAdapter.addHeaderView(getHeadview());
        musicItemAdapter.setMusicPlayerListener(this);
        dataListSwipe.setOnRefreshListener(this);
        musicItemAdapter.setOnItemChildClickListener(this);
        // Scrolling to the end calls onLoadMoreRequested, which advances page.
        musicItemAdapter.setOnLoadMoreListener(this, musicListRv);
        localSongSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two toggles swap between the device song ListView and the server list; only
                // one is visible at a time.
                listview.setVisibility(View.VISIBLE);
                dataListSwipe.setVisibility(View.GONE);
            }
        });
        changeMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview.setVisibility(View.GONE);
                dataListSwipe.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initSongView() {
        // Reads the device songs through SongUtils; tapping one returns its path with result code
        // 200 and closes this screen.
        songs = new ArrayList<>();
        songs = SongUtils.getMusicData(this);
        mySongAdapt = new MySongAdapt(this, songs);
        listview.setAdapter(mySongAdapt);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index,
                                    long arg3) {
                Intent intent = new Intent();
                intent.putExtra("bgm_path",songs.get(index).path);
                setResult(200,intent);
                finish();
            }
        });
    }

    protected void initSet() {

    }

    private void requestMorePermissions() {
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        // Only reloads when nothing was found earlier, so a filled list is not
                        // re-read on every resume.
                        if (songs == null || songs.isEmpty()) {
                            songs = SongUtils.getMusicData(CuckooMusicSelectActivity.this);
                            mySongAdapt = new MySongAdapt(CuckooMusicSelectActivity.this, songs);
                            listview.setAdapter(mySongAdapt);
                        }
                    }
                });
    }

    /**
     * Inflates the header holding the hot and favorites tabs, with red marking the active one, and
     * the category grid that getMusicType later fills.
     */
    private View getHeadview() {
        View headview = LayoutInflater.from(this).inflate(R.layout.music_head_item, null);
        TextView hotmusic = (TextView) headview.findViewById(R.id.tv_hot_music);
        TextView collectmusic = (TextView) headview.findViewById(R.id.tv_collection_music);
        hotmusic.setTextColor(getResources().getColor(R.color.red));
        collectmusic.setTextColor(getResources().getColor(R.color.black));
        musictypeRecycleview = (RecyclerView) headview.findViewById(R.id.rv_music_type);

        hotmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the active tab does nothing; otherwise audio stops and page resets to 1
                // so the reply replaces the list.
                if (type == 0) return;
                AudioPlaybackManager.getInstance().stopAudio();
                type = 0;
                page = 1;
                // Keeps the adapter's type in step with the selected tab.
                musicItemAdapter.setType(0);
                hotmusic.setTextColor(getResources().getColor(R.color.red));
                collectmusic.setTextColor(getResources().getColor(R.color.black));
                requestGetMusiclist(0);
            }
        });

        collectmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the hot tab, switching to type 1.
                if (type == 1) return;
                AudioPlaybackManager.getInstance().stopAudio();
                type = 1;
                page = 1;
                musicItemAdapter.setType(1);
                hotmusic.setTextColor(getResources().getColor(R.color.black));
                collectmusic.setTextColor(getResources().getColor(R.color.red));
                requestGetMusiclist(1);
            }
        });

        return headview;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_select;
    }
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    public void onSearch(String key) {
        // Empty keys are ignored; otherwise the search screen opens, and its 112 result comes back
        // through onActivityResult.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Intent intent = new Intent(this, CuckooSearchMusicActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("title", key);
        startActivityForResult(intent, 111);
    }

    /**
     * The parameter shadows the field on purpose: each callback keeps the type it was issued for.
     * Example: the user taps favorites while a hot request is pending; the hot reply arrives with
     * type 0 while the field is now 1, so it is dropped and hot items never mix into the favorites
     * list.
     */
    private void requestGetMusiclist(final int type) {

        if (type == 0) {
            CuckooApiUtils.requestMusicLists(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (type != CuckooMusicSelectActivity.this.type) return;
                    String result = new CuckooApiResultUtils<String>().getResult(response.body());
                    // Only a non-null parsed result updates the list.
                    if (result != null) {
                        MusicBackBean musicBackBean = MusicBackBean.objectFromData(result);
                        List<Music> data = musicBackBean.getData();
                        dataListSwipe.setRefreshing(false);
                        // Page 1 comes from a first load, a refresh or a tab switch and replaces
                        // the list; later pages append.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(data);
                        musicItemAdapter.notifyDataSetChanged();
                        // An empty page tells the adapter there is nothing more to load; otherwise
                        // load-more is re-armed for the next page.
                        if (musicBackBean.getData().size() == 0) {
                            musicItemAdapter.loadMoreEnd();
                        } else {
                            musicItemAdapter.loadMoreComplete();
                        }
                    }
                }
            });
        } else {
            CuckooApiUtils.requestMusicFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (type != CuckooMusicSelectActivity.this.type) return;
                    String result = new CuckooApiResultUtils<String>().getResult(response.body());
                    if (result != null) {
                        MusicBackBean musicBackBean = MusicBackBean.objectFromData(result);
                        List<Music> data = musicBackBean.getData();
                        // Every item from the favorites endpoint is marked favorited so
                        // onItemChildClick offers removal for it.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setMf_status(1);
                        }
                        dataListSwipe.setRefreshing(false);
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(data);
                        musicItemAdapter.notifyDataSetChanged();
                        if (data.size() == 0) {
                            musicItemAdapter.loadMoreEnd();
                        } else {
                            musicItemAdapter.loadMoreComplete();
                        }
                    }
                }
            });
        }
    }

    private MusicTypeAdapter musicTypeAdapter;

    /**
     * Fetches the categories and fills the header grid. It parses the full body and uses result
     * only as the success check.
     */
    private void getMusicType() {
        CuckooApiUtils.requestMusicTypelist(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    MusicType musicType = MusicType.objectFromData(response.body());
                    if (musicType.getData().size() == 0) return;
                    typeBeans = musicType.getData();
                    // Example: with 10 categories, moredatas gets the first 7 while the adapter is
                    // also told the total of 10.
                    if (musicType.getData().size() > 7) {
                        for (int i = 0; i < 7; i++) {
                            moredatas.add(musicType.getData().get(i));
                        }
                    } else {
                        for (int i = 0; i < musicType.getData().size(); i++) {
                            moredatas.add(musicType.getData().get(i));
                        }
                    }
                    // Four columns per row.
                    musictypeRecycleview.setLayoutManager(new GridLayoutManager(CuckooMusicSelectActivity.this, 4));
                    musicTypeAdapter =new MusicTypeAdapter(CuckooMusicSelectActivity.this, moredatas, musicType.getData().size());

                    musictypeRecycleview.setAdapter(musicTypeAdapter);
                    musicTypeAdapter.setOnItemListener(new MusicTypeAdapter.OnItemListener() {
                        @Override
                        public void onClick(int pos, MusicType.DataBean dataBean) {
                            // A category tap opens that category's list with request code 111; a
                            // pick there returns through onActivityResult.
                            Intent intent = new Intent(CuckooMusicSelectActivity.this, CuckooTypeMusicActivity.class);
                            intent.putExtra("mtid", String.valueOf(dataBean.getMt_id()));
                            intent.putExtra("title", dataBean.getMt_title());
                            startActivityForResult(intent, 111);
                        }

                        @Override
                        public void onMoreClick() {
                            // The adapter swaps between the full list (typeBeans) and the
                            // first-seven list (moredatas) on these two callbacks.
                            musicTypeAdapter.setDatas(typeBeans);
                            musicTypeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onShouQiClick() {
                            musicTypeAdapter.setDatas(moredatas);
                            musicTypeAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * On success, marks the item favorited and redraws adapter item pos + 1 because the header
     * occupies position 0; for example, list index 3 is adapter item 4.
     */
    private void addCollect(String mid, final int pos) {
        CuckooApiUtils.requestMusicFavoriteAdd(mid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    list.get(pos).setMf_status(1);
                    musicItemAdapter.notifyItemChanged(pos + 1);
                    ToastUtil.showShortToast(getString(R.string.collection_success));
                }
            }
        });
    }

    /**
     * Mirror of addCollect: clears the favorited flag and redraws the same header-shifted row.
     */
    private void cancelCollect(String mid, final int pos) {
        CuckooApiUtils.requestMusicFavoriteDelete(mid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    list.get(pos).setMf_status(0);
                    musicItemAdapter.notifyItemChanged(pos + 1);
                    ToastUtil.showShortToast(getString(R.string.uncollection_success));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the categories and the first page of the current tab (hot at start).
        getMusicType();
        requestGetMusiclist(type);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 so the reply replaces the list, and stops audio because the playing
        // row may vanish.
        page = 1;
        AudioPlaybackManager.getInstance().stopAudio();
        requestGetMusiclist(type);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 112 from the search or category screens carries "bgm_path"; it is forwarded to this
        // screen's caller as code 200. data is read without a null check in this case.
        if (resultCode == 112) {
            Intent intent = new Intent();
            intent.putExtra("bgm_path", data.getStringExtra("bgm_path"));
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void onDelete() {

    }
    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so the callback sees a page above 1 and appends.
        page++;
        requestGetMusiclist(type);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as the list index. The hot tab treats status 1 as favorited
        // and anything else as not; the favorites tab treats 0 as not favorited and anything else
        // as favorited.
        if (view.getId() == R.id.music_sticker_collection) {
            if (type == 0) {
                if (list.get(position).getMf_status() == 1) {
                    cancelCollect(String.valueOf(list.get(position).getM_id()), position);
                } else {
                    addCollect(String.valueOf(list.get(position).getM_id()), position);
                }
            } else {
                if (list.get(position).getMf_status() == 0) {
                    addCollect(String.valueOf(list.get(position).getM_id()), position);
                } else {
                    cancelCollect(String.valueOf(list.get(position).getM_id()), position);
                }
            }
        }
    }

    @Override
    public void OnMusicPlayerListener(int selectPos, CommonSoundItemView sportsVoiceItemView) {
        for (int i = 0; i < list.size(); i++) {
            if (i == selectPos) {
                if (list.get(i).isPlayer()) {
                    list.get(i).setPlayer(false);
                    sportsVoiceItemView.clearData();

                } else {
                    list.get(i).setPlayer(true);
                    final com.torvavex.douyin.widget.audiorecord.entity.AudioEntity data = new AudioEntity();
                    data.setUrl(list.get(selectPos).getM_url());
                    sportsVoiceItemView.setSoundData(data);
                    sportsVoiceItemView.playSound();
                }
                list.get(i).setSelect(true);
            } else {
                list.get(i).setPlayer(false);
                list.get(i).setSelect(false);
            }
        }
        musicItemAdapter.notifyDataSetChanged();
    }
}
