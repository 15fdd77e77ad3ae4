/*
 * Plain serializable holder for the values the live screen is opened with: every field is a String
 * with a matching getter and setter and no logic, so any field reads null unless the sender set
 * it. Being Serializable, it can travel as a single extra in an Intent or Bundle.
 */
package com.ralrero.user.ui.live.model;

import java.io.Serializable;

/**
 * What the live screen is opened with: the anchor (user_id) and, when known, the stream and its card.
 */
public class LiveInfoBean implements Serializable {
    /**
     * Unlike the other fields, this one is always expected to be set.
     */
    private String user_id;
    private String stream;
    private String title;
    private String thumb;
    private String head_img;
    private String user_nickname;
    private String users;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
