/*
 * Serializable holder of three public string fields, read and written directly.
 */
package com.ralrero.user.model;

import java.io.Serializable;

public class ClockInInfo implements Serializable {
    public String qrCodeName;
    public String userName;
    public String clockTime;
    
}
