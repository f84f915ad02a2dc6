package com.torvavex.douyin.bean;

/**
 * One row of a bottom menu: the text shown and its colour.
 */
public class BottomMenuModel {
    private String name;
    private int color;

    public BottomMenuModel(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
