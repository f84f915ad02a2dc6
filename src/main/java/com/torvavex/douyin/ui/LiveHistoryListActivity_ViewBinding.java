/*
 * Binds the live history screen's back arrow to ivTopBack, failing if the layout lacks that
 * ImageView, and clears the field in unbind. The activity wires the click itself.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveHistoryListActivity_ViewBinding<T extends LiveHistoryListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public LiveHistoryListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.ivTopBack = null;
    }
}
