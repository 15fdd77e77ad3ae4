/*
 * Serializable bean of ten strings and an int status, each read and written through a plain getter
 * and setter, with null handling only for true_name.
 */
package com.ralrero.user.model;

import java.io.Serializable;

public class AuthStatus implements Serializable {
    /**
     * true_name is the only field whose accessors map null to an empty string, so getTrue_name
     * never returns null while every other String getter can.
     */
    private String true_name;
    private String auth_type;
    private String idcard_no;
    private String idcard_front;
    private String idcard_reverse;
    /**
     * The _url fields are stored separately from idcard_front and idcard_reverse; no accessor
     * derives one from the other or keeps them in step.
     */
    private String idcard_front_url;
    private String idcard_reverse_url;
    private String name;
    private String card_type;
    private String reason;
    /**
     * status starts at 0 until setStatus runs; this class gives its values no meaning and checks
     * no range.
     */
    private int status;

    /**
     * The getter's own null check covers a field that was never set, since the field starts null
     * and only the setter normalises it.
     */
    public String getTrue_name() {
        return true_name == null ? "" : true_name;
    }

    public void setTrue_name(String true_name) {
        // A null argument is stored as "", so a later getTrue_name returns "" rather than null.
        this.true_name = true_name == null ? "" : true_name;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_front_url() {
        return idcard_front_url;
    }

    public void setIdcard_front_url(String idcard_front_url) {
        this.idcard_front_url = idcard_front_url;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getIdcard_reverse() {
        return idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse;
    }

    public String getIdcard_reverse_url() {
        return idcard_reverse_url;
    }

    public void setIdcard_reverse_url(String idcard_reverse_url) {
        this.idcard_reverse_url = idcard_reverse_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
