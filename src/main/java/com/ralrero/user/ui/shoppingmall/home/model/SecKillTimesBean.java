/*
 * Describes one flash-sale time slot. It is Serializable so LimitTimeFragment can receive it
 * through its arguments Bundle under "seckilltimebean".
 */
package com.ralrero.user.ui.shoppingmall.home.model;

import java.io.Serializable;

/** A flash-sale time slot; active 1 = running. */
public class SecKillTimesBean implements Serializable {
    /**
     * Date text of the slot, kept as a String.
     */
    private String start_date;
    /**
     * LimitTimeFragment sends start_time and end_time as the bounds of its product request.
     */
    private int start_time;
    private int end_time;
    /**
     * The slot is running when this is 1.
     */
    private int active;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
