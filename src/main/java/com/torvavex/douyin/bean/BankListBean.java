package com.torvavex.douyin.bean;

/**
 * A bank card of the user.
 */
public class BankListBean {
    private String bank_name;
    private String bank_number;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }
}
