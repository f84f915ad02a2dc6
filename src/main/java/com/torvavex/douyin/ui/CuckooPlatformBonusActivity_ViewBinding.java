/*
 * Looks up the rolling-number widget, the bonus layout and two text views by id in the inflated
 * view and assigns them to the activity's fields. unbind clears them again.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.MultiScrollNumber;

/**
 * A missing id, or a view of another type, makes construction fail with an exception.
 */
public class CuckooPlatformBonusActivity_ViewBinding<T extends CuckooPlatformBonusActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public CuckooPlatformBonusActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.scrollNumber = Utils.findRequiredViewAsType(source, R.id.scroll_number, "field 'scrollNumber'", MultiScrollNumber.class);
        target.llPlatformBonus = Utils.findRequiredViewAsType(source, R.id.ll_platform_bonus, "field 'llPlatformBonus'", LinearLayout.class);
        target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
        target.tvBonusNum = Utils.findRequiredViewAsType(source, R.id.tv_bonus_num, "field 'tvBonusNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() runs, so the fields can still be cleared on it afterwards
        // whatever the base unbind does.
        CuckooPlatformBonusActivity target = (CuckooPlatformBonusActivity) this.target;

        super.unbind();

        target.scrollNumber = null;
        target.llPlatformBonus = null;
        target.tvYesterdayIncome = null;
        target.tvBonusNum = null;

    }
}
