package com.ralrero.user.ui.shoppingmall.mine.bean;

/** The user's points and whether he signed in today (is_sign 1). */
public class SignBean {
    private int points;
    private int is_sign;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }
}
