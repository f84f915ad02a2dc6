/*
 * Shows a dialog at the bottom of the screen that lists the prop gifts for one live room,
 * identified by lid. The gifts are fetched page by page from get_live_props into the datas list
 * that the adapter displays. initView wires the refresh, load-more and child-click listeners and
 * loads page 1. onRefresh resets to page 1, and onLoadMoreRequested advances page using the total,
 * per_page and current_page stored from the last response. Tapping an item's tv_use view calls
 * useMarkGift, which on success posts a UseMarkGiftEvent over EventBus and closes the dialog.
 * EventBus registration lasts from onStart to onStop.
 */
package com.torvavex.douyin.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveMarkGiftListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.UseMarkGiftEvent;
import com.torvavex.douyin.model.LiveMarkGiftListModel;
import com.torvavex.douyin.model.MarkGiftListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMarkGiftListFragment extends CuckooBaseDialogFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
	@BindView(R.id.dialog_user_list_rv)
	RecyclerView userListRv;
	@BindView(R.id.data_list_swipe)
	SwipeRefreshLayout dataListSwipe;
	@BindView(R.id.tv_title)
	TextView tv_title;
	private LiveMarkGiftListAdapter liveMarkGiftListAdapter;
	private List<MarkGiftListInfoBean> datas = new ArrayList<>();
	private int page = 1;
	private Context context;
	private String lid;

	public LiveMarkGiftListFragment() {
	}

	public LiveMarkGiftListFragment(Context context, String lid) {
		this.context = context;
		this.lid = lid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores only when the two-argument constructor did not supply lid, as after re-creation
		// through the empty constructor; context then falls back to the hosting activity.
		if (lid == null && savedInstanceState != null) {
			context = getActivity();
			lid = savedInstanceState.getString("lid");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onCreate can recover lid after the fragment is re-created.
		outState.putString("lid", lid);
	}

	@Override
	public void initView(View view) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		userListRv.setLayoutManager(new LinearLayoutManager(context));
		liveMarkGiftListAdapter = new LiveMarkGiftListAdapter(context, datas);
		userListRv.setAdapter(liveMarkGiftListAdapter);
		dataListSwipe.setOnRefreshListener(this);
		liveMarkGiftListAdapter.setOnItemClickListener(this);
		liveMarkGiftListAdapter.setOnItemChildClickListener(this);
		liveMarkGiftListAdapter.setOnLoadMoreListener(this, userListRv);
		// Stops the adapter from asking for more while the first page does not fill the list.
		liveMarkGiftListAdapter.disableLoadMoreIfNotFullPage();
		liveMarkGiftListAdapter.setEmptyView(R.layout.null_view);
		getRoomMember();
	}

	private void getRoomMember() {
		CuckooApiUtils.get_live_props(CuckooModelUtils.getUserInfoModel().getToken(), lid, page, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				CuckooApiResultUtils<MarkGiftListInfoBean> tipoffApiResultUtils = new CuckooApiResultUtils<>();
				String success = tipoffApiResultUtils.getResult(response.body());
				if (success != null) {
					LiveMarkGiftListModel liveMarkGiftListModel = JSON.parseObject(response.body(), LiveMarkGiftListModel.class);
					LiveMarkGiftListModel.DataBeanX data = liveMarkGiftListModel.getData();
					List<MarkGiftListInfoBean> tipoffListimonyFragments = new ArrayList<>();
					dataListSwipe.setRefreshing(false);
					total = data.getTotal();
					per_page = data.getPer_page();
					current_page = data.getCurrent_page();
					// Keeps the server list unless this is page 1 and the list prints as "[]", so
					// an empty first page yields an empty batch.
					if (data.getCurrent_page() != 1 || !data.getData().toString().equals("[]")) {
						tipoffListimonyFragments = data.getData();
					}
					dataListSwipe.setRefreshing(false);
					// Page 1 replaces the current rows, as after onRefresh; later pages append to
					// them.
					if (page == 1) {
						datas.clear();
					}
					// An empty batch tells the adapter that no further pages exist; any rows mean
					// the next scroll may load more.
					if (tipoffListimonyFragments.size() == 0) {
						liveMarkGiftListAdapter.loadMoreEnd();
					} else {
						liveMarkGiftListAdapter.loadMoreComplete();
					}
					datas.addAll(tipoffListimonyFragments);
					tv_title.setText("道具礼物("+total+")");
					liveMarkGiftListAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				ToastUtils.showLong("获取列表失败 error:" + response.getException().toString());
				dataListSwipe.setRefreshing(false);
				// A failed later page undoes the increment from onLoadMoreRequested, so the same
				// page is requested on retry; a failed page 1 only stops the spinner.
				if (page > 1) {
					page--;
					liveMarkGiftListAdapter.loadMoreFail();
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_live_mark_gift_list_dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Anchors the dialog to the bottom at full screen width and half the screen height, and
		// replaces the default window background with a transparent one.
		params.gravity = Gravity.BOTTOM;
		params.width = ScreenUtils.getScreenWidth();
		params.height = ScreenUtils.getScreenHeight() / 2;
		window.setAttributes(params);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// onStart can run several times for one instance; the check avoids registering twice,
		// which EventBus rejects.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBaseEvent(BaseEvent baseEvent) {
	}

	@Override
	public void onRefresh() {
		page = 1;
		getRoomMember();
	}

	@Override
	public void onLoadMoreRequested() {
		// Ends paging once the pages seen cover total. Example: with per_page 10, current_page 3
		// and total 25, 30 > 25, so loading ends. With total 30 the test fails, page 4 is
		// requested, and its empty batch ends loading in getRoomMember.
		if (per_page * current_page > total) {
			liveMarkGiftListAdapter.loadMoreEnd();
		} else {
			page++;
			getRoomMember();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			case R.id.tv_use:
				// position indexes datas, the same list the adapter shows, so it maps directly to
				// the tapped row.
				useMarkGift(datas.get(position), position);
				break;
		}
	}

	private void useMarkGift(MarkGiftListInfoBean markGiftListInfoBean, int position) {
		CuckooApiUtils.useMarkGift(CuckooModelUtils.getUserInfoModel().getToken(), lid, markGiftListInfoBean.getLgid(), new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
				// Only a passing result sends the event, which carries the item's anim_type, and
				// dismisses the dialog; a failure leaves the dialog open with no message.
				if (apiResultUtils.getSimpleCheckResult(response.body())) {
					UseMarkGiftEvent useMarkGiftEvent=new UseMarkGiftEvent();
					useMarkGiftEvent.setMarkGiftType(markGiftListInfoBean.getAnim_type());
					EventBus.getDefault().post(useMarkGiftEvent);
					dismiss();
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
			}
		});
	}
}
