/*
 * Holds a join-in state code, a bare int with no constants here, and a store name. It is
 * Serializable so that it can be put whole into a Bundle or Intent.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.io.Serializable;

/** State of the merchant join-in application (10/20/30/40). */
public class UpGradeMerchatBean implements Serializable {
    private int joinin_state;
    private String store_name;

    public int getJoinin_state() {
        return joinin_state;
    }

    public void setJoinin_state(int joinin_state) {
        this.joinin_state = joinin_state;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
