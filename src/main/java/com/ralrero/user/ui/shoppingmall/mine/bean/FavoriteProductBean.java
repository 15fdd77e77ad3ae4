/*
 * Holds one favourite goods. FavoriteProductAdapter reads only thumb, name and shop_price, showing
 * the price after a ¥ sign.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A favourite goods. */
public class FavoriteProductBean {
    /**
     * aid and goods_id are distinct ints, both 0 until set, so one must not be passed where the
     * other is expected.
     */
    private int aid;
    private int goods_id;
    private String name;
    private String thumb;
    private String shop_price;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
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

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }
}
