/*
 * Plays a live stream inside an EasyFloat floating window tagged "smallLive". init checks the URL
 * and shows the window, and the window's layout callback builds the Tencent player and starts
 * playback. The player and video view exist only after that callback has run, so onResume, onPause
 * and destoryWindow check them for null. The close icon calls destoryWindow, which stops playback
 * and dismisses the window; hideWindow and showWindow act only while the window exists.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.lianmai.utils.PlayTypeUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * @description 在悬浮窗中播放直播流，关闭按钮会销毁播放器并关闭悬浮窗
 */
public class LiveTopWindowUtils {
	/**
	 * Set inside the layout callback rather than in init, so they stay null until the float view
	 * has been inflated.
	 */
	private TXCloudVideoView mTXCloudVideoView;
	private 	TXLivePlayer mTXLivePlayer = null;
	private TXLivePlayConfig mTXPlayConfig = null;
	private Activity mActivity;
	private final String LIVE_SMALL = "smallLive";

	public void init(Activity activity, final String playUrl) {
		if (validatePlayUrl(playUrl)) {
			// On a rejected URL nothing is stored, so mActivity keeps whatever an earlier call
			// left there.
			mActivity = activity;
		} else {
			return;
		}
		EasyFloat.with(mActivity).setTag(LIVE_SMALL).setGravity(Gravity.CENTER)
				.setLayout(R.layout.float_small_live_video, new OnInvokeView() {
					@Override
					public void invoke(View view) {
						mTXCloudVideoView = view.findViewById(R.id.video);
						mTXLivePlayer = new TXLivePlayer(mActivity);
						mTXPlayConfig = new TXLivePlayConfig();
						mTXCloudVideoView.disableLog(true);
						mTXLivePlayer.setPlayerView(mTXCloudVideoView);
						mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
							@Override
							public void onPlayEvent(int e, Bundle bundle) {

							}

							@Override
							public void onNetStatus(Bundle bundle) {
							}
						});
						// Fixed playback setup: software decoding, portrait rotation and a
						// fill-screen render mode, all applied before the config is set and
						// playback starts.
						mTXLivePlayer.enableHardwareDecode(false);
						mTXLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
						mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
						mTXLivePlayer.setConfig(mTXPlayConfig);
						startPlay(playUrl);
						view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								destoryWindow();
							}
						});
					}
				}).show();


	}

	public void onResume() {
		if (mTXCloudVideoView != null) {
			mTXCloudVideoView.onResume();
		}
		if (mTXLivePlayer != null) {
			mTXLivePlayer.resume();
		}
	}

	public void onPause() {
		if (mTXCloudVideoView != null) {
			mTXCloudVideoView.onPause();
		}
		if (mTXLivePlayer != null) {
			mTXLivePlayer.pause();
		}
	}

	private boolean startPlay(String mPlayUrl) {
		// The play type comes from PlayTypeUtils for this URL; a nonzero SDK code is shown in a
		// toast and reported as false.
		int result = mTXLivePlayer.startPlay(mPlayUrl, PlayTypeUtils.getPlayType(mPlayUrl));
		if (result != 0) {
			ToastUtil.showShortToast("播放出错 errorCode " + result);
			return false;
		}
		return true;
	}
	public void destoryWindow() {

		if (mTXCloudVideoView != null) {
			mTXCloudVideoView.onDestroy();
		}
		if (mTXLivePlayer != null) {
			mTXLivePlayer.setPlayListener(null);
			mTXLivePlayer.stopPlay(true);
		}
		if (EasyFloat.getFloatView(mActivity, LIVE_SMALL) != null) {
			EasyFloat.dismiss(mActivity, LIVE_SMALL);
		}
	}

	protected boolean validatePlayUrl(String playUrl) {

		if (TextUtils.isEmpty(playUrl)) {
			ToastUtil.showShortToast("未找到直播地址");
			return  false;
		}
		if (playUrl.startsWith("rtmp://")) {
			return true;
		} else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
			return true;
		} else {
			ToastUtil.showShortToast("播放地址不合法");
			return false;
		}

	}

	public void hideWindow() {
		if (EasyFloat.getFloatView(mActivity, LIVE_SMALL) != null) {
			EasyFloat.hide(mActivity, LIVE_SMALL);
		}
	}

	public void showWindow() {
		if (EasyFloat.getFloatView(mActivity, LIVE_SMALL) != null) {
			EasyFloat.show(mActivity, LIVE_SMALL);
		}
	}


}
