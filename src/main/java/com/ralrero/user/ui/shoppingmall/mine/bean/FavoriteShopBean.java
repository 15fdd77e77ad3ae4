/*
 * Holds one followed shop; FavoriteShopAdapter reads only store_logo and store_name.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A followed shop; aid is the favourite id, 0 for the bound shop. */
public class FavoriteShopBean {
    private int aid;
    /**
     * store_id still identifies the shop when aid is 0.
     */
    private int store_id;
    private String store_name;
    private String store_logo;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }
}
