package com.ralrero.user.ui.mine.bean;

/**
 * An uploaded image: the id the server gave it.
 */
public class UploadImgBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
