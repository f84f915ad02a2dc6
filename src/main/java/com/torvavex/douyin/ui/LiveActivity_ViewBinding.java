/*
 * Wires the live-room activity's views to its fields. The constructor looks up each required view
 * in the source hierarchy and assigns it to the target, and unbind clears the same fields. The
 * base binding is built first and unbound first.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;

public class LiveActivity_ViewBinding<T extends LiveActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public LiveActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails at once if the id is missing from the layout or the view is not of the
        // stated type, so the layout and the field must change together.
        target.room_bottom_view = Utils.findRequiredViewAsType(source, R.id.room_bottom_view, "field 'room_bottom_view'", RoomLiveBottomView.class);
        target.bottomInput = Utils.findRequiredViewAsType(source, R.id.bottom_input, "field 'bottomInput'", RelativeLayout.class);
        target.room_top_view = Utils.findRequiredViewAsType(source, R.id.room_top_view, "field 'room_top_view'", RoomTopView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.inputCheckbox = Utils.findRequiredViewAsType(source, R.id.input_checkbox, "field 'inputCheckbox'", CheckBox.class);
        target.video_view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view'");
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the fields below can
        // still be cleared through it.
        T target = this.target;
        super.unbind();

        target.room_bottom_view = null;
        target.bottomInput = null;
        target.room_top_view = null;
        target.etInput = null;
        target.inputCheckbox = null;
        target.video_view = null;
    }
}
