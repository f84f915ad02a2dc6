/*
 * Connects CuckooMsgCommentActivity's seven view fields to their layout ids. The constructor
 * assigns each cast view, and unbind nulls them after the base binding's unbind.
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

public class CuckooMsgCommentActivity_ViewBinding<T extends CuckooMsgCommentActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public CuckooMsgCommentActivity_ViewBinding(T target, View source) {
        super(target, source);

        // A missing id, or a view of another class, makes the lookup throw with the field named in
        // the message. So every id listed here must exist in the inflated layout with the stated
        // type.
        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvEmptyTop = Utils.findRequiredViewAsType(source, R.id.tv_empty_top, "field 'tvEmptyTop'", TextView.class);
        target.tvEmptyDown = Utils.findRequiredViewAsType(source, R.id.tv_empty_down, "field 'tvEmptyDown'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying the target first lets the fields be cleared after super.unbind() has run.
        CuckooMsgCommentActivity target = (CuckooMsgCommentActivity) this.target;
        super.unbind();

        // With these nulled, the activity's late request callbacks can no longer reach these
        // views.
        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.title = null;
        target.ivTopBack = null;
        target.tvEmptyTop = null;
        target.tvEmptyDown = null;
        target.emptyLayout = null;
    }
}
