/*
 * An immutable hot-city entry: its display name, province and code are set once in the
 * constructor.
 */
package com.ralrero.user.ui.group.model;

/** A hot city of the city picker. */
public class HotCity {
    private final String name;
    private final String province;
    private final String code;

    public HotCity(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
