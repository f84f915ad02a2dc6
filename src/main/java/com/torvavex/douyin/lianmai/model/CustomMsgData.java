package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;

/**
 * Room data pushed to the group. data_type 1 carries the current link-mic line-up in data.
 */
public class CustomMsgData extends CustomMsg {
    private int data_type;
    private DataLinkMicInfoModel data;

    public CustomMsgData() {
        super(TYPE_DATA);
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public DataLinkMicInfoModel getData() {
        return data;
    }

    public void setData(DataLinkMicInfoModel data) {
        this.data = data;
    }
}
