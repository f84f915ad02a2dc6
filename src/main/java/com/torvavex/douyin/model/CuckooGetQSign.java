package com.torvavex.douyin.model;

/**
 * Signature for logging in to the IM service.
 */
public class CuckooGetQSign {
    private String sig;

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
