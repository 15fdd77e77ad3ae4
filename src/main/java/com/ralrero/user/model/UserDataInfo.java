/*
 * Serializable wrapper whose single public field holds a UserInfo.
 */
package com.ralrero.user.model;

import java.io.Serializable;

public class UserDataInfo implements Serializable {
    public UserInfo userInfo;//用户信息
}
