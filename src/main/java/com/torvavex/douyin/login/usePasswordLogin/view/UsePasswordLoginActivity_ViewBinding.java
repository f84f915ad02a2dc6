/*
 * Connects UsePasswordLoginActivity's fields and click handling to its inflated layout, and undoes
 * that on unbind. The constructor looks up each id in the source view and stores the view in the
 * activity's field where one exists. It also gives nine clickable views a debouncing listener that
 * forwards to the activity's onClick. It keeps its own reference to each clickable view so that
 * unbind can clear those listeners after nulling the activity's fields.
 */
package com.torvavex.douyin.login.usePasswordLogin.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UsePasswordLoginActivity_ViewBinding<T extends UsePasswordLoginActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Clickable views are kept here as well as on the activity, because five of them have no
     * activity field to reach them through.
     */
    private View regeistRulesOneView;
    private View regeistRulesTwoView;
    private View pwdCanSeaTvView;
    private View foundPassBtnView;
    private View loginBtnView;
    private View qqLoginView;
    private View wechatLoginView;
    private View loginToRegeistView;
    private View weiboLoginView;

    public UsePasswordLoginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        // castView then checks the view's type before the field is set.
        view = Utils.findRequiredView(source, R.id.regeist_rules_one, "field 'regeistRulesOne' and method 'onClick'");
        target.regeistRulesOne = Utils.castView(view, R.id.regeist_rules_one, "field 'regeistRulesOne'", TextView.class);
        regeistRulesOneView = view;
        // DebouncingOnClickListener drops further clicks until the first has been handled, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regeist_rules_two, "field 'regeistRulesTwo' and method 'onClick'");
        target.regeistRulesTwo = Utils.castView(view, R.id.regeist_rules_two, "field 'regeistRulesTwo'", TextView.class);
        regeistRulesTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back_to_code_login is bound as a field only. It gets no listener here and is not in the
        // activity's click list.
        target.backToCodeLogin = Utils.findRequiredViewAsType(source, R.id.back_to_code_login, "field 'backToCodeLogin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv' and method 'onClick'");
        target.pwdCanSeaIv = Utils.castView(view, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv'", ImageView.class);
        pwdCanSeaTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.found_pass_btn, "field 'foundPassBtn' and method 'onClick'");
        target.foundPassBtn = Utils.castView(view, R.id.found_pass_btn, "field 'foundPassBtn'", TextView.class);
        foundPassBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.telNoEdit = Utils.findRequiredViewAsType(source, R.id.tel_no_edit, "field 'telNoEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
        // login_btn has no activity field, so it is looked up only to attach the listener and keep
        // the reference for unbind.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
        qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
        wechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_to_regeist_tv, "method 'onClick'");
        loginToRegeistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo_login, "method 'onClick'");
        weiboLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, then used to null each
        // bound field.
        T target = this.target;

        super.unbind();

        target.regeistRulesOne = null;
        target.regeistRulesTwo = null;
        target.backToCodeLogin = null;
        target.pwdCanSeaIv = null;
        target.foundPassBtn = null;
        target.telNoEdit = null;
        target.passwordEdit = null;

        // Removing the listeners stops each view from holding an anonymous listener, and each of
        // those listeners references the activity.
        regeistRulesOneView.setOnClickListener(null);
        regeistRulesOneView = null;
        regeistRulesTwoView.setOnClickListener(null);
        regeistRulesTwoView = null;
        pwdCanSeaTvView.setOnClickListener(null);
        pwdCanSeaTvView = null;
        foundPassBtnView.setOnClickListener(null);
        foundPassBtnView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        loginToRegeistView.setOnClickListener(null);
        loginToRegeistView = null;
        weiboLoginView.setOnClickListener(null);
        weiboLoginView = null;
    }
}
