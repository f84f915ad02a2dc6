package com.torvavex.douyin.bean;

/**
 * A recharge rule: the money paid and the coin it gives. select marks the chosen rule.
 */
public class RechargeRuleModel {
    private String cr_id;
    private String name;
    private String money;
    private int coin;
    private int give_coin;
    private boolean select;

    public String getCr_id() {
        return cr_id;
    }

    public void setCr_id(String cr_id) {
        this.cr_id = cr_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getGive_coin() {
        return give_coin;
    }

    public void setGive_coin(int give_coin) {
        this.give_coin = give_coin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
