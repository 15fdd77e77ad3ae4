/*
 * Declares the accessors a video feed item must supply: URLs, text, author, like and follow
 * states, timestamps and counts. Most counts come back as strings; only getReadNum and getHoard
 * return int.
 */
package com.ralrero.user.ui.shoppingmall.social.bean;

public abstract class BaseVideoBean {

    /**
     * A plain public field rather than an accessor, so callers read and set it directly on any
     * subclass instance.
     */
    public boolean isSeekBarMove;

    public abstract String getMessageCount();

    public abstract String getCollectionNum();

    public abstract String getVideoUrl();

    public abstract boolean isNetUrl();

    public abstract String getHeadUrl();

    public abstract int getReadNum();

    public abstract String getTime();

    public abstract boolean isAddLike();

    public abstract boolean isAttention();

    public abstract String getContent();

    public abstract String getId();

    public abstract String getUserId();

    public abstract String getLikeCount();

    public abstract String getCreateTime();

    public abstract String getCreateTimeStr();

    public abstract String getForwarding();

    public abstract int getHoard();

    public abstract String isAttentionYou();

}
