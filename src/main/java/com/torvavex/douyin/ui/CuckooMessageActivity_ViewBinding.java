/*
 * Connects CuckooMessageActivity's view fields to its layout. The constructor looks up each id in
 * source and assigns the cast view to the matching field on target. unbind lets the base binding
 * release its own views and then nulls the same fields.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooMessageActivity_ViewBinding<T extends CuckooMessageActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public CuckooMessageActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent
        // from source or the view has another type, so every id below must exist in the inflated
        // layout.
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
        // The cast copy is taken before super.unbind(), so the fields can still be reached
        // whatever the base unbind does with this.target.
        CuckooMessageActivity target = (CuckooMessageActivity) this.target;
        super.unbind();

        // After this point the activity's view fields are null, so code that runs later, such as a
        // network callback, finds no views in them.
        target.ivPraise = null;
        target.ivAtMe = null;
        target.ivComment = null;
        target.msgTab = null;
        target.ivFans = null;
        target.rlOfficial = null;
        target.tvLiveNoticeTime = null;
        target.tvLiveNotice = null;
        target.rlMsgLiveNotice = null;
    }
}
