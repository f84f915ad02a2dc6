package com.torvavex.douyin.bean;

/**
 * What a share dialog shares: the item's id, its link, title and image, and its owner.
 */
public class ShareDialogBean {
    private String id;
    private String url;
    private String title;
    private String img;
    private int userId;

    public ShareDialogBean(String id, String url, String title, String img) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.img = img;
    }

    public ShareDialogBean(String id, String url, String title, String img, int userId) {
        this(id, url, title, img);
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
