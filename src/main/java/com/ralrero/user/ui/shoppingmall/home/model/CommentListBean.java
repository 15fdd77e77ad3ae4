/*
 * Holds one comment with the writer's nickname and avatar, text, time, SKU name, star count and
 * image list. The nested Counts holds the number of comments for each filter tab.
 */
package com.ralrero.user.ui.shoppingmall.home.model;

import java.util.List;

/** One goods or shop comment. */
public class CommentListBean {
    private String user_nickname;
    private String head_img;
    private String content;
    /**
     * Kept as a String, so it is shown as it arrives without any date parsing.
     */
    private String create_time;
    /**
     * Name of the SKU the comment refers to, kept as plain text.
     */
    private String sku_name;
    /**
     * Star count held as an int.
     */
    private int star;
    /**
     * A list of strings for the comment's pictures; it may be null when the data has no such
     * field.
     */
    private List<String> thumb;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    /** Comment counts per filter. */
    public static class Counts {
        /**
         * Total number of comments, used by the "all" tab.
         */
        private int all;
        private int good;
        /**
         * Count for the middle filter, kept under the name apropos.
         */
        private int apropos;
        private int poor;
        /**
         * An int count here, unlike the outer class's List<String> thumb of the same name.
         */
        private int thumb;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getApropos() {
            return apropos;
        }

        public void setApropos(int apropos) {
            this.apropos = apropos;
        }

        public int getPoor() {
            return poor;
        }

        public void setPoor(int poor) {
            this.poor = poor;
        }

        public int getThumb() {
            return thumb;
        }

        public void setThumb(int thumb) {
            this.thumb = thumb;
        }
    }
}
