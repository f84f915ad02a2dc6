// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITabSegment): a row of text tabs with an
// optional line under the selected one, kept in step with a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int normalColor = 0xff666666;
    private int selectedColor = 0xff333333;
    private int textSize;
    private boolean hasIndicator;
    private int selectedIndex = -1;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        refreshTabs();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        refreshTabs();
    }

    /** Text size in pixels. */
    public void setTabTextSize(int size) {
        textSize = size;
        refreshTabs();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setCompoundDrawablesWithIntrinsicBounds(null, tab.normalIcon, null, null);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        refreshTabs();
        return this;
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        refreshTabs();
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Follows the pager's page and moves it on tab clicks. With useAdapterTitle the tabs are made
     * from the adapter's page titles; otherwise the caller adds them.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        if (useAdapterTitle && pager.getAdapter() != null) {
            removeAllViews();
            tabs.clear();
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                addTab(new Tab(null, null, pager.getAdapter().getPageTitle(i), true, true));
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex) {
                    selectTab(position);
                }
            }
        });
    }

    private void refreshTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            Tab tab = tabs.get(i);
            boolean selected = i == selectedIndex;
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setTextColor(selected ? selectedColor : normalColor);
            view.setSelected(selected);
            Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hasIndicator && selectedIndex >= 0 && selectedIndex < getChildCount()) {
            View tab = getChildAt(selectedIndex);
            int lineHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
            indicatorPaint.setColor(selectedColor);
            canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;

        /** The two flags tune icon tinting and placement, which this stand-in leaves as drawn. */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean tintIcon, boolean iconOption) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }
}
