/*
 * Plain holder that DynamicPresenter.getDynamicDetail fills from the detail response; nothing here
 * checks or converts, so any field may be null, or 0 for ints, when the server leaves a key out.
 * It uses the same key names as DynamicBean for author, time, counts and flags, so both beans can
 * be read the same way.
 */
package com.ralrero.user.ui.mine.bean;

import com.ralrero.user.ui.live.model.GoodsBean;

import java.util.List;

/**
 * One dynamic as the editor and the deep links read it. fileType "0" = pictures (atlas urls, and
 * their ids comma-joined in atlas_id), "1" = video (thumbUrl, its file id thumb_id); with its author,
 * time and counts, and whether the caller liked (is_star) and collected (isCollect) it.
 */
public class DynamicDetailBean {
    private String aid;
    /**
     * fileType is text, so compare it with "0" or "1" as strings; a missing key leaves it null.
     */
    private String fileType;
    /**
     * cate_id is an int, so a missing category reads as 0; cate_name is the matching display name.
     */
    private int cate_id;
    private String cate_name;
    private String content;
    /**
     * atlas holds the picture urls in display order, and atlas_id holds their ids as one
     * comma-joined string, the same shape saveDynamicInfo takes as its atlas parameter.
     */
    private List<String> atlas;
    private String atlas_id;
    /**
     * thumb is kept apart from thumbUrl and thumb_id; when a video is saved, saveDynamicInfo sends
     * the video's file id under thumb, and here that id is thumb_id.
     */
    private String thumb;
    private String thumbUrl;
    private String thumb_id;
    /**
     * goods lists the linked goods; saving sends them back as comma-joined goods ids.
     */
    private List<GoodsBean> goods;
    private String title;
    private String userId;
    private String userNickname;
    private String headImg;
    private String createTime;
    /**
     * click, star, collect and comment are counts kept as the raw JSON text; parse them before
     * doing any arithmetic.
     */
    private String click;
    private String star;
    private String collect;
    private String comment;
    /**
     * is_star and isCollect use 1 to mean the caller liked or collected the dynamic; a missing key
     * leaves 0.
     */
    private int is_star;
    private int isCollect;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
