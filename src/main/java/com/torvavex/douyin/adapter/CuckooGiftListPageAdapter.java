/*
 * Splits a gift list into pages of eight and serves each page to a QMUI pager as a pre-built
 * CuckooGiftListPageView. updateData creates the page views up front. hydrate returns the stored
 * view for a position, populate attaches it and destroy detaches it. isViewFromObject matches by
 * identity because the view itself is the page object. refreshGiftSelectStatus passes a selected
 * index to every page.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.torvavex.douyin.widget.CuckooGiftListPageView;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CuckooGiftListPageAdapter extends QMUIPagerAdapter {
    /**
     * Page views in page order; getCount, hydrate and populate all read this list by position.
     */
    private List<CuckooGiftListPageView> giftPageItemList = new ArrayList<>();
    private Context context;

    public CuckooGiftListPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        return giftPageItemList.get(position);
    }

    @Override
    protected void populate(ViewGroup container, Object item, int position) {
        container.addView(giftPageItemList.get(position));
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        return giftPageItemList.size();
    }

    /**
     * 全部数据，每页8个
     *
     * @param data 礼物列表
     */
    public void updateData(List<CuckooLiveGiftModel> data) {
        // This is the ceiling of size / 8. For example, 17 gifts give 2 + 1 = 3 pages, 16 give 2,
        // and 0 give 0, so the loop does nothing.
        int pageCount = (data.size() / 8) + ((data.size() % 8) > 0 ? 1 : 0);
        List<CuckooLiveGiftModel> pageItemList = null;
        for (int i = 0; i < pageCount; i++) {
            CuckooGiftListPageView listPageView = new CuckooGiftListPageView(context);
            giftPageItemList.add(listPageView);
            // The last page takes whatever remains, so with 17 gifts it holds only index 16, while
            // earlier pages hold exactly eight. Each slice is copied into a new ArrayList, so a
            // page does not hold a view onto the caller's list.
            if (i == pageCount - 1) {
                pageItemList = new ArrayList<>(data.subList(i * 8, data.size()));
            } else {
                pageItemList = new ArrayList<>(data.subList(i * 8, i * 8 + 8));
            }
            listPageView.setList(pageItemList);
        }
    }

    public void refreshGiftSelectStatus(int positionIndex){
        for (CuckooGiftListPageView giftListPageView:giftPageItemList){
           // The same index goes to every page; how that index maps to a cell is left to the page
           // view.
           giftListPageView.refreshList(positionIndex);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
