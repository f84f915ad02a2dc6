/*
 * Shows the liked videos held by the application object in a vertical pager, one fragment per
 * video, opening at the position given by the "page" extra. initView builds the fragment list in
 * the same order as the video list, so index i in both lists always names the same video.
 * deleteVideo depends on that alignment. Delete events arrive on the main thread through the
 * EventBus subscriber and are passed to deleteVideo, which closes the screen once the last video
 * is gone.
 */
package com.torvavex.douyin.main.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.main.homePage.adapter.VideoFragmentPagerAdapter;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.view.VideoFragment;
import com.torvavex.douyin.viewpager.VerticalViewPager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends CuckooBaseActivity {

    @BindView(R.id.vvp)
    VerticalViewPager vvp;
    @BindView(R.id.icon_titlebar_bigback)
    ImageView finishBtn;

    private List<Fragment> list = new ArrayList<>();
    private int page;
    private List<Video> videos;
    private VideoFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        Intent intent = getIntent();
        // Later removals in deleteVideo act on whatever list object getLikevideo returned.
        videos = CuckooApplication.getLikevideo();
        // With no "page" extra the pager opens at the first video.
        page = intent.getIntExtra("page", 0);
        CuckooApplication.isFirstVideo = true;
        // Fragments are added in video order; this keeps positions in list and videos equal.
        for (Video v : videos) {
            list.add(VideoFragment.newInstance(v));
        }

        adapter = new VideoFragmentPagerAdapter(getSupportFragmentManager(), list);
        vvp.setAdapter(adapter);
        // The adapter is set first so that the requested page exists when it is selected.
        vvp.setCurrentItem(page);
        vvp.setOffscreenPageLimit(0);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent event) {
        deleteVideo(event.getVid());
    }


    /**
     * 删除视频
     */
    public void deleteVideo(String vid) {
       // The deleted video's index is removed from both lists, if this pager holds it, to keep
       // them aligned. The video in view stays; if it was the deleted one, the following video
       // comes into view. The screen closes once nothing is left to show.
       int item = vvp.getCurrentItem();
       for (int i = 0; i < videos.size(); i++) {
           // The id is compared as a string via String.valueOf, so a non-string vid still matches
           // its text form; a null vid never matches.
           if (!String.valueOf(videos.get(i).getVid()).equals(vid)) continue;
           videos.remove(i);
           list.remove(i);
           adapter.notifyDataSetChanged();
           if (list.isEmpty()){
               finish();
           }else {
               // Example: viewing item 3 and deleting index 1 moves the pager to 2, so the same
               // video stays. Deleting index 3 keeps 3, which now holds the next video. Deleting
               // index 5 leaves 3 unchanged.
               vvp.setCurrentItem(i < item ? item - 1 : item);
           }
           // Only the first matching video is removed, even if the id appears twice.
           return;
       }
    }
}
