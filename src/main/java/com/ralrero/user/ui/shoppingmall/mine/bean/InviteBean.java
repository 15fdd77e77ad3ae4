/*
 * Holds one invited user's record: an int id plus nickname, avatar image, mobile number and
 * creation time as text. It has no logic, so each getter returns the field as last set, and an
 * unset field reads null, or 0 for id.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** An invited user. */
public class InviteBean {
    private int id;
    private String user_nickname;
    private String head_img;
    private String mobile;
    /**
     * create_time is kept as raw text, so sorting or formatting by time needs it parsed first.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
