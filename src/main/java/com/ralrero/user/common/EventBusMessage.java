package com.ralrero.user.common;

/**
 * Event payload for a dynamic's like state: its id, the new is_star flag and the new like count.
 */
public class EventBusMessage {
    public String id;
    public int type;
    public String number;
}
