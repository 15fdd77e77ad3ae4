package com.ralrero.user.ui.shoppingmall.mine.bean;

/** An invited user. */
public class InviteBean {
}
