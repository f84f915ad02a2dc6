/*
 * Looks up the nine views of the message tab layout by id and stores each on the fragment's
 * fields, checking its type. unbind sets all of them back to null and drops the target. Binding
 * must happen before the fragment's initView uses the fields. unbind may run only once, because a
 * second call sees a null target and throws.
 */
package com.torvavex.douyin.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooTabMsgFragment_ViewBinding<T extends CuckooTabMsgFragment> implements Unbinder {

    protected T target;

    /**
     * Every lookup is required, so a view missing from source makes the lookup throw instead of
     * leaving a null field. The quoted string names the field in that error.
     */
    public CuckooTabMsgFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        target.ivAtMe = Utils.findRequiredViewAsType(source, R.id.iv_at_me, "field 'ivAtMe'", ImageView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.msgTab = Utils.findRequiredViewAsType(source, R.id.msg_tab, "field 'msgTab'", FrameLayout.class);
        target.ivFans = Utils.findRequiredViewAsType(source, R.id.iv_fans, "field 'ivFans'", ImageView.class);
        target.rlOfficial = Utils.findRequiredViewAsType(source, R.id.rl_official, "field 'rlOfficial'", RelativeLayout.class);
        target.tvLiveNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_live_notice_time, "field 'tvLiveNoticeTime'", TextView.class);
        target.tvLiveNotice = Utils.findRequiredViewAsType(source, R.id.tv_live_notice, "field 'tvLiveNotice'", TextView.class);
        target.rlMsgLiveNotice = Utils.findRequiredViewAsType(source, R.id.rl_msg_live_notice, "field 'rlMsgLiveNotice'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPraise = null;
        target.ivAtMe = null;
        target.ivComment = null;
        target.msgTab = null;
        target.ivFans = null;
        target.rlOfficial = null;
        target.tvLiveNoticeTime = null;
        target.tvLiveNotice = null;
        target.rlMsgLiveNotice = null;

        // Clearing target last is what makes a repeated unbind fail the null check above.
        this.target = null;
    }
}
