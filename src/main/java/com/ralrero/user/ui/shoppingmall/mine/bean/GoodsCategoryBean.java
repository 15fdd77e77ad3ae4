/*
 * Holds a category tree: a first-level category with id, name, picture, a select flag and a list
 * of Child entries. Each Child may hold its own Child list, so the tree can go any number of
 * levels deep.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.util.List;

/** A first-level goods category. */
public class GoodsCategoryBean {
    private int id;
    private String name;
    private String thumb;
    /**
     * select is false until set; the first level and each Child have their own select, set
     * independently.
     */
    private boolean select;
    private List<Child> child;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the stored list itself, or null when none was set, so code walking the tree must
     * check for null at each level.
     */
    public List<Child> getChild() {
        return child;
    }

    public void setChild(List<Child> child) {
        this.child = child;
    }

    /** A lower-level category. */
    public static class Child {
        private int id;
        private String name;
        private String thumb;
        private boolean select;
        /**
         * click is a second boolean, separate from select; both default to false.
         */
        private boolean click;
        /**
         * The tree is recursive: a Child's own list uses the same type. For example, a first level
         * with children A and B, where A holds A1 and A2, is three levels built from this one
         * class.
         */
        private List<Child> child;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<Child> getChild() {
            return child;
        }

        public void setChild(List<Child> child) {
            this.child = child;
        }
    }
}
