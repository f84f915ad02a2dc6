/*
 * Shows contacts with a name and a checkbox that mirrors each contact's isChecked flag. A tap on
 * the checkbox is forwarded to the listener set through setItemSelectListener, along with a
 * position and the box's new state.
 */
package com.torvavex.douyin.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MyContacts;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactAdaper extends BaseQuickAdapter<MyContacts, BaseViewHolder> {
    /**
     * Called unguarded from onClick, so it must be set before any checkbox can be tapped.
     */
    private ItemSelectListener itemSelectListener;
    public interface ItemSelectListener{
        void ItemSelectListener(int position, boolean isChecked);
    }

    public ContactAdaper(List<MyContacts> data) {
        super(R.layout.item_contact_list_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyContacts item) {

        helper.setText(R.id.contact_friend_list_name_tv, item.getName());
        final CheckBox checkBox = helper.getView(R.id.contact_friend_list_check_cb);
        // Both branches set the state explicitly because a recycled holder still carries the
        // previous row's check.
        if (item.isChecked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the holder position minus one. isChecked is read after the
                // click has already toggled the box, so it is the new state.
                itemSelectListener.ItemSelectListener(helper.getPosition() -1, checkBox.isChecked());
            }
        });

    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
