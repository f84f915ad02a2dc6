package com.torvavex.douyin.search.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search box of the music screens: the same box as DiscoverMainSearchWidget, reporting only
 * searches and clears.
 */
public class DiscoverMusicSearchWidget extends DiscoverMainSearchWidget {

    public DiscoverMusicSearchWidget(Context context) {
        super(context);
    }

    public DiscoverMusicSearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomSearchListener(final CustomSearchListener customSearchListener) {
        super.setCustomSearchListener(new DiscoverMainSearchWidget.CustomSearchListener() {
            @Override
            public void onSearch(String key) {
                customSearchListener.onSearch(key);
            }

            @Override
            public void onInputChange() {
            }

            @Override
            public void onDelete() {
                customSearchListener.onDelete();
            }
        });
    }

    public interface CustomSearchListener {
        void onSearch(String key);

        void onDelete();
    }
}
