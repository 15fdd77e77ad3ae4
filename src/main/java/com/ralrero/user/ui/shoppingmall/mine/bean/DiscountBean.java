/*
 * Holds one discount record with title, amount and creation time, all as Strings.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A discount record. */
public class DiscountBean {
    private String title;
    /**
     * money is text, so any sum or comparison must parse it first.
     */
    private String money;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
