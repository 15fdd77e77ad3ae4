package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.io.Serializable;

/** Agent info handed to the team screen. */
public class CommanderAlreadyBean implements Serializable {
}
