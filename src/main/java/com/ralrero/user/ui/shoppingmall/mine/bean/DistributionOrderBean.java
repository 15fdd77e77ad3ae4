package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A distribution order. */
public class DistributionOrderBean {
}
