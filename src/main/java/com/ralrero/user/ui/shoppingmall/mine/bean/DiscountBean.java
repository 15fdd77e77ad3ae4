package com.ralrero.user.ui.shoppingmall.mine.bean;

/** A discount record. */
public class DiscountBean {
}
