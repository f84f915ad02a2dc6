/*
 * Serializable pair of public Android URL and version text fields.
 */
package com.torvavex.douyin.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    public String android_url;
    public String android_version;
}
