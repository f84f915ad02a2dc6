/*
 * Shows one page of gifts in a four-column grid and turns taps into selection events. setList
 * copies the caller's gifts into the same list the adapter was built on, so the view and adapter
 * share giftList. A tap posts a CuckooSelectGiftEvent with the gift's id on the default EventBus,
 * and refreshList marks which gift is selected and posts a RefreshGiftSendBtn carrying it. Taps
 * are reported only after setList has been called once.
 */
package com.torvavex.douyin.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooGiftAdapter;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.RefreshGiftSendBtn;
import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desn：礼物满页
 */

public class CuckooGiftListPageView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv_content_list;
    private CuckooGiftAdapter cuckooGiftAdapter;
    /**
     * Backing list given to the adapter in init; setList clears and refills it in place rather
     * than replacing it, so the adapter keeps reading this same list.
     */
    private List<CuckooLiveGiftModel> giftList = new ArrayList<>();
    public CuckooGiftListPageView (Context context) {
        super(context);
        init(context);
    }

    public CuckooGiftListPageView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CuckooGiftListPageView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then attached to this layout by the addView call that
        // follows.
        View view = inflate(context, R.layout.view_gift_list_page, null);
        addView(view);
        rv_content_list = (RecyclerView) view.findViewById(R.id.rv_content_list);

        rv_content_list.setLayoutManager(new GridLayoutManager(context, 4));
        cuckooGiftAdapter = new CuckooGiftAdapter(giftList);
        rv_content_list.setAdapter(cuckooGiftAdapter);

    }
    public void setList(List<CuckooLiveGiftModel> list){
        giftList.clear();
        giftList.addAll(list);
        cuckooGiftAdapter.notifyDataSetChanged();
        // The listener is attached here rather than in init, so taps before the first setList
        // reach no listener; later calls set it again.
        cuckooGiftAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CuckooSelectGiftEvent cuckooSelectGiftEvent = new CuckooSelectGiftEvent();
        // The adapter position indexes giftList directly, which holds because the adapter and this
        // view share the same list.
        cuckooSelectGiftEvent.setGiftId(giftList.get(position).getG_id());
        EventBus.getDefault().post(cuckooSelectGiftEvent);
    }

    public void refreshList(int giftId){
        CuckooLiveGiftModel cuckooLiveGiftModel = null;
        // Only gifts whose id matches get is_select 1 and every other gets 0: ids [3,5,7] with
        // giftId 5 give flags [0,1,0], and the event carries the id-5 model. If several gifts
        // match, the last one is sent; if none matches, the event carries null.
        for(int k=0;k<giftList.size();k++){
            if(giftId==giftList.get(k).getG_id()){
                giftList.get(k).setIs_select(1);
                cuckooLiveGiftModel = giftList.get(k);
            }else{
                giftList.get(k).setIs_select(0);
            }
        }
        cuckooGiftAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshGiftSendBtn(cuckooLiveGiftModel));
    }
    
}
