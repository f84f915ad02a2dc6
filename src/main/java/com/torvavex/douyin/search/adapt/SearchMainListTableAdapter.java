/*
 * Renders each hot music or topic entry as a row with a type icon and label, a title, a count and
 * a horizontal strip of video covers. The strip is a nested RecyclerView fed by a fresh
 * SearchListPhotoAdapter on every bind. Tapping a cover hands the row's whole video list to
 * CuckooApplication and opens VideoListActivity at the tapped index.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.SearchDiscoverListBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchMainListTableAdapter extends BaseQuickAdapter<SearchDiscoverListBean.ListsBean, BaseViewHolder> {
    private Context context;

    public SearchMainListTableAdapter(Context context, List<SearchDiscoverListBean.ListsBean> list) {
        super(R.layout.item_search_discover_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchDiscoverListBean.ListsBean item) {
        // is_music equal to 1 shows the music icon and the hot_music label. Every other value,
        // including 0, gets the topic icon and label.
        if (item.getIs_music() == 1) {
            //是否为音乐0否1是
            helper.getView(R.id.iv_type).setBackground(context.getResources().getDrawable(R.drawable.search_music_icon));
            helper.setText(R.id.tv_type, R.string.hot_music);
        } else {
            helper.getView(R.id.iv_type).setBackground(context.getResources().getDrawable(R.drawable.search_topic_icon));
            helper.setText(R.id.tv_type, R.string.hot_topic);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // String.valueOf makes setText show the number instead of resolving it as a string
        // resource id.
        helper.setText(R.id.tv_num, String.valueOf(item.getCount()));
        // A new horizontal layout manager and adapter are attached on every bind, so a recycled
        // row shows the current item's videos.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            SearchListPhotoAdapter adapter = new SearchListPhotoAdapter(context, item.getVideolist());
        ((RecyclerView) helper.getView(R.id.rv_image)).setLayoutManager(layoutManager);
        ((RecyclerView) helper.getView(R.id.rv_image)).setAdapter(adapter);
        adapter.setCallback(new SearchListPhotoAdapter.ItemClickHelp() {
            @Override
            public void onClick(View v, int  position, Video videoDataBean) {
                // The row's list is stored before the activity starts, and only the tapped index
                // travels in the intent as "page". The item is captured from this bind, so the tap
                // opens this row's videos.
                CuckooApplication.setLikevideo(item.getVideolist());
                Intent intent1 = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
                intent1.putExtra("page", position);
                ActivityUtils.startActivity(intent1);
            }
        });
    }
}
