/*
 * Holds everything a shop's home page shows. That covers identity and images, address parts and
 * coordinates, contact details and opening time, distance, comment number and several star scores,
 * and whether the user has collected the shop. It also has three lists: coupons, top categories,
 * and categories with sub-categories, the last reusing MyProductsLeftBean from the mine package.
 * Coupon and Category are nested types for the first two lists.
 */
package com.ralrero.user.ui.shoppingmall.home.model;

import com.ralrero.user.ui.shoppingmall.mine.bean.MyProductsLeftBean;

import java.util.List;

/** A shop's home page. */
public class ShopHomeDetailBean {
    /**
     * Shop id, held as an int.
     */
    private int store_id;
    private String store_name;
    private String store_logo;
    /**
     * Background image of the shop page, kept as a String like store_logo.
     */
    private String background;
    /**
     * Province, city, district and street are stored apart, so whoever displays them joins them.
     */
    private String store_province;
    private String store_city;
    private String store_district;
    private String store_address;
    /**
     * Latitude and longitude are Strings and must be parsed before any numeric use, such as
     * opening a map.
     */
    private String store_lat;
    private String store_lng;
    /**
     * Phone number kept as text.
     */
    private String service_phone;
    /**
     * Opening hours kept as text.
     */
    private String open_time;
    /**
     * Distance is a ready-made String and is shown as it arrives.
     */
    private String distance;
    /**
     * Number of comments on the shop.
     */
    private int comment_number;
    /**
     * Shop score held as an int.
     */
    private int store_mark;
    /**
     * Star scores are ints; hj_star and xjb_star are kept under their own names.
     */
    private int service_star;
    private int hj_star;
    private int xjb_star;
    /**
     * Collected state as an int flag rather than a boolean.
     */
    private int is_collect;
    /**
     * Coupons shown on the shop home; each one carries its own claimed state.
     */
    private List<Coupon> coupon_list;
    private List<Category> category;
    /**
     * Categories with their sub-categories, using MyProductsLeftBean from the mine package.
     */
    private List<MyProductsLeftBean> classify;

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

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getStore_province() {
        return store_province;
    }

    public void setStore_province(String store_province) {
        this.store_province = store_province;
    }

    public String getStore_city() {
        return store_city;
    }

    public void setStore_city(String store_city) {
        this.store_city = store_city;
    }

    public String getStore_district() {
        return store_district;
    }

    public void setStore_district(String store_district) {
        this.store_district = store_district;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_lat() {
        return store_lat;
    }

    public void setStore_lat(String store_lat) {
        this.store_lat = store_lat;
    }

    public String getStore_lng() {
        return store_lng;
    }

    public void setStore_lng(String store_lng) {
        this.store_lng = store_lng;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public int getStore_mark() {
        return store_mark;
    }

    public void setStore_mark(int store_mark) {
        this.store_mark = store_mark;
    }

    public int getService_star() {
        return service_star;
    }

    public void setService_star(int service_star) {
        this.service_star = service_star;
    }

    public int getHj_star() {
        return hj_star;
    }

    public void setHj_star(int hj_star) {
        this.hj_star = hj_star;
    }

    public int getXjb_star() {
        return xjb_star;
    }

    public void setXjb_star(int xjb_star) {
        this.xjb_star = xjb_star;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<Coupon> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<Coupon> coupon_list) {
        this.coupon_list = coupon_list;
    }

    /** The shop's top goods categories (ShopHomeActivity's tiles). */
    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    /** The same categories with their sub-categories (ShopHomeActivity's 分类 tab). */
    public List<MyProductsLeftBean> getClassify() {
        return classify;
    }

    public void setClassify(List<MyProductsLeftBean> classify) {
        this.classify = classify;
    }

    /** A coupon of the shop; is_receive 1 = claimed. */
    public static class Coupon {
        /**
         * Coupon id, held as an int.
         */
        private int id;
        private String name;
        /**
         * Coupon value kept as a String, so no arithmetic is done on it here.
         */
        private String money;
        /**
         * 1 means the coupon has been claimed.
         */
        private int is_receive;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }
    }

    /** A goods category of the shop. */
    public static class Category {
        /**
         * Category id, held as an int.
         */
        private int id;
        private String name;
        /**
         * Picture for the category tile.
         */
        private String thumb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
}
