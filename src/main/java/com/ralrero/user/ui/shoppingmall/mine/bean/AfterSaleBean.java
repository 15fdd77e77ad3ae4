/*
 * Holds one after-sale record: its shop, time, reason, a delivery flag and the goods concerned.
 * Unlike the address bean, it does not implement Serializable.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.util.List;

/** An after-sale (refund) record; status 1 in progress, 2 refunded, 3 refused. */
public class AfterSaleBean {
    private int id;
    private String order_sn;
    /**
     * status is an int; the class gives no meaning to codes outside 1 to 3.
     */
    private int status;
    private String reason;
    private String store_name;
    private String create_time;
    private boolean has_delivery;
    /**
     * Goods reuse the order's MyOrderShopBean shape, so the same getters as for order goods apply.
     * The list stays null until set.
     */
    private List<MyOrderBean.MyOrderShopBean> goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isHas_delivery() {
        return has_delivery;
    }

    public void setHas_delivery(boolean has_delivery) {
        this.has_delivery = has_delivery;
    }

    /**
     * Returns the stored list itself, not a copy, so changing it changes this bean.
     */
    public List<MyOrderBean.MyOrderShopBean> getGoods() {
        return goods;
    }

    public void setGoods(List<MyOrderBean.MyOrderShopBean> goods) {
        this.goods = goods;
    }
}
