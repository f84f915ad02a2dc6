package com.torvavex.douyin.model;

import com.torvavex.douyin.bean.InitBean;

/**
 * The init data (init/index). It is a second view of the JSON that InitBean reads, with InitBean's
 * fields, stored under the same key, where CuckooModelUtils reads it back as this model.
 */
public class CuckooInitInfoModel extends InitBean {

    public static void saveInitData(CuckooInitInfoModel model) {
        InitBean.saveModelInfo(model);
    }
}
