package com.example.framwork.banner;

import java.io.Serializable;

/**
 * One banner page: the picture shown (getImgUrl) and its title. Subclasses that keep the
 * picture under another name override getImgUrl.
 */
public class BannerItem implements Serializable {
    public String imgUrl;
    public String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
