/*
 * Lists fans found among the contacts, showing a prefixed nickname, the contact name and a follow
 * button whose label depends on whether the user is already followed.
 */
package com.torvavex.douyin.adapter;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactFriendAdaper extends BaseQuickAdapter<MsgFansBackBean.DataBean, BaseViewHolder> {

    public ContactFriendAdaper(List<MsgFansBackBean.DataBean> data) {
        super(R.layout.item_contact_friend_list_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MsgFansBackBean.DataBean item) {

        helper.setText(R.id.header_contact_friend_nickname_tv, "昵称:"+item.getNickname());

        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        helper.setText(R.id.header_contact_friend_name_tv, item.getContactName()+"");

        // is_follow 0 offers "+关注"; any other value offers "取消关注".
        if (item.getIs_follow() == 0) {
            helper.setText(R.id.contact_friend_list_check_cb, "+关注");
        }else {
            helper.setText(R.id.contact_friend_list_check_cb, "取消关注");
        }

    }


}
