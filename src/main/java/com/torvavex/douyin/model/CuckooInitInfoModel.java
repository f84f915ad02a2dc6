package com.torvavex.douyin.model;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.dao.JsonData;
import com.torvavex.douyin.manage.JsonDataManage;

/**
 * The init data (init/index). It is a second view of the JSON that InitBean reads, with InitBean's
 * fields, stored under the same key, where CuckooModelUtils reads it back as this model.
 */
public class CuckooInitInfoModel extends InitBean {

    public static void saveInitData(CuckooInitInfoModel model) {
        JsonData data = new JsonData();
        data.setKey(InitBean.SAVE_CONFIG_INFO_KEY);
        data.setVal(JSON.toJSONString(model));
        JsonDataManage.getInstance().saveData(data);
    }
}
