package com.ralrero.user.ui.mine.bean;

/**
 * Customer-service entry of a store (or of the platform): the chat page to open.
 */
public class ContactUsInfo {
    private String store_id;
    private String store_name;
    private String chat_url;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getChat_url() {
        return chat_url;
    }

    public void setChat_url(String chat_url) {
        this.chat_url = chat_url;
    }
}
