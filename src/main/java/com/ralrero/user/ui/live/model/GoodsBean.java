/*
 * Stores one piece of goods attached to a dynamic or video: its id, its group-buy kind, its name
 * and its picture.
 */
package com.ralrero.user.ui.live.model;

import java.io.Serializable;

/**
 * Goods attached to a dynamic or video. goods_group 0 = normal goods, 1 = group-buy goods.
 */
public class GoodsBean implements Serializable {
    /**
     * A number here, so it must be turned into a string wherever an id is passed as text.
     */
    private int goods_id;
    /**
     * Not a boolean; compare it with 0 or 1.
     */
    private int goods_group;
    private String name;
    private String thumb;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_group() {
        return goods_group;
    }

    public void setGoods_group(int goods_group) {
        this.goods_group = goods_group;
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
