/*
 * Carries unread counts as six int fields, each with a plain getter and setter and no logic. all
 * is stored on its own and not summed from the other five, so nothing in this class keeps it equal
 * to their total. A count that was never set reads 0, the same as nothing unread.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** Unread message counts. */
public class MyMessageNoReadBean {
    private int all;
    /**
     * monay_noread and monay_alin_noread are two separate counters, and neither is derived from
     * the other.
     */
    private int monay_noread;
    private int monay_alin_noread;
    private int order_noread;
    private int comment_noread;
    private int zan_noread;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getMonay_noread() {
        return monay_noread;
    }

    public void setMonay_noread(int monay_noread) {
        this.monay_noread = monay_noread;
    }

    public int getMonay_alin_noread() {
        return monay_alin_noread;
    }

    public void setMonay_alin_noread(int monay_alin_noread) {
        this.monay_alin_noread = monay_alin_noread;
    }

    public int getOrder_noread() {
        return order_noread;
    }

    public void setOrder_noread(int order_noread) {
        this.order_noread = order_noread;
    }

    public int getComment_noread() {
        return comment_noread;
    }

    public void setComment_noread(int comment_noread) {
        this.comment_noread = comment_noread;
    }

    public int getZan_noread() {
        return zan_noread;
    }

    public void setZan_noread(int zan_noread) {
        this.zan_noread = zan_noread;
    }
}
