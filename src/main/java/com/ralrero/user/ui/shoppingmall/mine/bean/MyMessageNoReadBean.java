package com.ralrero.user.ui.shoppingmall.mine.bean;

/** Unread message counts. */
public class MyMessageNoReadBean {
    private int all;
    private int monay_noread;
    private int monay_alin_noread;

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
}
