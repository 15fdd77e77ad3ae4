/*
 * Holds one local entry of the mine function grid: a title, an int icon and a count string.
 */
package com.ralrero.user.ui.shoppingmall.home.model;

/** An entry of the mine function grid (local). */
public class FunctionBean {
    private String title;
    /**
     * An int rather than an image url, so the icon is supplied locally.
     */
    private int icon;
    /**
     * A String, so it can carry whatever text the badge shows.
     */
    private String count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
