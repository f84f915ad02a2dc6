package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The recharge rules.
 */
public class JsonRequestGetRechargeRule {
    private List<RechargeRuleModel> data;

    public List<RechargeRuleModel> getData() {
        return data;
    }

    public void setData(List<RechargeRuleModel> data) {
        this.data = data;
    }
}
