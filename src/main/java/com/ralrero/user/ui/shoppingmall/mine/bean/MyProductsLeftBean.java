/*
 * Models a two-level category tree: each entry has a name and a list of child MyProductsRightBean
 * entries, and each child has an int id, a name and a thumbnail. Only the children carry an id, so
 * a parent entry is known only by its name.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.util.List;

/** A shop category with its sub-categories. */
public class MyProductsLeftBean {
    private String name;
    /**
     * Stays null until setChilds is called.
     */
    private List<MyProductsRightBean> childs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MyProductsRightBean> getChilds() {
        return childs;
    }

    public void setChilds(List<MyProductsRightBean> childs) {
        this.childs = childs;
    }

    /** A sub-category. */
    public static class MyProductsRightBean {
        private int id;
        private String name;
        private String thumb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
