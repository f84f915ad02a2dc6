package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.UserExpressAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the user's delivery addresses: name, phone, full address and a default mark for the
 * address with status 1. The edit button is reported as a child click.
 */
public class UserExpressAddressAdapter extends BaseQuickAdapter<UserExpressAddressBean, BaseViewHolder> {

    public UserExpressAddressAdapter(Context context, @Nullable List<UserExpressAddressBean> data) {
        super(R.layout.item_user_express_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserExpressAddressBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tel, item.getTel());
        helper.setText(R.id.tv_address, item.getFullAddress());
        helper.getView(R.id.tv_default).setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tv_edit);
    }
}
