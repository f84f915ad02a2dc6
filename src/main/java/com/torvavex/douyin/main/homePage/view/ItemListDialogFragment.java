package com.torvavex.douyin.main.homePage.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVideoCommonListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.model.CuckooRequestGetVideoCommentList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with the comments of one video: the list pages on scroll, a tap on the heart likes
 * a comment, a long press deletes one (own comments, or any comment on one's own video), and the
 * box at the bottom adds a comment. After an add or a delete the first page is fetched again and
 * the server's new comment count goes to the OnFandDataListenre.
 */
public class ItemListDialogFragment extends BottomSheetDialogFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemChildLongClickListener, BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    public interface OnFandDataListenre {
        void onSuccess(int res);
    }

    private String vid;
    /**
     * The video author's uid; the adapter marks that user's comments.
     */
    private int uid;
    private OnFandDataListenre commonAddListener;
    private List<CommonBean> list = new ArrayList<>();
    private CuckooVideoCommonListAdapter adapter;
    private TextView tvCommentNum;
    private EditText etComment;
    private int page = 1;
    private boolean countChanged = false;

    public ItemListDialogFragment() {
    }

    public ItemListDialogFragment(String vid, int uid) {
        this.vid = vid;
        this.uid = uid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (vid == null && savedInstanceState != null) {
            vid = savedInstanceState.getString("vid");
            uid = savedInstanceState.getInt("uid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("vid", vid);
        outState.putInt("uid", uid);
    }

    public void setCommonAddListener(OnFandDataListenre commonAddListener) {
        this.commonAddListener = commonAddListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);
        etComment = view.findViewById(R.id.et_comment);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CuckooVideoCommonListAdapter(list, uid);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.null_view);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
        etComment.setOnEditorActionListener(this);
        requestGetData();
        return view;
    }

    private void requestGetData() {
        CuckooApiUtils.requestGetVideoCommentList(CuckooModelUtils.getUserInfoModel().getToken(), vid, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<CuckooRequestGetVideoCommentList>().getResult(response.body());
                if (result == null) {
                    return;
                }
                CuckooRequestGetVideoCommentList object = JSON.parseObject(result, CuckooRequestGetVideoCommentList.class);
                // Page 1 replaces the list and carries the count shown in the title.
                if (page == 1) {
                    list.clear();
                    tvCommentNum.setText(object.getTotal() + "条评论");
                    if (countChanged && commonAddListener != null) {
                        commonAddListener.onSuccess(object.getTotal());
                    }
                    countChanged = false;
                }
                if (object.getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                list.addAll(object.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.comment_like) {
            CommonBean bean = list.get(position);
            if (bean.getVuid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
                ToastUtil.showShortToast(getString(R.string.can_not_like_self_comment));
            } else {
                commentLike(bean);
            }
        }
    }

    /**
     * The server answers the new state: 1 liked (count up by one), otherwise not liked (count down
     * by one).
     */
    private void commentLike(CommonBean bean) {
        CuckooApiUtils.requestCommentLike(bean.getC_id(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    int state = jsonObject.getInteger("state");
                    int likeNum = CuckooStringUtils.toInt(bean.getLike_num());
                    bean.setLike_num(String.valueOf(state == 1 ? likeNum + 1 : likeNum - 1));
                    bean.setState(state);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.comment_layout) {
            return false;
        }
        CommonBean bean = list.get(position);
        String myUid = CuckooModelUtils.getUserInfoModel().getUid();
        // Only the commenter or the video's author may delete a comment.
        if (!bean.getVuid().equals(myUid) && !String.valueOf(uid).equals(myUid)) {
            return false;
        }
        new ConfirmDialog(getContext())
                .setContent("确定删除此评论吗？")
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        deleteComment(bean);
                    }
                })
                .show();
        return true;
    }

    private void deleteComment(CommonBean bean) {
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        CuckooApiUtils.requestCommentDel(vid, user.getUid(), bean.getC_id(), user.getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                    page = 1;
                    countChanged = true;
                    requestGetData();
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            sendComment();
            return true;
        }
        return false;
    }

    private void sendComment() {
        String comment = etComment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showLongToast(getString(R.string.comment_is_not_empty));
            return;
        }
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        CuckooApiUtils.requestAddVideoCommon(user.getUid(), user.getToken(), user.getNickname(), vid, comment, "", "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    // The sheet may be closed by now, so the text comes from the application.
                    ToastUtil.showLongToast(CuckooStringUtils.getResString(R.string.push_success));
                    etComment.setText("");
                    page = 1;
                    countChanged = true;
                    requestGetData();
                }
            }
        });
    }
}
