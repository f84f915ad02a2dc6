package com.torvavex.douyin.bean;

/**
 * The user's income that can be transferred, and the limit of one transfer.
 */
public class TransferBackData {
    private String income;
    private String internal_transfer_high;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInternal_transfer_high() {
        return internal_transfer_high;
    }

    public void setInternal_transfer_high(String internal_transfer_high) {
        this.internal_transfer_high = internal_transfer_high;
    }
}
