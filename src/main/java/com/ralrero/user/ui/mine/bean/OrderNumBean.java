/*
 * Built by the view from the raw JSON that OrderNumberPresenter hands over, with one Counts object
 * per order kind. A kind missing from the JSON leaves its field null, so check for null before
 * reading its counts.
 */
package com.ralrero.user.ui.mine.bean;

/**
 * Order badge counts of the mine tab: normal, merchant (offline) and group-buy orders.
 */
public class OrderNumBean {
    private Counts order;
    private Counts offline_order;
    private Counts group_order;

    public Counts getOrder() {
        return order;
    }

    public void setOrder(Counts order) {
        this.order = order;
    }

    public Counts getOffline_order() {
        return offline_order;
    }

    public void setOffline_order(Counts offline_order) {
        this.offline_order = offline_order;
    }

    public Counts getGroup_order() {
        return group_order;
    }

    public void setGroup_order(Counts group_order) {
        this.group_order = group_order;
    }

    /**
     * Each field holds one order state's count for a single order kind (no_pay, deliver, receiv,
     * evaluate, refund); a key the server leaves out stays 0.
     */
    public static class Counts {
        private int no_pay;
        private int deliver;
        private int receiv;
        private int evaluate;
        private int refund;

        public int getNo_pay() {
            return no_pay;
        }

        public void setNo_pay(int no_pay) {
            this.no_pay = no_pay;
        }

        public int getDeliver() {
            return deliver;
        }

        public void setDeliver(int deliver) {
            this.deliver = deliver;
        }

        public int getReceiv() {
            return receiv;
        }

        public void setReceiv(int receiv) {
            this.receiv = receiv;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }
    }
}
