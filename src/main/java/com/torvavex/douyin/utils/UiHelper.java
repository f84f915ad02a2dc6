/*
 * Collects static view helpers used across screens. It covers status-bar insets for translucent
 * screens on KitKat and later, RecyclerView layout managers and a spacer header, and slide and
 * fade show/hide animations. It also covers Glide loading with default placeholder images, and
 * bottom menu sheet builders. threeForces wires a BaseQuickAdapter, its load-more footer and a
 * SwipeRefreshLayout to one OnLoadListener. Each animation helper first checks the view's current
 * visibility and returns early, so repeated calls do not replay the animation.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.BottomMenuModel;
import com.torvavex.douyin.dialog.BottomMenuDialog;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.widget.CuckooLoadMoreView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class UiHelper {
	/**
	 * Makes the status bar translucent, then sets the view's top padding to the status bar height
	 * so its content starts below the bar. The view's context must be an Activity for the cast to
	 * work, and any top padding it had before is replaced, not added to.
	 */
	public static void initTransP(View view) {

		if (highKK()) {
			QMUIStatusBarHelper.translucent(((Activity) view.getContext()));
			view.setPadding(view.getPaddingLeft(), QMUIStatusBarHelper.getStatusbarHeight(view.getContext())
					, view.getPaddingRight(), view.getPaddingBottom());
		}

	}
	public static void initTransTitleBar(View view, String title,  final Activity activity) {
	}

	/**
	 * Turns the view into a spacer exactly as tall as the status bar. It needs the view to already
	 * have layout params to modify.
	 */
	public static void initTransH(View view) {
		if (highKK()) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			params.height = QMUIStatusBarHelper.getStatusbarHeight(view.getContext());
			view.setLayoutParams(params);

		}
	}

	/**
	 * KitKat, API level 19, is the lowest level on which these helpers apply the translucent
	 * status bar handling.
	 */
	public static boolean highKK() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static void initRecyGv(RecyclerView recyclerView, int span) {
		// span is the number of columns in the grid.
		GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), span);
		recyclerView.setLayoutManager(manager);
	}

	/**
	 * Adds a transparent header 60 dp tall, which is 180 px on a 3x density screen, to reserve
	 * empty space above the first item.
	 */
	public static void addRecyHeader(final Context context, BaseQuickAdapter adapter) {
		View headerView = new View(context);
		headerView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ConvertUtils.dp2px(60));
		headerView.setLayoutParams(params);
		adapter.addHeaderView(headerView);
	}


	/**
	 * Vertical and not reversed, so items run top to bottom.
	 */
	public static void initRecyLi(RecyclerView recyclerView, int span) {
		LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(),
				LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
	}

	public static void showFromBt(View view) {
		// Returns early if already visible, so the slide-in plays only on a real change from
		// hidden to shown.
		if (view.getVisibility() == View.VISIBLE)
			return;
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.push_bottom_in));
		view.setVisibility(View.VISIBLE);
	}

	public static void hideToBt(View view) {
		if (view.getVisibility() == View.GONE)
			return;
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.push_bottom_out));
		view.setVisibility(View.GONE);
	}


	public static void showFromL(View view) {
		if (view.getVisibility() == View.VISIBLE)
			return;
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.left_in));
		view.setVisibility(View.VISIBLE);
	}

	public static void hideToL(View view) {
		if (view.getVisibility() == View.GONE)
			return;
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.left_out));
		view.setVisibility(View.GONE);
	}

	/**
	 * Plays the same left-out animation as hideToL but uses INVISIBLE. The view keeps its space in
	 * the layout, so neighbouring views do not shift.
	 */
	public static void incisibleToL(View view) {
		if (view.getVisibility() == View.INVISIBLE)
			return;
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.left_out));
		view.setVisibility(View.INVISIBLE);
	}

	public static void alphaIn(View view) {
		if (view.getVisibility() == View.VISIBLE)
			return;
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_in));
		view.setVisibility(View.VISIBLE);
	}

	public static void alphaOut(View view) {
		if (view.getVisibility() == View.GONE)
			return;
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_out));
		view.setVisibility(View.GONE);
	}

	/**
	 * Skips both the memory cache and the disk cache, so every call fetches the image again. The
	 * image is rounded with the given radius, and the default image shows while loading and on
	 * error.
	 */
	public static void loadImgRound(ImageView img, String url, int radius) {
		RequestOptions options = new RequestOptions()
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.transform(new GlideRoundTransform(img.getContext(), radius))
				.placeholder(R.mipmap.default_image)
				.error(R.mipmap.default_image);
		Glide.with(img.getContext()).load(url)
				.apply(options)
				.into(img);
	}

	/**
	 * Uses Glide's default caching, with default_image as both placeholder and error image.
	 */
	public static void loadImg(ImageView img, String url) {
		RequestOptions options = new RequestOptions()
				.error(R.mipmap.default_image)
				.placeholder(R.mipmap.default_image);
		Glide.with(img.getContext()).load(url)
				.apply(options)
				.into(img);
	}

	/**
	 * Same as loadImg, but uses good_default as the fallback image.
	 */
	public static void loadGoodImg(ImageView img, String url) {
		RequestOptions options = new RequestOptions()
				.error(R.mipmap.good_default)
				.placeholder(R.mipmap.good_default);
		Glide.with(img.getContext()).load(url)
				.apply(options)
				.into(img);
	}

	/**
	 * Returns the builder without showing it, so the caller must build and show the dialog. Items
	 * are added in array order, so the clicked position equals the index in names. checkedIndex is
	 * applied only when hasCheck is true. Each click forwards the position and then dismisses the
	 * dialog.
	 */
	public static BottomMenuDialog.BottomListSheetBuilder showBottomMenuListDialog(Context context,
																				   String[] names, boolean hasCheck,
																				   int checkedIndex, final MenuDialogClick menuDialogClick) {
		BottomMenuDialog.BottomListSheetBuilder builder = new BottomMenuDialog.BottomListSheetBuilder(context, hasCheck);

		for (String name : names) {
			builder.addItem(name);
		}
		if (hasCheck)
			builder.setCheckedIndex(checkedIndex);
		builder.setOnSheetItemClickListener(new BottomMenuDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
			@Override
			public void onClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
				menuDialogClick.OnMenuItemClick(dialog, position);
				dialog.dismiss();
			}
		});
		return builder;

	}

	/**
	 * Same flow as showBottomMenuListDialog, except each item also carries the color from its
	 * model.
	 */
	public static BottomMenuDialog.BottomListSheetBuilder showBottomColorMenuListDialog(Context context,
																						List<BottomMenuModel> names, boolean hasCheck,
																						int checkedIndex, final MenuDialogClick menuDialogClick) {
		BottomMenuDialog.BottomListSheetBuilder builder = new BottomMenuDialog.BottomListSheetBuilder(context, hasCheck);

		for (BottomMenuModel model : names) {
			builder.addItem(model.getName(), model.getColor());
		}
		if (hasCheck)
			builder.setCheckedIndex(checkedIndex);
		builder.setOnSheetItemClickListener(new BottomMenuDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
			@Override
			public void onClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
				menuDialogClick.OnMenuItemClick(dialog, position);
				dialog.dismiss();
			}
		});
		return builder;

	}

	/**
	 * Receives both paging events from threeForces: the end-of-list load and the pull-to-refresh.
	 */
	public interface OnLoadListener {
		void onLoadMore();

		void onRefresh();
	}

	/**
	 * The adapter is bound to recyclerView before the empty view is set from a layout id, because
	 * that empty view is inflated against the bound list. Load more is enabled with
	 * CuckooLoadMoreView as the footer, and the refresh spinner uses main_bg_color.
	 */
	public static void threeForces(RecyclerView recyclerView, final BaseQuickAdapter adapter,
								   SwipeRefreshLayout refreshLayout, final OnLoadListener onLoadListener) {
		refreshLayout.setColorSchemeColors(recyclerView.getResources().getColor(R.color.main_bg_color));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setEmptyView(R.layout.null_view);
		adapter.setEnableLoadMore(true);
		adapter.setLoadMoreView(new CuckooLoadMoreView());
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Switches the footer to its loading state before handing off to the listener.
				adapter.notifyLoadMoreToLoading();
				onLoadListener.onLoadMore();

			}
		});
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onLoadListener.onRefresh();
			}
		});
		recyclerView.setAdapter(adapter);
	}
}
