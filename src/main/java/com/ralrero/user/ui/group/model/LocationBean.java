/*
 * A plain holder for one address suggestion, with its place name, city name, street address and
 * coordinates, all stored as strings.
 */
package com.ralrero.user.ui.group.model;

/** An address suggestion; location is "lng,lat". */
public class LocationBean {
    private String name;
    private String cityname;
    private String address;
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returned as one string; splitting on the comma gives the longitude first and then the
     * latitude.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
