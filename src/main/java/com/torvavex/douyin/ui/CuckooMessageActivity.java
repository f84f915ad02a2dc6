/*
 * Shows the message hub screen, where each icon or row opens its own message list screen and a
 * ConversationFragment fills the msg_tab container. initView wires the clicks and installs the
 * fragment. onResume calls getLiveNotice, whose network callback writes the first notice's title
 * and time into the two live-notice text views.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.chat.ConversationFragment;
import com.torvavex.douyin.model.LiveNoticeList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooMessageActivity extends CuckooBaseActivity {

    /**
     * These view fields are assigned by CuckooMessageActivity_ViewBinding from the layout ids and
     * set to null again by its unbind, so they hold views only between those two calls.
     */
    ImageView ivPraise;
    ImageView ivAtMe;
    ImageView ivComment;
    FrameLayout msgTab;
    ImageView ivFans;
    RelativeLayout rlOfficial;
    TextView tvLiveNoticeTime;
    TextView tvLiveNotice;
    RelativeLayout rlMsgLiveNotice;



    @Override
    protected void initView() {
        // The base top bar is hidden because the layout has its own back button, iv_top_back,
        // which finishes the screen.
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener((v) -> finish());
        ivFans.setOnClickListener((v) -> startActivity(new Intent(this, CuckooMsgFansActivity.class)));
        ivPraise.setOnClickListener((v) -> startActivity(new Intent(this, CuckooMsgPraiseActivity.class)));
        ivAtMe.setOnClickListener((v) -> startActivity(new Intent(this, CuckooMsgAtMeActivity.class)));
        ivComment.setOnClickListener((v) -> startActivity(new Intent(this, CuckooMsgCommentActivity.class)));
        rlOfficial.setOnClickListener((v) -> startActivity(new Intent(this, CuckooOfficialMsgActivity.class)));
        rlMsgLiveNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooMessageActivity.this.startActivity(new Intent(CuckooMessageActivity.this, LiveNoticeListActivity.class));
            }
        });
        // replace, not add, clears whatever fragment msg_tab already holds, so running this again
        // still leaves exactly one ConversationFragment in the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ConversationFragment liveMessageFragment = new ConversationFragment();
        transaction.replace(R.id.msg_tab, liveMessageFragment);
        transaction.commit();
    }

    /**
     * Starts this screen from any caller that has a Context, with no extras on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CuckooMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notice is fetched here rather than once in initData, so it is queried again each
        // time the user returns from another screen.
        getLiveNotice();
    }

    @Override
    public boolean immersive() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    private void getLiveNotice() {
        // The two 1 arguments are passed as they are, and only element 0 of the returned list is
        // shown. If the unwrapped result is null, or the parsed list is null or empty, the text
        // views keep what they already showed.
        CuckooApiUtils.get_live_foresee(CuckooModelUtils.getUserInfoModel().getToken(),1,1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data=new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    LiveNoticeList list = JSON.parseObject(data, LiveNoticeList.class);
                    if (list.getData()!=null && list.getData().size()>0){
                        tvLiveNotice.setText(list.getData().get(0).getTitle());
                        tvLiveNoticeTime.setText(list.getData().get(0).getAddtime());
                    }
                }
            }
        });
    }

}
