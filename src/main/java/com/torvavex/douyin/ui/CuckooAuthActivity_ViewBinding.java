/*
 * Connects CuckooAuthActivity's layout views to its fields and sends their clicks to
 * onViewClicked. The constructor looks up each view by id and casts it to the field's type. For
 * each clickable view it keeps a reference and sets a debounced listener. unbind then clears the
 * activity's fields and detaches those listeners. An id added to the switch in onViewClicked is
 * reachable only if a listener for it is registered here.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooAuthActivity_ViewBinding<T extends CuckooAuthActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131296337;
    private View view2131296336;
    private View view2131298222;
    private View view2131296340;
    private View view2131296341;
    private View view2131298176;
    private View view2131297110;
    private View view2131298177;

    /**
     * Each listener captures target, so every click ends in the same onViewClicked, which chooses
     * its action by the view's id.
     */
    public CuckooAuthActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so the
        // layout must contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.auth_card_img_positive_iv, "field 'iv_id_card_1' and method 'onViewClicked'");
        target.iv_id_card_1 = Utils.castView(view, R.id.auth_card_img_positive_iv, "field 'iv_id_card_1'", ImageView.class);
        view2131296337 = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one,
        // which limits double taps opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_card_img_obverse_iv, "field 'iv_id_card_2' and method 'onViewClicked'");
        target.iv_id_card_2 = Utils.castView(view, R.id.auth_card_img_obverse_iv, "field 'iv_id_card_2'", ImageView.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text inputs are only read, so they get a field but no listener.
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardnum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131298222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
        view = Utils.findRequiredView(source, R.id.auth_hand_iv, "field 'authHandIv' and method 'onViewClicked'");
        target.authHandIv = Utils.castView(view, R.id.auth_hand_iv, "field 'authHandIv'", ImageView.class);
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_nomal_iv, "field 'authNomalIv' and method 'onViewClicked'");
        target.authNomalIv = Utils.castView(view, R.id.auth_nomal_iv, "field 'authNomalIv'", ImageView.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131298176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        // The back and agreement views get listeners but no activity field, since onViewClicked
        // only needs their ids.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aggreement, "method 'onViewClicked'");
        view2131298177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is held in a local first, so the clearing below does not depend on what
        // super.unbind() leaves in this.target.
        T target = this.target;
        super.unbind();
        target.iv_id_card_1 = null;
        target.iv_id_card_2 = null;
        target.etRealname = null;
        target.etCardnum = null;
        target.tvConfirm = null;
        target.etTel = null;
        target.etWx = null;
        target.authHandIv = null;
        target.authNomalIv = null;
        target.tvAddress = null;
        target.etAddressDetail = null;

        // Each stored view drops its listener and reference; the listeners capture target, so this
        // stops the views from keeping the activity reachable after unbind.
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131298222.setOnClickListener(null);
        view2131298222 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131298176.setOnClickListener(null);
        view2131298176 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131298177.setOnClickListener(null);
        view2131298177 = null;
    }
}
