package com.ralrero.user.common;

/**
 * Server paths named by constant.
 */
public class Constants {
    /** Open group-buy teams of a goods. */
    public static final String ALL_GROUP_LIST = "/api/v1/5dd3a7e61c0b9";
    /** My invitees. */
    public static final String GET_MY_INVITE_LIST = "/api/v1/5cc3f28296cf0";
}
