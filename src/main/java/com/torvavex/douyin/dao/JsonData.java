package com.torvavex.douyin.dao;

/**
 * One stored record: a JSON text (val) kept under a key. id is the row id, null for a record that
 * has not been saved yet.
 */
public class JsonData {

    private Long id;
    private String key;
    private String val;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
