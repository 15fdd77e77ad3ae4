/*
 * Models one entry of an order list: an order number, int status and sale type, the store, the
 * amount and times as text, and a list of goods lines. The nested MyOrderShopBean describes each
 * line and is also the element type of MyOrderDetailBean's order_goods_list, so a change to it
 * reaches both beans. Each goods line can carry its own list of PackageBean items. Only the nested
 * class is Serializable, so only a single goods line can be passed where a Serializable is
 * required, and the outer order cannot.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.io.Serializable;
import java.util.List;

/** An order of the order list. */
public class MyOrderBean {
    private String order_sn;
    private int status;
    private int sale_type;
    private int store_id;
    private String store_name;
    /**
     * payable_money is text and not a number, so it must be parsed before amounts are added or
     * compared.
     */
    private String payable_money;
    /**
     * Here cancel_time is a String, while MyOrderDetailBean holds the same name as a long, so
     * values cannot move between the two without conversion.
     */
    private String cancel_time;
    private String create_time;
    /**
     * Stays null until setGoods is called, so code that iterates it needs a null check.
     */
    private List<MyOrderShopBean> goods;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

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

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<MyOrderShopBean> getGoods() {
        return goods;
    }

    public void setGoods(List<MyOrderShopBean> goods) {
        this.goods = goods;
    }

    /** A goods line of an order. */
    public static class MyOrderShopBean implements Serializable {
        private int goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * shop_price is text, so a line total needs it parsed first. For example, "12.50" with num
         * 2 gives 25.00.
         */
        private String shop_price;
        private int num;
        private String sku_name;
        private String description;
        private String remark;
        private String use_time;
        /**
         * setGroup_arr stores the given list object itself, so later changes to that list show
         * through getGroup_arr.
         */
        private List<PackageBean> group_arr;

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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public List<PackageBean> getGroup_arr() {
            return group_arr;
        }

        public void setGroup_arr(List<PackageBean> group_arr) {
            this.group_arr = group_arr;
        }
    }
}
