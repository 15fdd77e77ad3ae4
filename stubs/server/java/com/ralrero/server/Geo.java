// Stand-in for the app's server (test build only): distances between the caller and a place.
package com.ralrero.server;

public class Geo {
    /** Where the caller is when it sends no lng/lat. */
    public static final double DEFAULT_LAT = 39.903307, DEFAULT_LNG = 116.397799;

    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Km from the caller (fields lng/lat, else the default) to a store row. */
    public static double toStore(Call c, java.util.Map<String, Object> store) {
        return km(c.doubleParam("lat", DEFAULT_LAT), c.doubleParam("lng", DEFAULT_LNG),
                Db.toDouble(store.get("store_lat")), Db.toDouble(store.get("store_lng")));
    }

    /** "850m" or "3.2km". */
    public static String text(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.US, "%.1fkm", km);
    }

}
