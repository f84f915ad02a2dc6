/*
 * Holds one code string, exposed through the invite_code getter and setter.
 */
package com.torvavex.douyin.bean;

public class OpenInstallBean {

    private String code;

    public String getInvite_code() {
        return code;
    }

    public void setInvite_code(String code) {
        this.code = code;
    }
}
