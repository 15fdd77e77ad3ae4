/*
 * Holds one income record: goods name, order number, amount and creation time, all as text and
 * with no logic. Because money is a String, adding records up needs each one parsed first. For
 * example, "3.50" and "1.20" give 4.70.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

/** Income from goods sold through one of the user's posts. */
public class ProfitBean {
    private String goods_name;
    private String order_sn;
    private String money;
    private String create_time;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
