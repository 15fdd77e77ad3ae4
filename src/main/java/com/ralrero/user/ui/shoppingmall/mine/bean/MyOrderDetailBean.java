/*
 * Holds the full detail of one order: identifiers and an int status, the store as a
 * HotMoreProductDetailBean.StoreInfo, the goods lines as MyOrderBean.MyOrderShopBean, several
 * money amounts as text, and times. Because it shares the goods-line type with the order list, a
 * line read in either place has the same fields. All times are strings except cancel_time, which
 * is a long.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.util.List;

/** Order detail; cancel_time is the payment deadline in seconds. */
public class MyOrderDetailBean {
    private String order_sn;
    private int status;
    private int store_id;
    /**
     * Typed by the nested StoreInfo class of HotMoreProductDetailBean, so a change to that class
     * changes what this bean holds.
     */
    private HotMoreProductDetailBean.StoreInfo store_info;
    private List<MyOrderBean.MyOrderShopBean> order_goods_list;
    /**
     * The money fields from order_money to edit_money are separate text values. Nothing in this
     * class computes one from the others, so any figure shown is the one that was set.
     */
    private String order_money;
    private String coupon_money;
    private String virtual_money;
    private String payable_money;
    private String edit_money;
    private String create_time;
    private String pay_time;
    /**
     * Held as a long, unlike the String of the same name in MyOrderBean. It reads 0 when it was
     * never set.
     */
    private long cancel_time;
    private String pay_type;
    private String code_id;
    private String code_ewm;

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

    public List<MyOrderBean.MyOrderShopBean> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(List<MyOrderBean.MyOrderShopBean> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getVirtual_money() {
        return virtual_money;
    }

    public void setVirtual_money(String virtual_money) {
        this.virtual_money = virtual_money;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getEdit_money() {
        return edit_money;
    }

    public void setEdit_money(String edit_money) {
        this.edit_money = edit_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public long getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getCode_ewm() {
        return code_ewm;
    }

    public void setCode_ewm(String code_ewm) {
        this.code_ewm = code_ewm;
    }
}
