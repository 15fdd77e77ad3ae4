/*
 * Holds one product of a flash-sale list: its goods id, name, picture, two prices, sales count and
 * rate.
 */
package com.ralrero.user.ui.shoppingmall.home.model;

/** A flash-sale product. */
public class SecKillProductBean {
    /**
     * LimitTimeFragment opens the goods detail with this id when a row is tapped.
     */
    private int goods_id;
    private String name;
    private String thumb;
    /**
     * Prices are kept as Strings and shown as they arrive, with no arithmetic on them.
     */
    private String activity_price;
    private String market_price;
    /**
     * Number of sales, held as an int.
     */
    private int sales_sum;
    /**
     * Held as an int; this class gives it no unit.
     */
    private int rate;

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

    public String getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
