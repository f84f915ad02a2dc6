/*
 * Lists report reasons for a video and passes the chosen reason to the upload screen. The video id
 * vid and a type are read from the intent in initView. initData fetches the list of reasons, and
 * each reply replaces the shown list. Tapping a reason starts VideoReportUploadActivity for a
 * result, with the reason's id and title plus vid. When any started screen returns result code
 * 201, this screen closes as well.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.VideoReportTypeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ReportTypeBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooVideoReportActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * This field and the list below it are filled by ButterKnife.bind in onCreate through
     * CuckooVideoReportActivity_ViewBinding.
     */
    ImageView ivTopBack;
    RecyclerView dataListRecyclerview;
    private String vid;
    private String type;
    private List<ReportTypeBackBean.DataBean.ReportTypeBean> list = new ArrayList<>();
    private VideoReportTypeAdapter videoReportTypeAdapter;


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        Intent pointIntent = getIntent();
        vid = pointIntent.getStringExtra("vid");
        type = pointIntent.getStringExtra("type");
        ivTopBack.setOnClickListener(v -> finish());
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        videoReportTypeAdapter = new VideoReportTypeAdapter(this, list);
        dataListRecyclerview.setAdapter(videoReportTypeAdapter);
        videoReportTypeAdapter.setOnItemClickListener(this);
    }

    private void requestGetData() {
        CuckooApiUtils.requestVideoType(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<ReportTypeBackBean>().getResult(response.body());
                if (result != null) {
                    // As in the player screen, getResult is only used as a check here. The full
                    // body is parsed into ReportTypeBackBean.
                    ReportTypeBackBean reportTypeBackBean = JSON.parseObject(response.body(), ReportTypeBackBean.class);
                    List<ReportTypeBackBean.DataBean.ReportTypeBean> report_type = reportTypeBackBean.getData().getReport_type();
                    // The list is cleared before new items are added, so a repeated fetch does not
                    // duplicate the reasons.
                    list.clear();
                    list.addAll(report_type);
                    videoReportTypeAdapter.notifyDataSetChanged();
                } else {
                    // A failed result leaves the current list as it is and only shows a toast.
                    ToastUtil.showShortToast(getString(R.string.data_error));
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that returns 201 closes this one.
        if (resultCode == 201) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The reason's numeric id is sent as a string, and its title goes along as typename.
        jumpUploadPage(String.valueOf(list.get(position).getId()), list.get(position).getTitle());
    }

    private void jumpUploadPage(String typeid, String typename) {
        Intent intent = new Intent(this, VideoReportUploadActivity.class);
        intent.putExtra("typeid", typeid);
        intent.putExtra("vid", vid);
        intent.putExtra("typename", typename);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report;
    }
}
