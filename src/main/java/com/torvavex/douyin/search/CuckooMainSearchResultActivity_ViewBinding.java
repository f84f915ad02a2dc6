/*
 * Binds the views of CuckooMainSearchResultActivity. The constructor looks each view up by id in
 * the inflated layout and stores it in the activity's matching field, and unbind clears those
 * fields again. Butter Knife's findRequiredViewAsType throws if an id is missing or the view has
 * another type, naming the field in its message.
 */
package com.torvavex.douyin.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.search.view.DiscoverMainSearchWidget;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CuckooMainSearchResultActivity_ViewBinding<T extends CuckooMainSearchResultActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public CuckooMainSearchResultActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ivGoback = Utils.findRequiredViewAsType(source, R.id.iv_goback, "field 'ivGoback'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", DiscoverMainSearchWidget.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tab_page_indicator, "field 'tabPageIndicator'", MagicIndicator.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", QMUIViewPager.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CuckooMainSearchResultActivity target = (CuckooMainSearchResultActivity) this.target;

        // The parent's unbind runs first. The six fields are then set to null so the activity
        // stops holding the destroyed views.
        super.unbind();
        target.ivGoback = null;
        target.searchView = null;
        target.cancel = null;
        target.tabPageIndicator = null;
        target.mviewpager = null;
        target.rootLayout = null;


    }
}
