/*
 * Lists report types in item_video_report_type rows. Each row shows only the type's title.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ReportTypeBackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoReportTypeAdapter extends BaseQuickAdapter<ReportTypeBackBean.DataBean.ReportTypeBean, BaseViewHolder> {

    private Context context;

    public VideoReportTypeAdapter(Context context, List<ReportTypeBackBean.DataBean.ReportTypeBean> list) {
        super(R.layout.item_video_report_type, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBackBean.DataBean.ReportTypeBean item) {
        // The title is the only field bound. Other fields of the bean are not displayed here.
        helper.setText(R.id.type_name, item.getTitle());
    }
}
