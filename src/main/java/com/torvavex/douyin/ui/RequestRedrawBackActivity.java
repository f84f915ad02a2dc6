/*
 * Shows one order and lets the user ask for a refund on it. initView reads the order that start
 * put in the intent, picks refund or return-and-refund wording from its status, fills the order
 * views, sets up a four-column photo grid and fetches refund reasons in the background. The user
 * picks a reason and adds photos, then taps the button. sendData checks that a reason is set,
 * uploads the photos, and posts the request with the returned image URLs, closing the page when
 * the server accepts it.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RedactAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.bean.RedrawBackReasonBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款页面
 */
public class RequestRedrawBackActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    TextView title;
    ImageView imOrder;
    TextView tvTitle;
    TextView tvInfo;
    TextView tvNum;
    TextView tvReason;
    TextView tvMoney;
    TextView tvTel;
    EditText editContent;
    RecyclerView redactRecycler;
    LinearLayout ll_tel;
    TextView btn_ok;

    /**
     * Order taken from the intent; initView uses it for display, and uploadAuthInfo sends its
     * status and so_id.
     */
    private OrderInfoBean orderInfo;


    private RedactAdapter redactAdapter;
    /**
     * Holds only the most recent picker result, since it is cleared before each one is copied in.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;

    /**
     * List the grid adapter draws: every path in otherImgs, then an empty-string entry that serves
     * as the add tile when there is room.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();
    /**
     * Local paths of the chosen photos in display order. Because the add tile is always last, a
     * real photo's grid position is also its index here.
     */
    private ArrayList<String> otherImgs = new ArrayList<>();
    /**
     * refreshAdapter appends the add tile only while this is false, so every caller resets it to
     * false before refreshing.
     */
    private boolean isAddPlus = false;
    /**
     * Stays null until the reason request succeeds; doSelectType does nothing until then.
     */
    private List<RedrawBackReasonBean.DataBean> reasonData;
    private String[] typeItems;
    private String selectReason;
    /**
     * sendData will not submit while this is empty.
     */
    private String selectReasonId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_redrawback;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        getIntent();
        orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");

        // Status 1 means refund only, so the phone row is hidden; any other status means return
        // and refund, and the phone row is shown.
        if (orderInfo.getStatus() == 1) {
            ll_tel.setVisibility(View.GONE);
            title.setText("申请退款");
            btn_ok.setText("申请退款");
        } else {
            ll_tel.setVisibility(View.VISIBLE);
            title.setText("退货退款");
            btn_ok.setText("退货退款");
        }

        UiHelper.loadImg(imOrder, orderInfo.getGoods_icon());
        tvTitle.setText(orderInfo.getGoods_title());
        tvInfo.setText(orderInfo.getAttr_name());
        // The amount is stored in hundredths: 1999 shows as "¥19.99", and zero or a negative
        // amount shows as "¥0.00".
        tvMoney.setText("¥" + (orderInfo.getMoney() > 0 ? String.format("%.2f", ((orderInfo.getMoney() / 100.0))) : "0.00"));
        tvNum.setText(orderInfo.getNumber());
        tvTel.setText(orderInfo.getTel());

        // The adapter shares imgLoader, so the list rebuilt in refreshAdapter appears after the
        // notify call.
        redactAdapter = new RedactAdapter(this, imgLoader, 5);
        redactAdapter.setOnItemChildClickListener(this);
        redactRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        redactRecycler.setAdapter(redactAdapter);
        // The first call, with no photos, leaves imgLoader as [""], only the add tile.
        refreshAdapter();

        requestReason();
    }

    /**
     * 请求原因
     */
    private void requestReason() {
        CuckooApiUtils.getReasonRefund(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed into reasons only when getResult returns non-null; otherwise
                // reasonData keeps its value.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    RedrawBackReasonBean reasonBean = new Gson().fromJson(response.body(), RedrawBackReasonBean.class);
                    reasonData = reasonBean.getData();
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Rebuilds the grid list from otherImgs. With 2 photos it becomes [p1, p2, ""], and with 5
     * photos no add tile is added.
     */
    private void refreshAdapter() {
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        if (!isAddPlus && otherImgs.size() < 5) {
            isAddPlus = true;
            imgLoader.add("");
        }
        redactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("=====>" + position);
        KeyboardUtils.hideSoftInput(this);
        // Five entries with a non-empty fifth one mean the grid is full with no add tile, so only
        // delete is handled.
        if (imgLoader.size() >= 5 && !TextUtils.isEmpty(imgLoader.get(4))) {
            switch (view.getId()) {
                case R.id.redact_del:
                    doDelNowImg(position);
            }
        } else {
            // A real photo: tapping its image does nothing, and its delete control removes it.
            if (!TextUtils.isEmpty(imgLoader.get(position))) {
                switch (view.getId()) {
                    case R.id.redact_img:
                        break;
                    case R.id.redact_del:
                        doDelNowImg(position);
                }
            } else {
                if (view.getId() == R.id.redact_img) {
                    // The add tile asks for just the free slots: with 2 photos chosen, 5 - 2 = 3.
                    doSelectImage(5 - otherImgs.size(), false);
                }
            }
        }
    }

    private void doDelNowImg(int position) {
        // position is used directly as an index into otherImgs, which is valid because the add
        // tile sits after all photos.
        otherImgs.remove(position);
        isAddPlus = false;
        refreshAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList.clear();
                    List<LocalMedia> serSelectList = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(serSelectList);
                    // New paths are appended after the photos already chosen.
                    for (LocalMedia media : selectList) {
                        otherImgs.add(media.getPath());
                    }
                    // Reset so refreshAdapter puts the add tile back if there is still room.
                    isAddPlus = false;
                    refreshAdapter();
                    break;
            }
        }
    }

    /**
     * Receives the clicks that the view binding wires to the confirm button, back arrow and reason
     * row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_reason:
                doSelectType();
                break;
            case R.id.btn_ok:
                sendData();
                break;
        }
    }

    private void doSelectType() {//单选
        // reasons are not loaded yet
        if (reasonData == null) {
            return;
        }
        List<String> reasonList = new ArrayList<>();
        for (RedrawBackReasonBean.DataBean data : reasonData) {
            reasonList.add(data.getReason_name());
        }
        // Built in reasonData order, so the menu index `which` points at the same reason in both
        // typeItems and reasonData.
        typeItems = new String[reasonList.size()];
        typeItems = (String[]) reasonList.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                tvReason.setText(typeItems[which]);
                selectReason = typeItems[which];
                selectReasonId = reasonData.get(which).getId();
            }
        }).build().show();
    }

    private void sendData() {
        if (TextUtils.isEmpty(selectReasonId)) {
            ToastUtil.showShortToast("请选择退款原因");
            return;
        }
        uploadImage();
    }

    private void uploadImage() {
        List<File> files = new ArrayList<>();
        // The wait dialog is shown before uploading and is hidden only in the success callback.
        CuckooDialogHelp.showWaitTextDialog(this, "正在提交资料...");
        for (String s : otherImgs) {
            files.add(new File(s));
        }
        // Uploads the photos under the "photo/" prefix and hands the resulting list of URLs to
        // uploadAuthInfo.
        qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> list) {
                CuckooDialogHelp.hideWaitDialog();
                uploadAuthInfo(list);
            }
        });
    }

    private void uploadAuthInfo(List<String> list) {
        // Joins the URLs with commas: [a, b, c] gives "a,b,c", and an empty list leaves "".
        String imgs = "";
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    imgs = list.get(i);
                } else {
                    imgs = imgs + "," + list.get(i);
                }
            }
        }
        // The order's current status is sent along with the reason, the description text and the
        // joined image URLs.
        CuckooApiUtils.userRequestOrderStatus(CuckooModelUtils.getUserInfoModel().getToken(), orderInfo.getStatus(),
                orderInfo.getSo_id(), selectReason, selectReasonId, editContent.getText().toString(), imgs, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean result = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                        // The page closes only when the response passes the check; otherwise it
                        // stays open.
                        if (result) {
                            finish();
                        }
                    }
                });
    }

    /**
     * The extra key must match the one initView reads the order back with.
     */
    public static void start(Context context, OrderInfoBean orderInfoBean) {
        Intent intent = new Intent(context, RequestRedrawBackActivity.class);
        intent.putExtra("orderInfoBean", orderInfoBean);
        context.startActivity(intent);
    }
}
