/*
 * Connects SameMusicVideoListActivity's view fields and click handlers to a layout root, in
 * addition to what CuckooBaseActivity_ViewBinding binds. Each required view is looked up by id,
 * cast where a type is given, and stored on the target. Three views get DebouncingOnClickListener
 * wrappers that call onClick, showShareDialog or onBackPressed. unbind clears every field and
 * removes those listeners, so the views stop holding the activity.
 */
package com.torvavex.douyin.main.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class SameMusicVideoListActivity_ViewBinding<T extends SameMusicVideoListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Views that get listeners here are kept so unbind can remove them. The activity has no field
     * for the share view or the back arrow.
     */
    private View shareView;
    private View topBackView;
    private View btPtkView;

    public SameMusicVideoListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);

        // The description names both the field and the method, so the error raised for a missing
        // view says what needed it.
        View btPtk = Utils.findRequiredView(source, R.id.bt_ptk, "field 'bt_ptk' and method 'onClick'");
        target.bt_ptk = btPtk;
        btPtkView = btPtk;
        // The debouncing wrapper ignores repeat clicks that come before it re-enables itself, so a
        // quick double tap starts the recorder only once.
        btPtk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'title'", TextView.class);

        target.musicName = Utils.findRequiredViewAsType(source, R.id.same_music_name_tv, "field 'musicName'", TextView.class);
        target.musicAuth = Utils.findRequiredViewAsType(source, R.id.same_music_auth_tv, "field 'musicAuth'", TextView.class);
        target.musicFans = Utils.findRequiredViewAsType(source, R.id.same_music_fans_tv, "field 'musicFans'", TextView.class);

        shareView = Utils.findRequiredView(source, R.id.share, "method 'showShareDialog'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showShareDialog();
            }
        });
        topBackView = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onBackPressed'");
        topBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind(), so the field clearing below
        // does not depend on what the base unbind does to this.target.
        T target = this.target;
        super.unbind();


        target.bg = null;
        target.recy = null;
        target.mSwRefresh = null;
        target.bt_ptk = null;
        target.title = null;
        target.musicName = null;
        target.musicAuth = null;
        target.musicFans = null;


        // The listeners are removed as well as the views released, because each anonymous listener
        // holds the target activity.
        btPtkView.setOnClickListener(null);
        btPtkView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        topBackView.setOnClickListener(null);
        topBackView = null;
    }

}
