/*
 * Describes one banner page for MyBannerAdapter. vedio decides whether url is a picture address or
 * a video path, and in the video case videoImg supplies the cover.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A picture or video of a goods banner (local). */
public class BannerBean {
    private String url;
    /**
     * Defaults to false, so a bean counts as a picture unless setVedio(true) is called.
     */
    private boolean vedio;
    private String videoImg;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVedio() {
        return vedio;
    }

    public void setVedio(boolean vedio) {
        this.vedio = vedio;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
}
