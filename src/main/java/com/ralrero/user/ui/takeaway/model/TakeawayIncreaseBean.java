/*
 * Empty bean with no fields or methods, so it carries no data.
 */
package com.ralrero.user.ui.takeaway.model;

public class TakeawayIncreaseBean {
}
