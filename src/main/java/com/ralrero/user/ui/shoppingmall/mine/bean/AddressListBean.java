/*
 * Holds one address as plain fields read and written through getters and setters. It implements
 * Serializable, and every field is an int or a String, so the whole object serializes without
 * extra work, for example as an Intent extra.
 */
package com.ralrero.user.ui.shoppingmall.mine.bean;

import java.io.Serializable;

/** A delivery address. */
public class AddressListBean implements Serializable {
    /**
     * address_id is an int and stays 0 until set.
     */
    private int address_id;
    private String name;
    private String mobile;
    /**
     * province, city, district and address are separate Strings; joining them for display is left
     * to the caller.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * is_default is an int rather than a boolean, so tests compare it with a number.
     */
    private int is_default;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
