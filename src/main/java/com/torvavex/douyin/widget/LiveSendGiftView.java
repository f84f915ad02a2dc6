/*
 * Gift panel for a live room, built as a RelativeLayout holding two paged gift grids (purchasable
 * and bag), a quantity picker, the coin balance and a send button. Construction inflates the
 * layout, wires listeners and starts four requests: quantity options, gift list type 1, bag list
 * type 2 and user info. Their callbacks fill the adapters, page dots and balance. The host
 * supplies the room ids through setLid and setLiveUid, and reports the tapped gift through
 * refreshGiftSelectStatus and hintSendBtn. clickSend reads the shared fields selectGiftId, num,
 * lid and liveUid, and hands a successful send to SendGiftViewCallback.
 */
package com.torvavex.douyin.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooGiftListPageAdapter;
import com.torvavex.douyin.adapter.GiftCountAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.LiveSendGiftBackBean;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.torvavex.douyin.model.GiftNumListModel;
import com.torvavex.douyin.ui.CuckooRechangeActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.action.PopMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播发送礼物控件
 */

public class LiveSendGiftView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

    private static final long DURATION_CONTINUE = 5000;
    private static final long DURATION_COUNT = 100;
    /**
     * Kept from init and used to build the pagers' adapters, the page dots and the recharge
     * intent.
     */
    private Context context;

    private RecyclerView count_list;
    private LinearLayout ll_count_list;
    private PopMenu popMenu;
    private QMUIViewPager vpg_content;
    private QMUIViewPager vpg_content_bag;
    private CuckooGiftListPageAdapter mAdapterGift;
    private CuckooGiftListPageAdapter myBagGiftPageAdapter;
    private LinearLayout llpoint, ll_point_bag, ll_bag, ll_gift;
    private int lastPosition, lastPositionBag = 0;
    private TextView tv_diamonds;
    private TextView btn_send;
    private TextView tv_count;
    /**
     * Optional; when null, a successful send gets no notification.
     */
    private SendGiftViewCallback mCallback;
    /**
     * True while the bag tab is shown; it decides which adapter a selection goes to and disables
     * repeated sending.
     */
    private boolean isMyGift;
    private View ll_send_gift_all, ll_send_gift_bag, click_count;

    /**
     * Id of the chosen gift; 0 or less means nothing is chosen, and clickSend refuses to send in
     * that case.
     */
    private int selectGiftId;

    public void setCallback(SendGiftViewCallback callback) {
        mCallback = callback;
    }

    /**
     * Implemented by the host to react to a gift the server accepted, for example to play its
     * effect.
     */
    public interface SendGiftViewCallback {
        void onSendGiftSuccess(LiveSendGiftBackBean backBean);
    }

    public LiveSendGiftView(Context context) {
        super(context);
        init(context);
    }

    public LiveSendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSendGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so the layout is built the same way whether the view is
     * created in code or inflated from XML.
     */
    protected void init(Context context) {
        this.context = context;
        // The layout must be added before any findViewById below, or those lookups would return
        // null.
        addView(inflate(context, R.layout.view_live_send_gift, null));

        ll_send_gift_all = findViewById(R.id.ll_send_gift_all);
        ll_send_gift_bag = findViewById(R.id.ll_send_gift_bag);
        // Starts on the purchasable tab with the bag grid hidden, which matches isMyGift being
        // false.
        ll_send_gift_bag.setVisibility(View.GONE);

        vpg_content = (QMUIViewPager) findViewById(R.id.vpg_content);
        vpg_content_bag = (QMUIViewPager) findViewById(R.id.vpg_content_bag);
        count_list = (RecyclerView) findViewById(R.id.count_list);
        ll_count_list = (LinearLayout) findViewById(R.id.ll_count_list);
        ll_gift = (LinearLayout) findViewById(R.id.ll_gift);
        ll_bag = (LinearLayout) findViewById(R.id.ll_bag);
        llpoint = (LinearLayout) findViewById(R.id.ll_point);
        ll_point_bag = (LinearLayout) findViewById(R.id.ll_point_bag);
        tv_diamonds = (TextView) findViewById(R.id.tv_diamonds);
        btn_send = (TextView) findViewById(R.id.tv_send);
        tv_count = (TextView) findViewById(R.id.tv_count);
        mSendGiftLian = (RelativeLayout) findViewById(R.id.view_continue_send);
        click_count = findViewById(R.id.click_count);
        // Raises the repeat-send overlay above its siblings so, once shown, it covers the normal
        // send button.
        mSendGiftLian.bringToFront();

        // Each tap on the overlay sends again and puts the countdown back to 5. The countdown
        // chain already posted keeps running, so the overlay stays up for 5 more seconds after the
        // last tap.
        mSendGiftLian.setOnClickListener(v -> {
            clickSend();

            mShowGiftSendOutTime = 5;
            ((TextView)mSendGiftLian.findViewById(R.id.tv_count_down_number)).setText(String.valueOf(mShowGiftSendOutTime));
        });

        // Creates giftCountAdapter before requestGiftNum runs, because that request's callback
        // notifies the adapter.
        initChoiseCount();

        findViewById(R.id.rechange_money_tv).setOnClickListener(v -> {
            context.startActivity(new Intent(context, CuckooRechangeActivity.class));
        });

        // register builds both pager adapters, and requestGiftData and requestBagData read their
        // counts right away; calling them first would dereference null adapters.
        register();
        requestGiftNum();
        requestGiftData();
        requestBagData();
        getUserData();

    }

    /**
     * Fetches the quantity choices shown in the picker, replacing the contents of gifuNumData, the
     * list the adapter was built on.
     */
    private void requestGiftNum() {

        CuckooApiUtils.requestGiftNumList(CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("requestGiftNumList", response.body());
                        String data = new CuckooApiResultUtils<>().getResult(response.body());
                        // A null result from CuckooApiResultUtils is treated as failure, and the
                        // list is left as it was.
                        if (data != null) {
                            GiftNumListModel giftNumListModel = JSON.parseObject(response.body(), GiftNumListModel.class);

                            gifuNumData.clear();
                            gifuNumData.addAll(giftNumListModel.getData());
                            giftCountAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private GiftCountAdapter giftCountAdapter;

    /**
     * Sets the quantity to 1 and builds the picker list hidden; click_count toggles it open or
     * closed.
     */
    private void initChoiseCount() {

        tv_count = (TextView) findViewById(R.id.tv_count);

        tv_count.setText("x 1");

        ll_count_list.setVisibility(INVISIBLE);

        count_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        giftCountAdapter = new GiftCountAdapter(getContext(), gifuNumData);
        count_list.setAdapter(giftCountAdapter);

        giftCountAdapter.setOnItemClickListener(this);

        click_count.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the picker with a slide-out or slide-in animation. INVISIBLE rather than
                // GONE keeps the picker's space in the layout.
                if (ll_count_list.getVisibility() == View.VISIBLE) {
                    Animation slice_out_anim = AnimationUtils.loadAnimation(getContext(), R.anim.pp_bottom_out);
                    count_list.startAnimation(slice_out_anim);
                    ll_count_list.setVisibility(INVISIBLE);
                } else {
                    Animation slice_in_anim = AnimationUtils.loadAnimation(getContext(), R.anim.pp_bottom_in);
                    count_list.startAnimation(slice_in_anim);
                    ll_count_list.setVisibility(VISIBLE);
                }

            }
        });
    }


    /**
     * Wires the send button and the two tab headers. Both tab switches clear the selection in both
     * adapters so no stale gift can be sent from the other tab.
     */
    private void register() {
        initSlidingView();

        btn_send.setOnClickListener(v -> {
            // When the chosen gift allows repeated sending (isCanLianSend == 1), the overlay opens
            // and a 5 second countdown starts. Otherwise the gift is sent once.
            if (isCanLianSend == 1) {

                mShowGiftSendOutTime = 5;
                mSendGiftLian.setVisibility(View.VISIBLE);
                ((TextView)mSendGiftLian.findViewById(R.id.tv_count_down_number)).setText(String.valueOf(mShowGiftSendOutTime));

                if (!TextUtils.isEmpty(String.valueOf(selectGiftId)) && mHandler != null) {
                    // Clears any countdown still pending so only one chain of runnables updates
                    // the number.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Trace from 5: each second it shows 4, 3, 2 and then 1; on the next
                            // tick it finds 1 and hides the overlay, about 5 seconds after the
                            // last reset.
                            if (mShowGiftSendOutTime == 1) {
                                recoverySendGiftBtnLayout();
                                mHandler.removeCallbacks(this);

                            } else {
                                // Posts itself again before decrementing, which keeps the chain
                                // going once per second.
                                mHandler.postDelayed(this, 1000);

                                mShowGiftSendOutTime--;
                                ((TextView)mSendGiftLian.findViewById(R.id.tv_count_down_number)).setText(String.valueOf(mShowGiftSendOutTime));
                            }
                        }
                    }, 1000);
                    clickSend();
                }
            } else {
                clickSend();
            }
        });

        // Purchasable tab: shows the quantity picker button; the previously chosen quantity in num
        // is kept.
        ll_gift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBuyGift();
                click_count.setVisibility(View.VISIBLE);
                btn_send.setBackgroundResource(R.drawable.shape_send_right);

                selectGiftId = 0;

                mAdapterGift.refreshGiftSelectStatus(selectGiftId);
                myBagGiftPageAdapter.refreshGiftSelectStatus(selectGiftId);
            }
        });

        // Bag tab: hides the picker and forces the quantity back to 1, so bag gifts are sent one
        // at a time.
        ll_bag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMyGift();
                ll_count_list.setVisibility(View.INVISIBLE);
                click_count.setVisibility(View.INVISIBLE);
                btn_send.setBackgroundResource(R.drawable.shape_send_bag_gift);
                num = "1";
                tv_count.setText("x 1");

                selectGiftId = 0;

                mAdapterGift.refreshGiftSelectStatus(selectGiftId);
                myBagGiftPageAdapter.refreshGiftSelectStatus(selectGiftId);
            }
        });
    }

    /**
     * Only swaps the tab highlight and which grid is visible, and sets isMyGift; selection and
     * quantity are handled by the callers.
     */
    private void selectMyGift() {
        ((TextView) findViewById(R.id.tv_my_gift)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.tv_buy_gift)).setTextColor(Color.parseColor("#A79FAE"));

        findViewById(R.id.view_my_gift_underline).setVisibility(VISIBLE);
        findViewById(R.id.view_buy_gift_underline).setVisibility(GONE);

        ll_send_gift_all.setVisibility(GONE);
        ll_send_gift_bag.setVisibility(VISIBLE);
        isMyGift = true;

    }

    private void selectBuyGift() {
        ((TextView) findViewById(R.id.tv_my_gift)).setTextColor(Color.parseColor("#A79FAE"));
        ((TextView) findViewById(R.id.tv_buy_gift)).setTextColor(getResources().getColor(R.color.white));

        findViewById(R.id.view_my_gift_underline).setVisibility(GONE);
        findViewById(R.id.view_buy_gift_underline).setVisibility(VISIBLE);

        ll_send_gift_all.setVisibility(VISIBLE);
        ll_send_gift_bag.setVisibility(GONE);
        isMyGift = false;
    }

    /**
     * Creates both adapters and keeps each pager's dot strip in step. The previously enabled dot
     * is turned off and the new page's dot turned on, and the index is remembered for the next
     * page change.
     */
    private void initSlidingView() {
        mAdapterGift = new CuckooGiftListPageAdapter(context);
        vpg_content.setAdapter(mAdapterGift);
        vpg_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                llpoint.getChildAt(lastPosition).setEnabled(false);
                llpoint.getChildAt(position).setEnabled(true);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        myBagGiftPageAdapter = new CuckooGiftListPageAdapter(context);
        vpg_content_bag.setAdapter(myBagGiftPageAdapter);
        vpg_content_bag.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ll_point_bag.getChildAt(lastPositionBag).setEnabled(false);
                ll_point_bag.getChildAt(position).setEnabled(true);
                lastPositionBag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 1 when the chosen gift allows repeated sending (from getIs_much), 0 otherwise.
     */
    private int isCanLianSend = 0;

    /**
     * Called by the host when a gift is tapped. A null model keeps the earlier flag, and the bag
     * tab always forces single sends. Any open repeat-send overlay is closed.
     */
    public void hintSendBtn(CuckooLiveGiftModel mCarrierModel) {

        if (mCarrierModel != null) {
            isCanLianSend = mCarrierModel.getIs_much();
        }

        if (isMyGift) {
            isCanLianSend = 0;
        }

        recoverySendGiftBtnLayout();
    }
    RelativeLayout mSendGiftLian;
    /**
     * Seconds left on the repeat-send overlay; every reset uses 5.
     */
    int mShowGiftSendOutTime = 5;
    /**
     * Created on the thread that builds the view, so countdown runnables run on that thread's
     * looper.
     */
    Handler mHandler = new Handler();

    /**
     * Hides the overlay and clears its number, resetting the countdown to 5. A countdown runnable
     * already posted is not removed here.
     */
    final void recoverySendGiftBtnLayout() {
        ((TextView)mSendGiftLian.findViewById(R.id.tv_count_down_number)).setText("");
        mSendGiftLian.setVisibility(View.GONE);
        mShowGiftSendOutTime = 5;
    }

    /**
     * If the grid already has pages it is only redrawn, so repeated calls neither refetch nor add
     * a second set of dots.
     */
    public void requestGiftData() {

        if (mAdapterGift.getCount() > 0) {
            mAdapterGift.notifyDataSetChanged();
            return;
        }

        String token = CuckooModelUtils.getUserInfoModel().getToken();
        // List type 1 fills the purchasable grid.
        CuckooApiUtils.requestGetGiftList(token, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetGiftList", response.body());
                String data = new CuckooApiResultUtils<>().getResult(response.body());
                if (data != null) {
                    List<CuckooLiveGiftModel> mCarrierModels = JSON.parseArray(data, CuckooLiveGiftModel.class);
                    setDataGift(mCarrierModels);
                    // Adds one 8 by 8 pixel dot per page, each 20 pixels from the one before. All
                    // start disabled until the first is enabled below; for example 3 pages give 3
                    // dots with only the first one enabled.
                    for (int i = 0; i < mAdapterGift.getCount(); i++) {
                        View view = new View(context);
                        view.setBackgroundResource(R.drawable.point_selector);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
                        if (i != 0)
                            params.leftMargin = 20;
                        view.setEnabled(false);
                        llpoint.addView(view, params);
                    }
                    //设置选中第0张的点
                    lastPosition = 0;
                    // Guards the case where the list produced no pages and so no dots.
                    if (llpoint.getChildAt(0)!=null){
                        llpoint.getChildAt(0).setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Same flow as requestGiftData, but uses list type 2 and fills the bag grid and its dot strip.
     */
    public void requestBagData() {

        if (myBagGiftPageAdapter.getCount() > 0) {
            myBagGiftPageAdapter.notifyDataSetChanged();
            return;
        }

        String token = CuckooModelUtils.getUserInfoModel().getToken();
        CuckooApiUtils.requestGetGiftList(token, 2, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestBagData", response.body());
                String data = new CuckooApiResultUtils<>().getResult(response.body());
                if (data != null) {
                    List<CuckooLiveGiftModel> mCarrierModels = JSON.parseArray(data, CuckooLiveGiftModel.class);
                    setBagDataGift(mCarrierModels);
                    for (int i = 0; i < myBagGiftPageAdapter.getCount(); i++) {
                        View view = new View(context);
                        view.setBackgroundResource(R.drawable.point_selector);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
                        if (i != 0)
                            params.leftMargin = 20;
                        view.setEnabled(false);
                        ll_point_bag.addView(view, params);
                    }
                    //设置选中第0张的点
                    lastPositionBag = 0;
                    if (ll_point_bag.getChildAt(0)!=null){
                        ll_point_bag.getChildAt(0).setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Refreshes level name, level image and coin count on the cached user, saves it through
     * SaveData, and shows the coin count as the balance.
     */
    public void getUserData() {
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo", response.body());
                String data = new CuckooApiResultUtils<>().getResult(response.body());
                if (data != null) {
                    UserInfoModel userInfoModel = JSON.parseObject(data, UserInfoModel.class);

                    UserInfoBean mUserInfo = CuckooModelUtils.getUserInfoModel();
                    mUserInfo.setLevel_name(userInfoModel.getLevel_name());
                    mUserInfo.setLevel_img(userInfoModel.getLevel_img());
                    mUserInfo.setCoin(userInfoModel.getCoin());
                    SaveData.getInstance().saveData(mUserInfo);

                    tv_diamonds.setText("" + userInfoModel.getCoin());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Hands the list to the adapter, which turns it into pages, and then tells the pager to
     * rebuild.
     */
    public void setDataGift(List<CuckooLiveGiftModel> mgiftModels) {
        mAdapterGift.updateData(mgiftModels);
        vpg_content.getAdapter().notifyDataSetChanged();
    }

    public void setBagDataGift(List<CuckooLiveGiftModel> mgiftModels) {
        myBagGiftPageAdapter.updateData(mgiftModels);
        vpg_content_bag.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sends the id to the adapter of the visible tab and 0 to the other one, so at most one tab
     * shows a highlighted gift.
     */
    public void refreshGiftSelectStatus(int id) {
        selectGiftId = id;
        if (!isMyGift){
            mAdapterGift.refreshGiftSelectStatus(selectGiftId);
            myBagGiftPageAdapter.refreshGiftSelectStatus(0);
        }else{
            mAdapterGift.refreshGiftSelectStatus(0);
            myBagGiftPageAdapter.refreshGiftSelectStatus(selectGiftId);
        }
    }

    /**
     * Sends selectGiftId in quantity num to room lid and host liveUid. Only a result that
     * CuckooApiResultUtils accepts is parsed from the full body and passed to the callback.
     */
    private void clickSend() {

        if (selectGiftId <= 0) {
            ToastUtil.showShortToast("请选择礼物");
            return;
        }

        CuckooApiUtils.requestSendGift(CuckooModelUtils.getUserInfoModel().getToken(), lid, liveUid, selectGiftId, num, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = new CuckooApiResultUtils<>().getResult(response.body());
                if (res != null) {
                    LiveSendGiftBackBean backBean = LiveSendGiftBackBean.objectFromData(response.body());
                    if (mCallback != null) {
                        mCallback.onSendGiftSuccess(backBean);
                    }
                }
            }
        });
    }

    /**
     * Host user id of the room, set by the owner before sending.
     */
    private String liveUid;
    /**
     * Room id sent with every gift, set by the owner before sending.
     */
    private String lid;

    public void setLid(String lid) {
        this.lid = lid;

    }

    public void setLiveUid(String liveUid) {

        this.liveUid = liveUid;
    }

    private Activity mActivity;

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Filled by requestGiftNum and shared with giftCountAdapter, which displays the same list
     * instance.
     */
    private List<GiftNumListModel.DataBean> gifuNumData = new ArrayList<>();
    /**
     * Quantity as the text the server returns; it starts at "1" and is reset to "1" on the bag
     * tab.
     */
    private String num = "1";

    /**
     * Called when a quantity row is tapped. It stores that row's value in num, shows it on
     * tv_count, marks the row selected and hides the picker without animation.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        tv_count.setText("x " + gifuNumData.get(position).getNum());
        num = gifuNumData.get(position).getNum();
        giftCountAdapter.setSelect(position);
        ll_count_list.setVisibility(View.INVISIBLE);
    }
}
