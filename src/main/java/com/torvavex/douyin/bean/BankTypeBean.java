package com.torvavex.douyin.bean;

/**
 * A bank the user can choose.
 */
public class BankTypeBean {
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
