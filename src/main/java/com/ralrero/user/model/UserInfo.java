/*
 * Holds the account data of the logged-in user, kept as one Serializable object.
 */
package com.ralrero.user.model;

import java.io.Serializable;

/**
 * The logged-in user, as login returns it and AccountManger stores it.
 */
public class UserInfo implements Serializable {
    /**
     * These four fields are public and are read directly; for example, BaseRequestInfo sends
     * user_token as "token". The other fields are private and go through getters and setters.
     */
    public String id;
    public String user_token;
    public String user_nickname;
    public String head_img;
    private String user_id;
    /**
     * Int flags stored as given; this class gives no meaning to their values.
     */
    private int is_bind;
    private int is_store;
    private String store_id;
    private String store_logo;
    private String user_type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public int getIs_store() {
        return is_store;
    }

    public void setIs_store(int is_store) {
        this.is_store = is_store;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
