/*
 * Holds everything a goods detail carries: identity, prices, sales count, texts, pictures and a
 * video, the selling shop, a group_arr list, favourite and group-size flags, and the coupons on
 * offer. Nested types give the parts their own shapes: Video holds a path, StoreInfo the shop's
 * address and contact fields, Coupon_list one coupon, and GroupUserBean an open team with its
 * members. Every getter returns the stored value or list itself, so lists and nested objects are
 * shared, not copied. Every field keeps its Java default (0, false or null) until set.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.util.List;

/** Goods detail. */
public class HotMoreProductDetailBean {
    /**
     * id is the goods id and stays 0 until set.
     */
    private int id;
    private String name;
    /**
     * Both prices are Strings, so they display as they stand but must be parsed before any
     * comparison, such as "59" against "99".
     */
    private String shop_price;
    private String market_price;
    /**
     * sales_sum is an int, unlike the prices.
     */
    private int sales_sum;
    /**
     * description, remark and use_time are free Strings; no format is enforced here.
     */
    private String description;
    private String remark;
    private String use_time;
    /**
     * thumb, images and video are kept apart; nothing in this class turns them into BannerBean
     * pages.
     */
    private String thumb;
    private List<String> images;
    /**
     * Null when no video was set, so getVideo().getPath() throws NullPointerException unless video
     * is checked first.
     */
    private Video video;
    /**
     * store_id is stored here and again inside StoreInfo. The two are independent fields, and
     * nothing here keeps them equal.
     */
    private int store_id;
    private StoreInfo store_info;
    /**
     * group_arr holds PackageBean entries; like the other lists, it may be null or empty.
     */
    private List<PackageBean> group_arr;
    /**
     * This flag is an int, not a boolean, so code tests it with == 1, and toggling it means
     * setting 0 or 1.
     */
    private int is_collect;
    private int join_number;
    /**
     * coupon_list is what SelectCouponAdapter binds, one row per Coupon_list.
     */
    private List<Coupon_list> coupon_list;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's images.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public StoreInfo getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfo store_info) {
        this.store_info = store_info;
    }

    public List<PackageBean> getGroup_arr() {
        return group_arr;
    }

    public void setGroup_arr(List<PackageBean> group_arr) {
        this.group_arr = group_arr;
    }

    /** The goods video. */
    /** 1 when the user has the goods among his favourites. */
    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /** The size of a group buy; 0 for goods sold alone. */
    public int getJoin_number() {
        return join_number;
    }

    public void setJoin_number(int join_number) {
        this.join_number = join_number;
    }

    public List<Coupon_list> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<Coupon_list> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public static class Video {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /** The selling shop (also read in orders). */
    public static class StoreInfo {
        private int store_id;
        private String store_name;
        private String store_logo;
        /**
         * store_mark is an int, while the other store values, including distance, are Strings.
         */
        private int store_mark;
        private String distance;
        private String open_time;
        private String store_phone;
        /**
         * The address comes in four parts (province, city, district and street address), and
         * callers must join them.
         */
        private String store_province;
        private String store_city;
        private String store_district;
        private String store_address;
        /**
         * Coordinates are Strings. Double.parseDouble turns "31.23" into 31.23 but throws on null
         * or non-numeric text, so callers should guard the parse.
         */
        private String store_lat;
        private String store_lng;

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

        public int getStore_mark() {
            return store_mark;
        }

        public void setStore_mark(int store_mark) {
            this.store_mark = store_mark;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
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
    }

    /** A coupon; store_id 0 = platform coupon, is_receive 1 = claimed, status 1 = used. */
    public static class Coupon_list {
        private int id;
        private String name;
        /**
         * SelectCouponAdapter hands money to ArithUtils.saveSecond and then puts a ¥ sign in
         * front.
         */
        private String money;
        /**
         * end_time is printed after 有效期至 exactly as stored, with no date parsing.
         */
        private String end_time;
        /**
         * store_id and store_name both describe scope, but SelectCouponAdapter picks the label
         * from store_name alone. A coupon with store_id set and an empty name therefore still
         * shows as 平台通用.
         */
        private int store_id;
        private String store_name;
        /**
         * is_receive and status are separate ints, so a coupon can be claimed yet unused (1 and
         * 0).
         */
        private int is_receive;
        private int status;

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

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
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

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** An open group-buy team; end_time in seconds. */
    public static class GroupUserBean {
        private int id;
        /**
         * join_number and num are two ints on the team, independent of the goods' own join_number
         * field.
         */
        private int join_number;
        private int num;
        /**
         * end_time is a long in seconds, so compare it with System.currentTimeMillis() / 1000, or
         * multiply it by 1000 first; for example, 90 s left is 90,000 ms.
         */
        private long end_time;
        /**
         * user_list stays null until set and is returned as stored.
         */
        private List<UserListBean> user_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJoin_number() {
            return join_number;
        }

        public void setJoin_number(int join_number) {
            this.join_number = join_number;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        /** A team member; empty marks a free place (client flag). */
        public static class UserListBean {
            private String user_name;
            private String user_head;
            /**
             * Defaults to false, so a new UserListBean counts as a member until setEmpty(true) is
             * called.
             */
            private boolean empty;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_head() {
                return user_head;
            }

            public void setUser_head(String user_head) {
                this.user_head = user_head;
            }

            public boolean isEmpty() {
                return empty;
            }

            public void setEmpty(boolean empty) {
                this.empty = empty;
            }
        }
    }
}
