/*
 * Serializable holder of two public ints and four public strings, with no accessors or defaults.
 */
package com.ralrero.user.model;

import java.io.Serializable;

public class CommonInfo implements Serializable {
    public int is_force;
    public String maintain_tips;
    public int sendmessage_level;
    public String apk_des;
    public String apk_ver;
    public String apk_url;
}
