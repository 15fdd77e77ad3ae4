package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.io.Serializable;

/** A team member handed to the income screens. */
public class MyTeamBean implements Serializable {
}
