/*
 * Holds the backend's answer to a confirm request: a whole draft order with its address, total
 * payable money and per-shop parts. Each part carries its goods, coupon and remark. Money values
 * stay strings and are formatted for display through ArithUtils.saveSecond. ConfirmOrderAdapter
 * binds Orders rows into cards; it reads store_info, goods, coupon and subtotal, and writes only
 * remark.
 */
package com.ralrero.user.ui.shoppingmall.cart.bean;

import com.ralrero.user.ui.shoppingmall.mine.bean.AddressListBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import java.util.List;

/** A confirmed draft order; order_sn is its token. */
public class CartConfirmOrderBean {
    private String order_sn;
    private int nums;
    /**
     * Numeric text for the whole draft, kept separate from each shop's subtotal.
     */
    private String total_payable_money;
    private AddressListBean address;
    /**
     * orders and orders_show share the same row type, so either can feed ConfirmOrderAdapter.
     */
    private List<Orders> orders;
    private List<Orders> orders_show;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getTotal_payable_money() {
        return total_payable_money;
    }

    public void setTotal_payable_money(String total_payable_money) {
        this.total_payable_money = total_payable_money;
    }

    public AddressListBean getAddress() {
        return address;
    }

    public void setAddress(AddressListBean address) {
        this.address = address;
    }

    public List<Orders> getOrders() {
        return orders;
    }

    public void setOrders(List<Orders> orders) {
        this.orders = orders;
    }

    public List<Orders> getOrders_show() {
        return orders_show;
    }

    public void setOrders_show(List<Orders> orders_show) {
        this.orders_show = orders_show;
    }

    /** The part of the order of one shop. */
    public static class Orders {
        private String order_sn;
        private int store_id;
        /**
         * May be null; the card then shows an empty store name.
         */
        private HotMoreProductDetailBean.StoreInfo store_info;
        /**
         * Kept apart from total_store_money; the card prints only the latter, as the shop
         * subtotal.
         */
        private String goods_money;
        private String total_store_money;
        private String category_ids;
        /**
         * A value above 0 marks a chosen store coupon, but only together with a non-null
         * coupon_money.
         */
        private int coupon_id;
        /**
         * Text printed with a leading minus sign when the coupon counts as chosen.
         */
        private String coupon_money;
        /**
         * Set by the remark box's watcher after every edit, so it holds what the user last typed
         * in this card.
         */
        private String remark;
        /**
         * May be null; the card then shows no goods text.
         */
        private List<Goods> goods;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public HotMoreProductDetailBean.StoreInfo getStore_info() {
            return store_info;
        }

        public void setStore_info(HotMoreProductDetailBean.StoreInfo store_info) {
            this.store_info = store_info;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        public String getTotal_store_money() {
            return total_store_money;
        }

        public void setTotal_store_money(String total_store_money) {
            this.total_store_money = total_store_money;
        }

        public String getCategory_ids() {
            return category_ids;
        }

        public void setCategory_ids(String category_ids) {
            this.category_ids = category_ids;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Called from the card's TextWatcher on the UI thread with the full text after each
         * change.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }
    }

    /** A goods line. */
    public static class Goods {
        private int cart_id;
        private int goods_id;
        /**
         * goods_name, shop_price and num are what a card prints for each line.
         */
        private String goods_name;
        private String goods_thumb;
        /**
         * A price kept as text and printed through saveSecond.
         */
        private String shop_price;
        private String market_price;
        /**
         * Quantity, printed after an x.
         */
        private int num;

        public int getCart_id() {
            return cart_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
