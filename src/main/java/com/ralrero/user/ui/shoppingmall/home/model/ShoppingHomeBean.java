/*
 * Holds the mall home page: banner ads, navigation icons, category ads and a list of hot goods
 * that reuses RecommandBean from the cart package. The nested Ads and Nav types fill the first
 * three lists. Speckill and TimeSlice describe flash-sale products and time slots in a slimmer
 * form than SecKillProductBean and SecKillTimesBean.
 */
package com.ralrero.user.ui.shoppingmall.home.model;

import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import java.util.List;

/** The mall home page. */
public class ShoppingHomeBean {
    /**
     * Top banner adverts.
     */
    private List<Ads> ads;
    /**
     * Navigation icons.
     */
    private List<Nav> nav;
    /**
     * Category adverts use the same Ads type as the top banners.
     */
    private List<Ads> cateAds;
    /**
     * Hot goods list, kept under the field name hootGoods, using RecommandBean.
     */
    private List<RecommandBean> hootGoods;

    public List<Ads> getAds() {
        return ads;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public List<Nav> getNav() {
        return nav;
    }

    public void setNav(List<Nav> nav) {
        this.nav = nav;
    }

    public List<Ads> getCateAds() {
        return cateAds;
    }

    public void setCateAds(List<Ads> cateAds) {
        this.cateAds = cateAds;
    }

    public List<RecommandBean> getHootGoods() {
        return hootGoods;
    }

    public void setHootGoods(List<RecommandBean> hootGoods) {
        this.hootGoods = hootGoods;
    }

    /** A banner or category advert. */
    public static class Ads {
        private String thumb;
        /**
         * Link target of the advert, kept as a String.
         */
        private String href;
        private String name;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** A navigation icon. */
    public static class Nav {
        /**
         * Navigation icon id, held as an int.
         */
        private int id;
        private String name;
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

    /** A flash-sale product. */
    public static class Speckill {
        /**
         * Identified by id, where SecKillProductBean uses goods_id.
         */
        private int id;
        private String name;
        private String thumb;
        /**
         * Both prices are Strings, as in SecKillProductBean.
         */
        private String activity_price;
        private String market_price;
        /**
         * Held as an int, like SecKillProductBean's rate.
         */
        private int rate;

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

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /** A flash-sale time slot. */
    public static class TimeSlice {
        /**
         * Has only a date and an active flag, without the start and end times that
         * SecKillTimesBean carries.
         */
        private String start_date;
        private int active;

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }
    }
}
