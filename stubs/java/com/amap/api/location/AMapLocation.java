// Stand-in for the AMap location SDK (not served): one location fix, or an error.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    /** The fix came from satellites. */
    public static final int LOCATION_TYPE_GPS = 1;
    private final int errorCode;
    private final String errorInfo;
    private double latitude;
    private double longitude;
    private String city = "";
    private String district = "";
    private String poiName = "";

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(double latitude, double longitude, String city, String district, String poiName) {
        this(LOCATION_SUCCESS, "success");
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * A successful fix always reports the GPS type here, whereas AMap reports the source it
     * actually used, such as Wi-Fi or cell.
     */
    public int getLocationType() {
        return errorCode == LOCATION_SUCCESS ? LOCATION_TYPE_GPS : 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }
}
