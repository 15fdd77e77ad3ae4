package com.ralrero.user.ui.menu.model;

/**
 * Holder of the dynamic category type.
 */
public class CookTimeBean {

    /**
     * A dynamic category; selector is the client's check mark.
     */
    public static class CateInfo {
        private int id;
        private String name;
        private boolean selector;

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

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
