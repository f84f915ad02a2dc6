package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The types a video can be reported as, parsed from the whole response.
 */
public class ReportTypeBackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ReportTypeBean> report_type;

        public List<ReportTypeBean> getReport_type() {
            return report_type;
        }

        public void setReport_type(List<ReportTypeBean> report_type) {
            this.report_type = report_type;
        }

        public static class ReportTypeBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
