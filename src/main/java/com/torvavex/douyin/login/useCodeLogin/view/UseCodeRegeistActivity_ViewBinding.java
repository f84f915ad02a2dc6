/*
 * Wires UseCodeRegeistActivity's package-private view fields to the views in its layout. Taps on
 * six of those views go to the activity's single onClick, which switches on the view id. Each
 * required lookup throws with the quoted field description if the id is missing or the view has
 * the wrong type. The views that get listeners are also kept in private fields, so unbind can
 * clear the activity's fields and then detach those listeners.
 */
package com.torvavex.douyin.login.useCodeLogin.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UseCodeRegeistActivity_ViewBinding<T extends UseCodeRegeistActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Views that carry click listeners, held only so unbind can remove those listeners.
     */
    private View viewGetSendCode;
    private View viewLogin;
    private View viewFinish;
    private View viewRulesOne;
    private View viewRulesTwo;
    private View viewPwdCanSea;

    public UseCodeRegeistActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, before any of this screen's fields are set.
        super(target, source);

        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        View view;
        // Looked up untyped first so the same View serves both the typed field and the listener;
        // castView then enforces the type.
        view = Utils.findRequiredView(source, R.id.get_send_code_btn, "field 'getSendCodeBtn' and method 'onClick'");
        target.getSendCodeBtn = Utils.castView(view, R.id.get_send_code_btn, "field 'getSendCodeBtn'", TextView.class);
        viewGetSendCode = view;
        // Every listener forwards the clicked view to target.onClick, so the activity's switch
        // picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Fields with no listener use the one-step typed lookup.
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.tel_no_edit, "field 'mobileEt'", EditText.class);
        target.sendCodeEdit = Utils.findRequiredViewAsType(source, R.id.send_code_edit, "field 'sendCodeEdit'", EditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.regeist_pwd_et, "field 'passwordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_code_login_finish, "field 'useCodeLoginFinish' and method 'onClick'");
        target.useCodeLoginFinish = Utils.castView(view, R.id.use_code_login_finish, "field 'useCodeLoginFinish'", ImageView.class);
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.regeist_rules_checkbox, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.regeist_rules_one, "field 'regeistRulesOne' and method 'onClick'");
        target.regeistRulesOne = Utils.castView(view, R.id.regeist_rules_one, "field 'regeistRulesOne'", TextView.class);
        viewRulesOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.regeist_rules_two, "field 'regeistRulesTwo' and method 'onClick'");
        target.regeistRulesTwo = Utils.castView(view, R.id.regeist_rules_two, "field 'regeistRulesTwo'", TextView.class);
        viewRulesTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // bg is bound as a plain View with no cast.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        // The field pwdCanSeaIv is bound from id login_pwd_can_sea_tv and must be an ImageView;
        // the activity's switch matches that same id.
        view = Utils.findRequiredView(source, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv' and method 'onClick'");
        target.pwdCanSeaIv = Utils.castView(view, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv'", ImageView.class);
        viewPwdCanSea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is captured before super.unbind() runs, so this method keeps a handle on it
        // whatever the base does with its own reference.
        UseCodeRegeistActivity target = this.target;
        super.unbind();

        // Clears every field the constructor set, so the activity no longer references the
        // layout's views.
        target.etInviteCode = null;
        target.getSendCodeBtn = null;
        target.mobileEt = null;
        target.sendCodeEdit = null;
        target.passwordEt = null;
        target.loginBtn = null;
        target.useCodeLoginFinish = null;
        target.checkBox = null;
        target.regeistRulesOne = null;
        target.regeistRulesTwo = null;
        target.bg = null;
        target.pwdCanSeaIv = null;

        // Each listener is removed and the reference dropped. unbind must run at most once, since
        // a second call finds these fields null.
        viewGetSendCode.setOnClickListener(null);
        viewGetSendCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewRulesOne.setOnClickListener(null);
        viewRulesOne = null;
        viewRulesTwo.setOnClickListener(null);
        viewRulesTwo = null;
        viewPwdCanSea.setOnClickListener(null);
        viewPwdCanSea = null;
    }
}
