package com.ralrero.user.ui.live.model;

/**
 * A report reason; select is the row's check mark on the client.
 */
public class ReportTypeBean {
    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
