/*
 * Models one goods card of the mall lists: the product, its shop, prices, sales figures and
 * display extras. It implements Serializable, so a card can travel in an Intent or Bundle as a
 * Serializable extra. Money and distance stay strings as they arrive, so any arithmetic on them
 * needs parsing first.
 */
package com.ralrero.user.ui.shoppingmall.cart.bean;

import java.io.Serializable;

/** A goods card of the lists. */
public class RecommandBean implements Serializable {
    private int id;
    private int store_id;
    private String name;
    private String thumb;
    /**
     * Prices are text and formatted by callers; share_price is a third price kept beside shop and
     * market price.
     */
    private String shop_price;
    private String market_price;
    private String share_price;
    private int sales_sum;
    private int join_number;
    private String store_name;
    /**
     * Text as delivered, not a number.
     */
    private String distance;
    private int star;
    /**
     * Boxed, unlike the other counts, so a rate absent from the data stays null instead of
     * becoming 0; callers that unbox it must check for null first.
     */
    private Integer rate;
    private String keywords;
    private String tag;
    /**
     * Defaults to false; as a non-transient field it is serialized along with the rest of the
     * card.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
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

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShare_price() {
        return share_price;
    }

    public void setShare_price(String share_price) {
        this.share_price = share_price;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public int getJoin_number() {
        return join_number;
    }

    public void setJoin_number(int join_number) {
        this.join_number = join_number;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
