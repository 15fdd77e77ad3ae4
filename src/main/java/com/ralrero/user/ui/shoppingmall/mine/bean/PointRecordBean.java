/*
 * Holds one points record: a title, a signed int points value and a creation time as text. The
 * sign alone separates the two kinds, so a value of -20 records 20 points spent.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** Points gained (positive) or spent (negative). */
public class PointRecordBean {
    private String title;
    private int points;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
