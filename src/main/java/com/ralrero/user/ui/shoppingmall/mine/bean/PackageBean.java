/*
 * Holds one package item: a name and an int make_number. It is Serializable so that a
 * MyOrderShopBean listing these items in group_arr can itself be serialized.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.io.Serializable;

/** An item of a group-buy package. */
public class PackageBean implements Serializable {
    private String group_goods_name;
    private int make_number;

    public String getGroup_goods_name() {
        return group_goods_name;
    }

    public void setGroup_goods_name(String group_goods_name) {
        this.group_goods_name = group_goods_name;
    }

    public int getMake_number() {
        return make_number;
    }

    public void setMake_number(int make_number) {
        this.make_number = make_number;
    }
}
