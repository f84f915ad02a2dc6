package com.torvavex.douyin.bean;

/**
 * A contact read from the phone, and whether it is checked in the invite list.
 */
public class MyContacts {
    public String name;
    public String mobile;
    public String note;
    public boolean isChecked;

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
