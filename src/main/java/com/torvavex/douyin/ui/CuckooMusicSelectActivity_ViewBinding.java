/*
 * Binds the activity's @BindView fields: the constructor looks up each view by id in source and
 * assigns it to the target field, and findRequiredViewAsType fails if a view is missing or of the
 * wrong type. unbind clears the same fields after the base class unbinds. musictypeRecycleview is
 * not bound here because getHeadview assigns it from the inflated header.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.search.view.DiscoverMusicSearchWidget;

public class CuckooMusicSelectActivity_ViewBinding<T extends CuckooMusicSelectActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public CuckooMusicSelectActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.musicListRv = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'musicListRv'", RecyclerView.class);
    target.searchWidget = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchWidget'", DiscoverMusicSearchWidget.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.localSongSelect = Utils.findRequiredViewAsType(source, R.id.local_song_select, "field 'localSongSelect'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.changeMusic = Utils.findRequiredViewAsType(source, R.id.change_music, "field 'changeMusic'", TextView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", RelativeLayout.class);
    // bg is a plain View, so no type check is needed.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    // The target is kept in a local first so its fields can still be cleared after the base
    // class's unbind runs.
    T target = this.target;
    super.unbind();

    target.musicListRv = null;
    target.searchWidget = null;
    target.dataListSwipe = null;
    target.tvCancel = null;
    target.localSongSelect = null;
    target.listview = null;
    target.changeMusic = null;
    target.cancelLayout = null;
    target.bg = null;
  }
}
