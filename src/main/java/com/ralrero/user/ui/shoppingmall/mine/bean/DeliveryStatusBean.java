package com.ralrero.user.ui.shoppingmall.mine.bean;

/** Logistics state of an order. */
public class DeliveryStatusBean {
}
