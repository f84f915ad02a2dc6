/*
 * Binds the background view and the two option switches by id. Clicks on the back arrow reach the
 * activity's onClick through a debouncing listener that drops rapid repeat clicks.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooPrivateSettingActivity_ViewBinding<T extends CuckooPrivateSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View topBackView;

    public CuckooPrivateSettingActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.privateUserSth = Utils.findRequiredViewAsType(source, R.id.private_setting_private_user_sth, "field 'privateUserSth'", Switch.class);
        target.recommendContactsSth = Utils.findRequiredViewAsType(source, R.id.private_setting_recommend_contacts_sth, "field 'recommendContactsSth'", Switch.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        topBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CuckooPrivateSettingActivity target = (CuckooPrivateSettingActivity) this.target;

        super.unbind();

        target.bg = null;
        target.privateUserSth = null;
        target.recommendContactsSth = null;

        // Removing the listener stops the view from holding, after unbinding, the anonymous
        // listener that refers to the activity.
        topBackView.setOnClickListener(null);
        topBackView = null;

    }
}
