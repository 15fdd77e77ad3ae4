package com.ralrero.user.ui.takeaway.model;

/**
 * 优惠券
 */

public class TakeawayCouponBean {
}
