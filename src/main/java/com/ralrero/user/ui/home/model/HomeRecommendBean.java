/*
 * Holds one feed or live-list entry: the content and its counts, the author, the like and collect
 * state, the video or stream fields, and the goods attached to it. HomePresenter fills lists of it
 * from the "data" array of each page. WatchLiveActivity copies the live fields (stream, title,
 * thumb, author and audience) into its own bean.
 */
package com.ralrero.user.ui.home.model;

import com.ralrero.user.ui.live.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * One item of the dynamics/video feed and of the live list. fileType "0" = pictures, "1" = video.
 */
public class HomeRecommendBean implements Serializable {
    /**
     * WatchLiveActivity matches this against the user_id it was given, as well as userId, so
     * either one can name a live.
     */
    private String aid;
    /**
     * Kept as a string, so compare it with "0" or "1" as strings and not as numbers.
     */
    private String fileType;
    private String title;
    private String content;
    private String thumb;
    private String headImg;
    private String userId;
    private String userNickname;
    /**
     * click, comment and star are counts kept as strings, ready to display; they must be parsed
     * before any arithmetic.
     */
    private String click;
    private String comment;
    private String star;
    /**
     * Like flag of the current user. An EventBusMessage carries a new value for it, together with
     * a new like count for star.
     */
    private int is_star;
    private String duration;
    /**
     * The play address; WatchLiveActivity copies it and passes it to the player, and an empty
     * value there means that no live is on air.
     */
    private String stream;
    /**
     * Audience count as text; WatchLiveActivity adds its own suffix and shows nothing when this is
     * empty.
     */
    private String users;
    // read by the video pager (VideoListActivity turns the item into a DynamicBean)
    private String thumbUrl;
    private String createTime;
    private String collect;
    /**
     * Collect flag of the current user, paired with the collect count.
     */
    private int isCollect;
    /**
     * Goods attached to the entry; null when the answer has none.
     */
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
