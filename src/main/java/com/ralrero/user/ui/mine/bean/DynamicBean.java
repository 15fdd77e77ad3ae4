/*
 * Holds one video dynamic as parsed from JSON and adapts it to the BaseVideoBean contract that the
 * video pager reads. The upper half stores one value per JSON key. The overrides below map those
 * same fields onto the pager's names: aid serves as the id, thumbUrl as the video source, star,
 * comment and collect as the like, message and collection counts, and createTime as both time
 * strings. Counts stay as strings, except the read count, which is parsed each time it is asked
 * for.
 */
package com.ralrero.user.ui.mine.bean;

import com.ralrero.user.ui.live.model.GoodsBean;
import com.ralrero.user.ui.shoppingmall.social.bean.BaseVideoBean;

import java.util.List;

/**
 * A video dynamic in the video pager; same JSON keys as the feed item (HomeRecommendBean).
 */
public class DynamicBean extends BaseVideoBean {
    /**
     * aid is the dynamic's id and is also what getId returns.
     */
    private String aid;
    private String userId;
    private String userNickname;
    private String headImg;
    private String content;
    /**
     * getVideoUrl and isNetUrl both read thumbUrl, so for the pager it holds the video's address
     * rather than an image.
     */
    private String thumbUrl;
    private String createTime;
    private String click;
    private String star;
    private String collect;
    private String comment;
    /**
     * is_star counts as liked only when it is exactly 1; 0 or any other value makes isAddLike
     * false.
     */
    private int is_star;
    /**
     * isCollect is handed through unchanged as getHoard.
     */
    private int isCollect;
    private List<GoodsBean> goods;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    @Override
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

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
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

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    // The video pager's view of the same fields.

    @Override
    public String getId() {
        return aid;
    }

    @Override
    public String getVideoUrl() {
        return thumbUrl;
    }

    @Override
    public boolean isNetUrl() {
        // Only an address starting with "http" counts as a network source; null or a local path
        // such as "/sdcard/v.mp4" yields false.
        return thumbUrl != null && thumbUrl.startsWith("http");
    }

    @Override
    public String getHeadUrl() {
        return headImg;
    }

    @Override
    public String getMessageCount() {
        return comment;
    }

    @Override
    public String getCollectionNum() {
        return collect;
    }

    @Override
    public String getLikeCount() {
        return star;
    }

    @Override
    public int getReadNum() {
        // click arrives as text; null, empty, non-numeric text like "1.2k" or a value beyond int
        // range all make parseInt throw, and the read count then falls back to 0 instead of
        // failing.
        try {
            return Integer.parseInt(click);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getTime() {
        return createTime;
    }

    @Override
    public String getCreateTimeStr() {
        return createTime;
    }

    @Override
    public boolean isAddLike() {
        return is_star == 1;
    }

    /**
     * This JSON has no follow or forward data, so these three return fixed values: not followed,
     * "0" and "0".
     */
    @Override
    public boolean isAttention() {
        return false;
    }

    @Override
    public String isAttentionYou() {
        return "0";
    }

    @Override
    public String getForwarding() {
        return "0";
    }

    @Override
    public int getHoard() {
        return isCollect;
    }
}
