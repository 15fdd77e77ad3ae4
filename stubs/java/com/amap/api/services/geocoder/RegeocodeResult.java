// Stand-in for the AMap search SDK (not served): the type of the reverse-geocode callback, which nothing starts.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
