/*
 * Looks up the activity's list, refresh layout, title, back button, empty-state text and empty
 * layout in the inflated view and assigns them to its fields. unbind clears those fields again.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * Each lookup by id fails with an exception when the view is absent or is of another type, so the
 * layout must hold all six ids.
 */
public class CuckooOfficialMsgActivity_ViewBinding<T extends CuckooOfficialMsgActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public CuckooOfficialMsgActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", android.support.v7.widget.RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", android.support.v4.widget.SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvEmptyTop = Utils.findRequiredViewAsType(source, R.id.tv_empty_top, "field 'tvEmptyTop'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Taken into a local before super.unbind() runs, so the clearing below does not depend on
        // what the base unbind does with this.target.
        CuckooOfficialMsgActivity target = (CuckooOfficialMsgActivity) this.target;

        super.unbind();

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.title = null;
        target.ivTopBack = null;
        target.tvEmptyTop = null;
        target.emptyLayout = null;

    }
}
