/*
 * Connects ShopInfoEditActivity's fields to views found by id in the inflated layout and sends
 * clicks on eight of those views to its single onViewClicked(View), which tells them apart by id.
 * Each view that gets a listener is also stored in its own field here, so unbind can detach that
 * listener later. unbind runs the base unbind, then nulls the activity's view fields and clears
 * every listener it set.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopInfoEditActivity_ViewBinding<T extends ShopInfoEditActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Views that received a click listener, held only so unbind can remove the listener from each
     * one.
     */
    private View view2131297110;
    private View view2131298410;
    private View view2131298412;
    private View view2131296868;
    private View view2131297366;
    private View view2131297263;
    private View view2131297969;
    private View view2131297264;

    @UiThread
    public ShopInfoEditActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, before this class binds its own fields.
        super(target, source);

        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id, so a renamed id surfaces at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        view2131297110 = view;
        // The debouncing listener drops a click that arrives before the previous one's reset is
        // posted, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view through, and the activity switches on its
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today_income_num, "field 'tvTodayIncomeNum' and method 'onViewClicked'");
        target.tvTodayIncomeNum = Utils.castView(view, R.id.tv_today_income_num, "field 'tvTodayIncomeNum'", TextView.class);
        view2131298410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome' and method 'onViewClicked'");
        target.tvTotalIncome = Utils.castView(view, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        view2131298412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_avater, "field 'imAvater' and method 'onViewClicked'");
        target.imAvater = Utils.castView(view, R.id.im_avater, "field 'imAvater'", CircleImageView.class);
        view2131296868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only, with no listener; edName is typed as TextView
        // although the activity reads its text on save.
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvTra = Utils.findRequiredViewAsType(source, R.id.tv_tra, "field 'tvTra'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tra, "field 'llTra' and method 'onViewClicked'");
        target.llTra = Utils.castView(view, R.id.ll_tra, "field 'llTra'", LinearLayout.class);
        view2131297366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.tvCityReturn = Utils.findRequiredViewAsType(source, R.id.tv_city_return, "field 'tvCityReturn'", TextView.class);
        target.editAddressReturn = Utils.findRequiredViewAsType(source, R.id.edit_address_return, "field 'editAddressReturn'", EditText.class);
        // ll_city, shop_info_save_date_btn and ll_city_return are bound only for clicks, with no
        // activity field.
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
        view2131297263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_info_save_date_btn, "method 'onViewClicked'");
        view2131297969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city_return, "method 'onViewClicked'");
        view2131297264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, and that local is used for
        // the clearing below.
        ShopInfoEditActivity target = (ShopInfoEditActivity) this.target;
        super.unbind();

        // Nulling the fields keeps the activity from holding the views after unbinding.
        target.ivTopBack = null;
        target.tvTodayIncomeNum = null;
        target.tvTotalIncome = null;
        target.imAvater = null;
        target.edName = null;
        target.llName = null;
        target.tvTra = null;
        target.llTra = null;
        target.tvCity = null;
        target.editAddress = null;
        target.tvCityReturn = null;
        target.editAddressReturn = null;

        // Each stored view has its listener removed, since the listener holds the activity, and
        // then the view reference is dropped.
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131298410.setOnClickListener(null);
        view2131298410 = null;
        view2131298412.setOnClickListener(null);
        view2131298412 = null;
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131297366.setOnClickListener(null);
        view2131297366 = null;
        view2131297263.setOnClickListener(null);
        view2131297263 = null;
        view2131297969.setOnClickListener(null);
        view2131297969 = null;
        view2131297264.setOnClickListener(null);
        view2131297264 = null;
    }
}
