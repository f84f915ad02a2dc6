/*
 * Shows a shop's goods as a paged list with pull-to-refresh and load-more. The list is filtered by
 * status, set through setStatus, and by the search key mkey, set through setKey and empty by
 * default. requestGetData fetches the current page into list, which the adapter displays.
 * fetchData, onResume, onRefresh and each successful status change reload from page 1. Row buttons
 * open the goods editor, list or delist an item (through the distribution calls for platform
 * items), or delete it after confirmation.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyShopGoodsAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.MyShopGoodBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.ui.ShopAddGoodActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyShopGoodListFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

	@BindView(R.id.data_list_recyclerview)
	RecyclerView dataListRecyclerview;
	@BindView(R.id.data_list_swipe)
	SwipeRefreshLayout dataListSwipe;
	private MyShopGoodsAdapter mAdapter;
	/**
	 * Passed unchanged to getGoodsList on every request, so setStatus must be called before the
	 * first load to take effect.
	 */
	private int status;
	private int page = 1;
	private List<GoodModel> list = new ArrayList<>();

	private String mkey = "";

	@Override
	protected int getLayoutId() {
		return R.layout.frg_list;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

		mAdapter = new MyShopGoodsAdapter(list, getActivity());
		dataListRecyclerview.setAdapter(mAdapter);

		dataListSwipe.setOnRefreshListener(this);

		mAdapter.setOnItemClickListener(this);
		mAdapter.setOnItemChildClickListener(this);
		mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
		mAdapter.setEmptyView(R.layout.null_view);
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void fetchData() {
		page = 1;
		requestGetData();
	}

	@Override
	public void onResume() {
		super.onResume();
		page = 1;
		requestGetData();
	}

	public void setKey(String mkey) {
		this.mkey = mkey;
	}

	private void requestGetData() {
		// Captured so that the callbacks act on the page this request asked for, even if page
		// changes before the response arrives.
		final int requestPage = page;
		CuckooApiUtils.getGoodsList(page, status, CuckooModelUtils.getUserInfoModel().getToken(), mkey, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {

				CuckooApiResultUtils<String> cuckooApiResultUtils = new CuckooApiResultUtils<>();
				String success = cuckooApiResultUtils.getResult(response.body());
				Log.d("lymsg",""+success);
				if (success != null) {
					MyShopGoodBean bean = MyShopGoodBean.objectFromData(success);
					List<GoodModel> temp = new ArrayList<>();
					mAdapter.loadMoreComplete();
					// An empty first page keeps temp empty; any other page takes the server list
					// as is.
					if (bean.getCurrent_page() != 1 || !bean.getData().toString().equals("[]")) {
						temp = bean.getData();
					}
					dataListSwipe.setRefreshing(false);
					// Uses requestPage rather than page, so only a first-page response clears the
					// rows.
					if (requestPage == 1) {
						list.clear();
					}
					if (temp.size() == 0) {
						mAdapter.loadMoreEnd();
					} else {
						mAdapter.loadMoreComplete();
					}
					list.addAll(temp);
					mAdapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				dataListSwipe.setRefreshing(false);
				// Rolls back a failed load-more only while page still equals the failed page; if a
				// refresh has since reset page to 1, that value is left alone.
				if (requestPage > 1 && page == requestPage) {
					page--;
				}
				mAdapter.loadMoreFail();
			}
		});
	}

	@Override
	public void onRefresh() {
		page = 1;
		requestGetData();
	}

	@Override
	public void onLoadMoreRequested() {
		// Assumes pages of 10 rows, so a full multiple means another page may exist. Example: 20
		// rows request page 3, while 23 rows end loading. An empty list (0 rows) also requests the
		// next page.
		if (list.size() % 10 == 0) {
			page++;
			requestGetData();
		} else {
			mAdapter.loadMoreEnd();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	/**
	 * Returns this so that the call can be chained onto construction.
	 */
	public MyShopGoodListFragment setStatus(int status) {
		this.status = status;
		return this;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Read at tap time, so the dialogs below act on the goods id of the row that was tapped.
		final String gid = list.get(position).getGid();
		switch (view.getId()) {
			case R.id.btn_edit:
				TextView tv = (TextView) view;
				// A button labelled 查看 opens ShopAddGoodActivity with the last flag true; any
				// other label passes false.
				if ("查看".equals(tv.getText().toString())) {
					ShopAddGoodActivity.start(getContext(), false, gid, true);
				} else {
					ShopAddGoodActivity.start(getContext(), false, gid, false);
				}
				break;
			case R.id.btn_up_down:
				// status 11 means the goods are listed; 22 takes them off, 11 lists them again
				if (list.get(position).getStatus() == 11) {
					// Delisting asks first. On confirm, platform items (is_platform 1) go through
					// cancelDistribution and the others are set to 22.
					new ConfirmDialog(getContext()).setContent("确定下架此商品吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
						@Override
						public void onClickRight() {
							if (list.get(position).getIs_platform() == 1) {
								cancelDistribution(gid);
							} else {
								managerGood(22, gid);
							}
						}

						@Override
						public void onClickLeft() {
						}
					}).show();
				} else {
					// Listing needs no confirmation: platform items use goodsDistribution, and the
					// others are set to 11.
					if (list.get(position).getIs_platform() == 1) {
						goodsDistribution(gid);
					} else {
						managerGood(11, gid);
					}

				}
				break;
			case R.id.btn_delete:
				new ConfirmDialog(getContext()).setContent("确定删除此商品吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
					@Override
					public void onClickRight() {
						// Status 33 is sent for deletion.
						managerGood(33, gid);
					}

					@Override
					public void onClickLeft() {

					}
				}).show();
				break;
		}
	}

	/**
	 * On a passing result the list reloads from page 1 to show the new state. No onError is
	 * overridden, so a failed call does not reload the list.
	 */
	private void managerGood(int status, String gid) {
		CuckooApiUtils.goodsStatus(gid, status, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
				if (apiResultUtils.getSimpleCheckResult(response.body())) {
					page = 1;
					requestGetData();
				}
			}
		});
	}

	/**
	 * Follows the same reload-on-success pattern as managerGood and is used to list a platform
	 * item.
	 */
	private void goodsDistribution(String gid) {
		CuckooApiUtils.goodsDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
				if (apiResultUtils.getSimpleCheckResult(response.body())) {
					page = 1;
					requestGetData();
				}
			}
		});
	}

	/**
	 * Follows the same reload-on-success pattern and is used to delist a platform item.
	 */
	private void cancelDistribution(String gid) {
		CuckooApiUtils.cancelDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
				if (apiResultUtils.getSimpleCheckResult(response.body())) {
					page = 1;
					requestGetData();
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
