package com.torvavex.douyin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods bought from one shop, as the cart and the order page group them.
 */
public class ShoppingBuyGoodBean implements Cloneable, Serializable {
    private String sid;
    private String title;
    private boolean select_shop;
    private List<GoodsBean> cart_list;
    private MarkBean mark;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect_shop() {
        return select_shop;
    }

    public void setSelect_shop(boolean select_shop) {
        this.select_shop = select_shop;
    }

    public List<GoodsBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<GoodsBean> cart_list) {
        this.cart_list = cart_list;
    }

    public MarkBean getMark() {
        return mark;
    }

    public void setMark(MarkBean mark) {
        this.mark = mark;
    }

    /**
     * A shallow copy: the copy shares cart_list until one of them is given a new list.
     */
    @Override
    public ShoppingBuyGoodBean clone() {
        try {
            return (ShoppingBuyGoodBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class GoodsBean implements Serializable {
        private String id;
        private String gid;
        private String sid;
        private String sa_id;
        private String name;
        private String goods_icon;
        private int price;
        private int num;
        private double free_shipping;
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSa_id() {
            return sa_id;
        }

        public void setSa_id(String sa_id) {
            this.sa_id = sa_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getFree_shipping() {
            return free_shipping;
        }

        public void setFree_shipping(double free_shipping) {
            this.free_shipping = free_shipping;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * The buyer's remark to one shop, sent with the order.
     */
    public static class MarkBean implements Serializable {
        private String sid;
        private String user_remark;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }
    }
}
