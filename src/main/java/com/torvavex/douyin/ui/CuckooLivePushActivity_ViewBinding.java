/*
 * Binds the live push activity's video view, room content view, beauty settings panel and large ad
 * image into the target's fields. Clicks on the room content view, the ad image and the send
 * button are sent to the target's one onClick method, so that method must tell the views apart by
 * the view it receives. The three clicked views are kept here so that unbind, after the base
 * unbind and after nulling the target fields, can remove their listeners.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CuckooLivePushActivity_ViewBinding<T extends CuckooLivePushActivity> extends LiveActivity_ViewBinding<T> {
  /**
   * Kept only for unbind. It holds the room content view, and the two fields below hold the ad
   * image and the send button.
   */
  private View view2131297870;

  private View view2131297031;

  private View view2131297086;

  public CuckooLivePushActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.room_content_view, "field 'room_content_view' and method 'onClick'");
    target.room_content_view = Utils.castView(view, R.id.room_content_view, "field 'room_content_view'", CuckooRoomContentView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The beauty panel is looked up by type only and gets no listener from this binding.
    target.mBeautyPannelView = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'mBeautyPannelView'", BeautySettingPannel.class);
    view = Utils.findRequiredView(source, R.id.iv_large_ads, "field 'iv_large_ads' and method 'onClick'");
    target.iv_large_ads = Utils.castView(view, R.id.iv_large_ads, "field 'iv_large_ads'", ImageView.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up just to attach the click listener. The target has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onClick'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.video_view = null;
    target.room_content_view = null;
    target.mBeautyPannelView = null;
    target.iv_large_ads = null;

    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
