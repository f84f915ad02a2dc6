/*
 * Connects the three tappable views of a MainStartRecodDialog layout to its onClick method and
 * later detaches them. The constructor looks up each required id in source and keeps the view so
 * unbind can clear its listener. unbind may run once; a second call throws because target is
 * already null.
 */
package com.torvavex.douyin.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class MainStartRecodDialog_ViewBinding<T extends MainStartRecodDialog> implements Unbinder {
    protected T target;

    private View view13ad;

    private View viewfcfc;

    private View view8ef0;

    public MainStartRecodDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.click_video, "method 'onClick'");
        view13ad = view;
        // The debouncing listener filters rapid repeat taps before calling target.onClick with the
        // view, so one fast double tap does not fire the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_live, "method 'onClick'");
        viewfcfc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_close, "method 'onClick'");
        view8ef0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view13ad.setOnClickListener(null);
        view13ad = null;
        viewfcfc.setOnClickListener(null);
        viewfcfc = null;
        view8ef0.setOnClickListener(null);
        view8ef0 = null;

        this.target = null;
    }
}
