// Stand-in for the AMap search SDK (not served): a place name to geocode (the table holds cities only, so the
// city argument narrows nothing).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
