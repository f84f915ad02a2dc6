/*
 * Shows the message tab, where icon rows open separate screens for fans, praise, mentions,
 * comments, official messages and live notices. A child conversation list fills the msg_tab
 * container. Each time the fragment resumes, it fetches live notices and writes the first entry's
 * title and time into the notice row. The view fields are filled by
 * CuckooTabMsgFragment_ViewBinding, so they must be bound before initView runs.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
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
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.chat.ConversationFragment;
import com.torvavex.douyin.model.LiveNoticeList;
import com.torvavex.douyin.ui.CuckooMsgAtMeActivity;
import com.torvavex.douyin.ui.CuckooMsgCommentActivity;
import com.torvavex.douyin.ui.CuckooMsgFansActivity;
import com.torvavex.douyin.ui.CuckooMsgPraiseActivity;
import com.torvavex.douyin.ui.CuckooOfficialMsgActivity;
import com.torvavex.douyin.ui.LiveNoticeListActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooTabMsgFragment extends CuckooBaseFragment {


    /**
     * These fields are set by the view binding and cleared to null on unbind, so using them after
     * unbind throws NullPointerException.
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
    public void initView(View view) {
        super.initView(view);

        ivFans.setOnClickListener(v -> startActivity(new Intent(getActivity(), CuckooMsgFansActivity.class)));
        ivPraise.setOnClickListener(v -> startActivity(new Intent(getActivity(), CuckooMsgPraiseActivity.class)));
        ivAtMe.setOnClickListener(v -> startActivity(new Intent(getActivity(), CuckooMsgAtMeActivity.class)));
        ivComment.setOnClickListener(v -> startActivity(new Intent(getActivity(), CuckooMsgCommentActivity.class)));
        rlOfficial.setOnClickListener(v -> startActivity(new Intent(getActivity(), CuckooOfficialMsgActivity.class)));
        rlMsgLiveNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), LiveNoticeListActivity.class);
                startActivity(intent);
            }
        });

        // The child fragment manager ties the conversation list to this fragment's lifecycle.
        // Using replace rather than add keeps a single list in msg_tab if initView runs again.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ConversationFragment conversationFragment = new ConversationFragment();
        transaction.replace(R.id.msg_tab, conversationFragment);
        transaction.commit();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Notices are fetched on every resume rather than once in initView, so the row reflects
        // notices added while another screen was in front.
        getLiveNotice();
    }

    private void getLiveNotice() {
        // The token comes from the stored user model. The request is asynchronous, so the fragment
        // may already be detached when onSuccess runs.
        CuckooApiUtils.get_live_foresee(CuckooModelUtils.getUserInfoModel().getToken(), 1, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {


                    // isAdded stops writes to views after the fragment has left its activity while
                    // the request was in flight.
                    if (isAdded()) {
                        LiveNoticeList liveNoticeList = JSON.parseObject(result, LiveNoticeList.class);

                        // Only the first item is shown. An empty or null list leaves the previous
                        // text in place.
                        if (liveNoticeList.getData() != null && liveNoticeList.getData().size() > 0) {
                            tvLiveNotice.setText(liveNoticeList.getData().get(0).getTitle());
                            tvLiveNoticeTime.setText(liveNoticeList.getData().get(0).getAddtime());

                        }
                    }

                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_tab_msg;
    }


}
