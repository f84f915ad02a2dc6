/*
 * Binds the main activity's tab views from the inflated layout into its fields and clears them on
 * unbind. The constructor runs the base binding first, then resolves each id with findRequiredView
 * or findRequiredViewAsType, so a missing id or a wrong view type fails there with the quoted
 * field name. unbind nulls the same seven fields after the base unbind.
 */
package com.torvavex.douyin.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * Assigns the activity's fields directly, so they must stay non-private and visible from this
 * package.
 */
public class CuckooMainActivity_ViewBinding<T extends CuckooMainActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public CuckooMainActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mTabTopLineView = Utils.findRequiredView(source, R.id.tab_top_line, "field 'mTabTopLineView'");
        target.record_hint = Utils.findRequiredView(source, R.id.record_hint, "field 'record_hint'");
        target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", RadioButton.class);
        target.videoTab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'videoTab'", RadioButton.class);
        target.privateLetterTab = Utils.findRequiredViewAsType(source, R.id.private_letter_tab, "field 'privateLetterTab'", RadioButton.class);
        target.mineTab = Utils.findRequiredViewAsType(source, R.id.mine_tab, "field 'mineTab'", RadioButton.class);
        target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so its fields can still be cleared
        // afterwards.
        T target = this.target;

        super.unbind();

        target.mTabTopLineView = null;
        target.record_hint = null;
        target.homeTab = null;
        target.videoTab = null;
        target.privateLetterTab = null;
        target.mineTab = null;
        target.mTabRadioGroup = null;
    }
}
