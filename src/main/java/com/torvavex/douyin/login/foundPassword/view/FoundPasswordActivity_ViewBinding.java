/*
 * Connects FoundPasswordActivity to its layout. The constructor finds each required view in
 * source, stores it in the activity's fields, and routes clicks on five views to the activity's
 * single onClick. The clickable views are also kept here, so unbind can detach their listeners and
 * then clear every field, leaving neither this object nor the activity pointing at the old views.
 */
package com.torvavex.douyin.login.foundPassword.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class FoundPasswordActivity_ViewBinding<T extends FoundPasswordActivity>
        extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listener; each of these five fields pairs with one
     * clickable view.
     */
    private View changePassBtnView;
    private View sendCodeBtnView;
    private View pwdCanSeaView;
    private View pwdCanSeaSecondView;
    private View finishView;

    public FoundPasswordActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A missing view, or one of the wrong type, makes the lookup throw, with the quoted
        // description in its message.
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.tel_no_edit, "field 'mobileEt'", EditText.class);
        target.newPassEdit = Utils.findRequiredViewAsType(source, R.id.regeist_pwd_et, "field 'newPassEdit'", EditText.class);
        target.newPassConfimEdit = Utils.findRequiredViewAsType(source, R.id.regeist_pwd_second_et, "field 'newPassConfimEdit'", EditText.class);
        target.sendCodeEdit = Utils.findRequiredViewAsType(source, R.id.found_pass_send_code_edit, "field 'sendCodeEdit'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.change_pass_btn, "field 'changePassBtn' and method 'onClick'");
        target.changePassBtn = Utils.castView(view, R.id.change_pass_btn, "field 'changePassBtn'", Button.class);
        changePassBtnView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_send_code_btn, "field 'sendCodeBtn' and method 'onClick'");
        target.sendCodeBtn = Utils.castView(view, R.id.get_send_code_btn, "field 'sendCodeBtn'", TextView.class);
        sendCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv' and method 'onClick'");
        // The eye icon's view is cast to ImageView and stored as pwdCanSeaIv, so the view that is
        // tapped is the same icon the activity swaps.
        target.pwdCanSeaIv = Utils.castView(view, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv'", ImageView.class);
        pwdCanSeaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_pwd_can_sea_second_tv, "field 'pwdCanSeaSecondIv' and method 'onClick'");
        target.pwdCanSeaSecondIv = Utils.castView(view, R.id.login_pwd_can_sea_second_tv, "field 'pwdCanSeaSecondIv'", ImageView.class);
        pwdCanSeaSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back view only gets a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.found_pass_finish, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before the base class unbinds; then each view field is set to null
        // and each listener removed.
        FoundPasswordActivity target = (FoundPasswordActivity) this.target;

        super.unbind();
        target.mobileEt = null;
        target.newPassEdit = null;
        target.newPassConfimEdit = null;
        target.sendCodeEdit = null;
        target.changePassBtn = null;
        target.sendCodeBtn = null;
        target.pwdCanSeaIv = null;
        target.pwdCanSeaSecondIv = null;
        target.tv_title = null;
        changePassBtnView.setOnClickListener(null);
        changePassBtnView = null;
        sendCodeBtnView.setOnClickListener(null);
        sendCodeBtnView = null;
        pwdCanSeaView.setOnClickListener(null);
        pwdCanSeaView = null;
        pwdCanSeaSecondView.setOnClickListener(null);
        pwdCanSeaSecondView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
