/*
 * Models the submit-order response: the order numbers created, whether anything is owed, the
 * payable amount and a timeout value.
 */
package com.ralrero.user.ui.shoppingmall.cart.bean;

import java.util.List;

/** A submitted order: the order numbers to pay; is_zero 1 = nothing to pay. */
public class SubmitConfirmOrderBean {
    /**
     * A list, unlike the single order_sn of CartConfirmOrderBean.
     */
    private List<String> order_sn;
    private int is_zero;
    private String payable_money;
    private int timeout;

    public List<String> getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(List<String> order_sn) {
        this.order_sn = order_sn;
    }

    public int getIs_zero() {
        return is_zero;
    }

    public void setIs_zero(int is_zero) {
        this.is_zero = is_zero;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
