/*
 * Holds the figures shown for the current member: nickname, avatar, balance as text, an int type
 * and counters, and a nested UserLevel with an icon and a name. It has no logic: each getter
 * returns the field as set, so an unset int reads 0 and an unset object reads null.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** Member figures of the mine page. */
public class ShoppingUserInfoBean {
    private String user_nickname;
    private String head_img;
    /**
     * The balance is text, so it must be parsed before any arithmetic, such as comparing "8.00"
     * with a price.
     */
    private String user_money;
    private int user_type;
    /**
     * growth_value and empirical are stored apart, and nothing here ties one to the other.
     */
    private int growth_value;
    private int empirical;
    private int word_star;
    private int word_collect;
    private int word_count;
    /**
     * Null until set, so calling getUser_level().getName() without a check throws a
     * NullPointerException when no level was given.
     */
    private UserLevel user_level;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getGrowth_value() {
        return growth_value;
    }

    public void setGrowth_value(int growth_value) {
        this.growth_value = growth_value;
    }

    public int getEmpirical() {
        return empirical;
    }

    public void setEmpirical(int empirical) {
        this.empirical = empirical;
    }

    public int getWord_star() {
        return word_star;
    }

    public void setWord_star(int word_star) {
        this.word_star = word_star;
    }

    public int getWord_collect() {
        return word_collect;
    }

    public void setWord_collect(int word_collect) {
        this.word_collect = word_collect;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public UserLevel getUser_level() {
        return user_level;
    }

    public void setUser_level(UserLevel user_level) {
        this.user_level = user_level;
    }

    /** The member level. */
    public static class UserLevel {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
