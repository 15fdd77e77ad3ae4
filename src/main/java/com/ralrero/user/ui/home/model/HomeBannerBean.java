package com.ralrero.user.ui.home.model;

import com.example.framwork.banner.BannerItem;

/**
 * A mall banner: the picture (thumb), the link it opens (href) and its name, shown as its title.
 */
public class HomeBannerBean extends BannerItem {
    private String thumb;
    private String href;
    private String name;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getImgUrl() {
        return thumb;
    }

    @Override
    public String getTitle() {
        return name;
    }
}
