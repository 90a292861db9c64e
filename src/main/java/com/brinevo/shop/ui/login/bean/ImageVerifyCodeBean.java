/*
 * Holds one image verification code from the server: an id, a comma-separated content string, an
 * image url and an invalid time, with plain getters and setters. SignUpActivity reads the id,
 * content and url.
 */
package com.brinevo.shop.ui.login.bean;

public class ImageVerifyCodeBean {
    private static final String TAG = ImageVerifyCodeBean.class.getSimpleName();

    private int id;
    private String content;
    private String url;
    private String invalidTime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

}
