package com.torvavex.douyin.model;

/**
 * Upload token for the file store and the domain that serves the uploaded files.
 */
public class CuckooRequestGetUploadFileSign {
    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
