/*
 * Binds LiveRedPacketActivity's views. The constructor finds each required view in the source
 * layout and assigns it to the matching activity field. It also attaches debouncing click
 * listeners that forward clicks on the two mode check icons and the send button to onViewClicked.
 * unbind clears every assigned field, then detaches and drops the three listener views.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveRedPacketActivity_ViewBinding<T extends LiveRedPacketActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View ivCheckSelectNumClick;
    private View ivCheckInputNumClick;
    private View btnSendClick;

    @UiThread
    public LiveRedPacketActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_check_select_num, "field 'ivCheckSelectNum' and method 'onViewClicked'");
        // The same looked-up view is stored on the target and also given a click listener, because
        // it serves as both a field and a click source.
        target.ivCheckSelectNum = Utils.castView(view, R.id.iv_check_select_num, "field 'ivCheckSelectNum'", ImageView.class);
        ivCheckSelectNumClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The preset grid and the input row are plain fields that onViewClicked shows and hides;
        // they have no click handling here.
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_check_input_num, "field 'ivCheckInputNum' and method 'onViewClicked'");
        target.ivCheckInputNum = Utils.castView(view, R.id.iv_check_input_num, "field 'ivCheckInputNum'", ImageView.class);
        ivCheckInputNumClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInputNum = Utils.findRequiredViewAsType(source, R.id.ll_input_num, "field 'llInputNum'", LinearLayout.class);
        target.edInputContent = Utils.findRequiredViewAsType(source, R.id.ed_input_content, "field 'edInputContent'", EditText.class);
        target.ry_pay_type = Utils.findRequiredViewAsType(source, R.id.ry_pay_type, "field 'ry_pay_type'", RecyclerView.class);
        // bg is kept as a plain View, so no type cast is applied.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.ed_money = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'ed_money'", EditText.class);
        target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
        // The send button is bound only for its click, and the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
        btnSendClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy of target is used to clear the activity's fields after super.unbind() runs.
        T target = this.target;

        super.unbind();

        target.ivCheckSelectNum = null;
        target.recy = null;
        target.ivCheckInputNum = null;
        target.llInputNum = null;
        target.edInputContent = null;
        target.ry_pay_type = null;
        target.bg = null;
        target.ed_money = null;
        target.iv_user_head = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the activity.
        ivCheckSelectNumClick.setOnClickListener(null);
        ivCheckSelectNumClick = null;
        ivCheckInputNumClick.setOnClickListener(null);
        ivCheckInputNumClick = null;
        btnSendClick.setOnClickListener(null);
        btnSendClick = null;
    }
}
