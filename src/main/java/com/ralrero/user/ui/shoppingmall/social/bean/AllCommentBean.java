/*
 * Plain data holder for one list row; the outer class only namespaces DataBean.
 * AllCommentPresenter parses each element of the "data" array into a DataBean.
 * MyAllCommentActivity uses id to delete a comment and to find its row again, and aid to open the
 * dynamic the comment belongs to.
 */
package com.ralrero.user.ui.shoppingmall.social.bean;

/**
 * Holder of one row of "all my comments": the comment and the dynamic it was left on.
 */
public class AllCommentBean {

    /**
     * One row of the list; every field is a String, including the time.
     */
    public static class DataBean {
        private String user_nickname;
        private String head_img;
        private String content;
        private String create_time;
        private String title;
        private String thumb;
        /** the comment's id and the dynamic's aid */
        private String id;
        private String aid;

        /**
         * Sent to deleteComment and compared with the id echoed back by deleteCommentSuccess.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Passed to Goto.goDynamicDetail when the row's ll_work view is tapped.
         */
        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
