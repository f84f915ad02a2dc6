/*
 * Shows a full-screen bottom dialog listing live pushers fetched from the server, with a search
 * box that can swap in keyword results. initView builds the list and sends the first request. That
 * request and every search share one callback, which replaces the contents of userList and
 * switches between the list and the empty view. Tapping a row dismisses the dialog and passes the
 * row's room id, user id and head picture to the PusherOnClickListener set by the caller. The
 * binding class fills search_view, searchIv and nullView and routes the back and search icons to
 * onClick.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LivePusherAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.LivePusherInfoBean;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooLivePusherDialogFragment extends CuckooBaseDialogFragment {
    /**
     * Set only by the one-argument constructor; the list's layout manager uses getContext()
     * instead.
     */
    private Context context;

    private RecyclerView pusherRv;
    /**
     * Handed to the adapter by reference, so clearing and refilling it in the callback changes
     * what the adapter shows.
     */
    private List<LivePusherInfoBean.DataBean> userList = new ArrayList<>();
    private LivePusherAdaper livePusherAdaper;

    /**
     * Package-private so the generated binding can assign these three views.
     */
    EditText search_view;
    ImageView searchIv;
    RelativeLayout nullView;

    public CuckooLivePusherDialogFragment() {
    }

    public CuckooLivePusherDialogFragment(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_phsher_dialog;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        pusherRv = view.findViewById(R.id.live_pusher_rv);
        pusherRv.setLayoutManager(new LinearLayoutManager(getContext()));
        livePusherAdaper = new LivePusherAdaper(userList);
        pusherRv.setAdapter(livePusherAdaper);
        // pusherOnClickListener must be set before any row is tapped, since it is called without a
        // null check; appending "" turns the ids into strings.
        livePusherAdaper.setOnItemClickListener((adapter, view1, position) -> {
            dismiss();
            pusherOnClickListener.onPusherOnClickListener(userList.get(position).getRoom_id() + "",
                    userList.get(position).getUser_id() + "", userList.get(position).getHeadpic());
        });
        initLiveData();

        // search_view must already be bound here, as it is used without a null check.
        setSearchListener();
    }

    private void setSearchListener() {
        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, but returning true consumes
                // every editor action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        toSearch(search_view.getText().toString());
                        break;
                }
                return true;
            }
        });
    }

    private void toSearch(String s) {
        // Asks for page 1 of matches for the typed text with the stored user token; the response
        // lands in the shared callback.
        CuckooApiUtils.requestSearchLiveData(CuckooModelUtils.getUserInfoModel().getToken(), s, 1, callback);
    }

    /**
     * Shared by the first load and by search, so whichever response arrives replaces the list. A
     * null result from getResult leaves the list and views untouched. Example: a search returning
     * no rows clears userList, hides the list and shows nullView.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            String listData = new CuckooApiResultUtils<String>().getResult(response.body());
            if (listData != null) {
                LivePusherInfoBean bean = new Gson().fromJson(listData, LivePusherInfoBean.class);
                List<LivePusherInfoBean.DataBean> beans = bean.getData();
                userList.clear();
                userList.addAll(beans);
                if (userList.size() > 0) {
                    pusherRv.setVisibility(View.VISIBLE);
                    nullView.setVisibility(View.GONE);
                    livePusherAdaper.notifyDataSetChanged();
                } else {
                    pusherRv.setVisibility(View.GONE);
                    nullView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };

    private void initLiveData() {
        CuckooApiUtils.requestPusherData(CuckooModelUtils.getUserInfoModel().getToken(), callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom, stretches it over the whole window and makes the window
        // background transparent, so only the layout's own background shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));

        // EventBus throws if an object registers twice, so registration is guarded; onStop
        // unregisters, tying the two to the visible lifecycle.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                // Back first closes an open search box and reloads the unfiltered list; only when
                // no search box is shown does it dismiss the dialog.
                if (search_view.getVisibility() == View.VISIBLE) {
                    searchIv.setVisibility(View.VISIBLE);
                    search_view.setVisibility(View.GONE);
                    initLiveData();
                } else {
                    dismiss();
                }
                break;
            case R.id.iv_top_search:
                searchIv.setVisibility(View.GONE);
                search_view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private PusherOnClickListener pusherOnClickListener;

    public void setPusherOnClickListener(PusherOnClickListener pusherOnClickListener) {
        this.pusherOnClickListener = pusherOnClickListener;
    }

    /**
     * Implemented by the caller to receive the chosen pusher; all three values arrive as strings.
     */
    public interface PusherOnClickListener {
        void onPusherOnClickListener(String roomId, String userId, String headpic);
    }
}
