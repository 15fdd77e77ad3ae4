/*
 * Holds a name and a selected flag for one filter chip.
 */
package com.ralrero.user.ui.shoppingmall.home.model;

/** A filter chip of a goods category. */
public class BranchBean {
    private String name;
    /**
     * Selection state kept on the bean itself, so a list of these holds which chip is chosen.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
