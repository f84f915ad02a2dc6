package com.torvavex.douyin.bean;

/**
 * The user's shop page: shop state and money, in cents.
 */
public class ShopPageInfoBean {
    private String nickname;
    private String headpic;
    private int is_shop;
    private int marketing_type;
    private String marketing_type_name;
    private int money;
    private int money_await;
    private int income;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public int getMarketing_type() {
        return marketing_type;
    }

    public void setMarketing_type(int marketing_type) {
        this.marketing_type = marketing_type;
    }

    public String getMarketing_type_name() {
        return marketing_type_name;
    }

    public void setMarketing_type_name(String marketing_type_name) {
        this.marketing_type_name = marketing_type_name;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney_await() {
        return money_await;
    }

    public void setMoney_await(int money_await) {
        this.money_await = money_await;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }
}
