/*
 * Puts a debounced click listener on the dialog's root view that forwards to
 * LiveAudienceEndDialog.onClick, passing the root view itself as the clicked view. unbind removes
 * that listener again and may run only once.
 */
package com.torvavex.douyin.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class LiveAudienceEndDialog_ViewBinding<T extends LiveAudienceEndDialog> implements Unbinder
{
    protected T target;

    private View viewSource;

    public LiveAudienceEndDialog_ViewBinding(final T target, View source)
    {
        this.target = target;

        viewSource = source;
        source.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }


    @Override
    public void unbind()
    {
        // A second unbind finds target already null and throws instead of touching the cleared
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewSource.setOnClickListener(null);
        viewSource = null;

        target = null;
    }

}
