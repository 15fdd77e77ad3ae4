package com.ralrero.user.ui.shoppingmall.mine.bean;

/** An income detail. */
public class MoneyDetailBean {
}
