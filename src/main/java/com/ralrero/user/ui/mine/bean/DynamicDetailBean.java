package com.ralrero.user.ui.mine.bean;

import com.ralrero.user.ui.live.model.GoodsBean;

import java.util.List;

/**
 * One dynamic as the editor and the deep links read it. fileType "0" = pictures (atlas urls, and
 * their ids comma-joined in atlas_id), "1" = video (thumbUrl, its file id thumb_id).
 */
public class DynamicDetailBean {
    private String aid;
    private String fileType;
    private int cate_id;
    private String cate_name;
    private String content;
    private List<String> atlas;
    private String atlas_id;
    private String thumb;
    private String thumbUrl;
    private String thumb_id;
    private List<GoodsBean> goods;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAtlas() {
        return atlas;
    }

    public void setAtlas(List<String> atlas) {
        this.atlas = atlas;
    }

    public String getAtlas_id() {
        return atlas_id;
    }

    public void setAtlas_id(String atlas_id) {
        this.atlas_id = atlas_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumb_id() {
        return thumb_id;
    }

    public void setThumb_id(String thumb_id) {
        this.thumb_id = thumb_id;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
