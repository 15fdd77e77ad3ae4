/*
 * Models one shop's group in the cart response: its id and name plus its cart lines. The cart
 * fragment flattens the groups into one list. It keys its shop maps and selection by each line's
 * id and uses store_id to find where a shop's rows begin.
 */
package com.ralrero.user.ui.shoppingmall.cart.bean;

import java.util.List;

/** The cart lines of one shop. */
public class CartShopBean {
    /**
     * Compared between neighbouring rows to decide which row shows the shop header.
     */
    private int store_id;
    private String store_name;
    /**
     * Must be non-null for each shop in a cart response, since the flattening iterates it
     * directly.
     */
    private List<CartGoodBean> goodslist;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<CartGoodBean> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<CartGoodBean> goodslist) {
        this.goodslist = goodslist;
    }

    /** A cart line; id is the cart line id. */
    public static class CartGoodBean {
        /**
         * Keys the selection set and both shop maps, and is the id sent for quantity changes and
         * deletes.
         */
        private int id;
        private int goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * Numeric text; the fragment multiplies it by num as a BigDecimal for the total.
         */
        private String shop_price;
        private String market_price;
        private int sales_sum;
        /**
         * The minus button ignores taps at 1, so it never lowers this below 1.
         */
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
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

        public int getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(int sales_sum) {
            this.sales_sum = sales_sum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
