/*
 * Holds one order's logistics data: order number, carrier name, waybill number and an ordered list
 * of Step entries, each with a time and a text.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.util.List;

/** Logistics state of an order: the carrier, the waybill number and its tracking steps. */
public class DeliveryStatusBean {
    private String order_sn;
    private String express_name;
    private String express_sn;
    /**
     * list stays null until set and is returned as it is, not copied. Its order is the order in
     * which the steps were stored.
     */
    private List<Step> list;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public void setExpress_sn(String express_sn) {
        this.express_sn = express_sn;
    }

    public List<Step> getList() {
        return list;
    }

    public void setList(List<Step> list) {
        this.list = list;
    }

    /** One tracking step. */
    public static class Step {
        private String time;
        /**
         * context is a plain String despite its name, not an android.content.Context.
         */
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
