/*
 * Shows the phone's contacts in a checkable list, with a header that holds a select-all toggle and
 * a second list of contacts the server reports as registered. initSet asks for the contacts
 * permission. Once it is granted, getContactsData either reuses the ContactsUtils cache or reloads
 * from the contacts store on a worker thread. Both paths then send the collected phone string to
 * requestUserContacts to fill the header list. Checkbox changes come through ItemSelectListener
 * and the select-all toggle, which share the selectNum counter that drives the invite label.
 */
package com.torvavex.douyin.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ContactAdaper;
import com.torvavex.douyin.adapter.ContactFriendAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.torvavex.douyin.bean.MyContacts;
import com.torvavex.douyin.utils.ContactsUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooContactFriendActivity extends CuckooBaseActivity implements ContactAdaper.ItemSelectListener {
    ImageView ivTopBack;
    RecyclerView contactListRv;
    RelativeLayout contactListRl;
    RelativeLayout loadingPbRl;
    ProgressBar loadingPb;
    TextView friendSelectNumTv;

    /**
     * Adapter over allContacts; every change this class makes to that list is followed by
     * notifyDataSetChanged.
     */
    private ContactAdaper contactFriendAdaper;
    /**
     * Adapter for the header's registered-friends list, backed by friendsList.
     */
    private ContactFriendAdaper friendAdaper;
    private TextView headSelectAllTv;
    private List<MyContacts> allContacts = new ArrayList<>();
    private List<MsgFansBackBean.DataBean> friendsList = new ArrayList<>();
    /**
     * Phone string sent to requestUserContacts; it is set from the cache or from the contacts
     * reload before getFriendDatas runs.
     */
    private String allPhones;
    /**
     * Count of checked contacts. ItemSelectListener raises and lowers it, and select all sets it
     * outright; it decides whether the invite label shows a number.
     */
    private int selectNum = 0;


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        contactListRv.setLayoutManager(new LinearLayoutManager(this));
        // The header layout is inflated with no parent and becomes the contact adapter's header,
        // so the friends list and select-all button are looked up from headView below.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_contact_friend_list_layout, null);
        contactFriendAdaper = new ContactAdaper(allContacts);
        contactFriendAdaper.addHeaderView(headView);
        contactListRv.setAdapter(contactFriendAdaper);
        contactFriendAdaper.setItemSelectListener(this);

        headSelectAllTv = headView.findViewById(R.id.header_contact_friend_list_select_all_tv);
        RecyclerView headRv = headView.findViewById(R.id.header_contact_friend_list_rv);
        headRv.setLayoutManager(new LinearLayoutManager(this));
        friendAdaper = new ContactFriendAdaper(friendsList);
        headRv.setAdapter(friendAdaper);

        // Select-all clicks go to this activity's onClick.
        headSelectAllTv.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.header_contact_friend_list_select_all_tv:
                // The button's own text holds the toggle state. Example: with 5 contacts and the
                // text "全选" (select all), all 5 are checked, the label becomes "邀请好友(5)", the text
                // becomes "取消全选" and selectNum becomes 5. The next click clears them all and
                // restores the plain label.
                if ("全选".equals(headSelectAllTv.getText().toString().trim())) {
                    for (int i = 0; i < allContacts.size(); i++) {
                        allContacts.get(i).setChecked(true);
                    }
                    friendSelectNumTv.setText("邀请好友(" + allContacts.size() + ")");
                    headSelectAllTv.setText("取消全选");
                    selectNum = allContacts.size();
                } else {
                    for (int i = 0; i < allContacts.size(); i++) {
                        allContacts.get(i).setChecked(false);
                    }
                    friendSelectNumTv.setText("邀请好友");
                    headSelectAllTv.setText("全选");
                    selectNum = 0;
                }
                // One refresh after the loop covers every changed row.
                contactFriendAdaper.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initSet() {
        getPermission();
    }

    private void getContactsData() {
        // A changed contact store forces a full reload. Otherwise the cached contacts and phone
        // string are reused, and a null cached list also falls back to the reload.
        if (ContactsUtils.getInstance().isContactUpdate()) {
            Log.e("getContactsData", "内容变化,重新请求");
            getAllDatasForDB();
        } else {
            Log.e("getContactsData", "内容无变化");
            if (ContactsUtils.getInstance().contacts != null) {
                allContacts.addAll(ContactsUtils.getInstance().contacts);
                allPhones = ContactsUtils.getInstance().numStr;
                // Runs after allPhones is set, since the request sends it.
                getFriendDatas();
                loadingPbRl.setVisibility(View.GONE);
                contactListRl.setVisibility(View.VISIBLE);
                contactFriendAdaper.notifyDataSetChanged();
            } else {
                getAllDatasForDB();
            }
        }
    }

    /**
     * The reload runs on a worker thread, and the list and view updates are posted back to the
     * UI thread.
     */
    private void getAllDatasForDB() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loads into a separate list, so allContacts, which the adapter reads, changes
                // only inside the posted runnable.
                final List<MyContacts> loaded = new ArrayList<>(ContactsUtils.getInstance().getAllContacts(CuckooContactFriendActivity.this));
                // This overload returns the phone string that getFriendDatas sends, so it must be
                // set before the call below.
                allPhones = ContactsUtils.getInstance().getAllContacts();
                getFriendDatas();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        allContacts.clear();
                        allContacts.addAll(loaded);
                        loadingPbRl.setVisibility(View.GONE);
                        contactListRl.setVisibility(View.VISIBLE);
                        contactFriendAdaper.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * 获取已经注册了的朋友信息
     */
    private void getFriendDatas() {
        // Sends the token and allPhones. On success each returned entry gets the local contact
        // name looked up by its tel, then the entries are appended to friendsList and the header
        // list is refreshed. A null result from getResult leaves the list as it is, and errors
        // only reach the default handler.
        CuckooApiUtils.requestUserContacts("1", CuckooModelUtils.getUserInfoModel().getToken(), allPhones, false, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserContacts", response.body());
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    MsgFansBackBean fansBean = MsgFansBackBean.objectFromData(result);
                    for (int i = 0; i < fansBean.getData().size(); i++) {
                        fansBean.getData().get(i).setContactName(ContactsUtils.getInstance().getContactName(fansBean.getData().get(i).getTel()));
                    }
                    friendsList.addAll(fansBean.getData());
                    friendAdaper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void getPermission() {
        // Without READ_CONTACTS the load waits for onRequestPermissionsResult, which matches the
        // same request code 2001.
        if (!checkPermission(Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 2001);
        } else {
            getContactsData();
        }
    }

    public boolean checkPermission(String permission) {
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2001) {
            // An empty result array counts as a denial, so contacts load only when the first
            // result is granted; otherwise a toast says the contacts cannot be read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContactsData();
            } else {
                ToastUtils.showShort("权限被禁止，无法获取通讯录数据");
            }
        }
    }

    @Override
    public void ItemSelectListener(final int position, final boolean isChecked) {
        // RecyclerView rejects notifyDataSetChanged while it is computing a layout, so in that
        // case the check and refresh are posted to run afterwards.
        if (contactListRv.isComputingLayout()) {
            contactListRv.post(new Runnable() {
                @Override
                public void run() {
                    allContacts.get(position).setChecked(isChecked);
                    contactFriendAdaper.notifyDataSetChanged();
                }
            });
        } else {
            allContacts.get(position).setChecked(isChecked);
            contactFriendAdaper.notifyDataSetChanged();
        }
        // The count changes at once even when the checkbox update is deferred. Example: with 2
        // checked, unchecking one gives 1 and the label "邀请好友(1)"; reaching 0 shows the label
        // without a number.
        if (isChecked) {
            selectNum++;
        } else {
            selectNum--;
        }
        if (selectNum == 0) {
            friendSelectNumTv.setText("邀请好友");
        } else {
            friendSelectNumTv.setText("邀请好友(" + selectNum + ")");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_contact_friend;
    }
}
