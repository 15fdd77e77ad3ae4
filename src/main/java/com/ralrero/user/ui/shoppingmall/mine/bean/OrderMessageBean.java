/*
 * Holds one message: an int id and type, a title, content, a creation time, and custom as unparsed
 * text. The class never parses custom, so readers must decode it themselves and cope with null or
 * malformed text.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A message; custom is JSON text naming the related item. */
public class OrderMessageBean {
    private int id;
    /**
     * type is a bare int with no constants here, so its meaning is fixed only where it is read.
     */
    private int type;
    private String title;
    private String content;
    private String custom;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
