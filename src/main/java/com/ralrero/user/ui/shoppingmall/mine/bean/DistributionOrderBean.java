/*
 * Holds one commission-earning order as five Strings: order number, goods name, order amount,
 * commission and creation time.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A distribution order: an order the user earns commission on. */
public class DistributionOrderBean {
    private String order_sn;
    private String goods_name;
    /**
     * order_money and commission are Strings, so a rate such as commission divided by order_money
     * needs both parsed first; for example, 3.5 / 35 = 0.1.
     */
    private String order_money;
    private String commission;
    private String create_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
