/*
 * Connects CuckooMainSearchActivity's view fields and click handlers to its layout. The
 * constructor looks up each required view by id, assigns it to the activity's package-visible
 * fields, and routes clicks on three views to the activity's onClick. Those three clickable views
 * are kept in fields so that unbind can detach their listeners, and unbind then clears every field
 * the constructor set.
 */
package com.torvavex.douyin.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.search.view.DiscoverMainSearchWidget;

public class CuckooMainSearchActivity_ViewBinding<T extends CuckooMainSearchActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View view2131296723;
    private View view2131297018;
    private View view2131296849;

    public CuckooMainSearchActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if the id is absent or has the wrong type; the quoted text
        // names the field in that error.
        target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.rv_main_search_list, "field 'searchHistoryRv'", RecyclerView.class);
        target.hotSearchRv = Utils.findRequiredViewAsType(source, R.id.hot_search_recyclerview, "field 'hotSearchRv'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", DiscoverMainSearchWidget.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RelativeLayout.class);
        // emptying_search_history is both a bound field and a click target, so it is looked up
        // once and then cast to TextView.
        View view = Utils.findRequiredView(source, R.id.emptying_search_history, "field 'emptyingSearchHistory' and method 'onClick'");
        target.emptyingSearchHistory = Utils.castView(view, R.id.emptying_search_history, "field 'emptyingSearchHistory'", TextView.class);
        view2131296723 = view;
        // Each listener forwards to the same onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goback, "method 'onClick'");
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_search_refresh_tv, "method 'onClick'");
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured locally first, so its fields can still be cleared after
        // super.unbind returns.
        T target = this.target;
        super.unbind();

        target.searchHistoryRv = null;
        target.hotSearchRv = null;
        target.searchView = null;
        target.searchList = null;
        target.emptyingSearchHistory = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
    }
}
