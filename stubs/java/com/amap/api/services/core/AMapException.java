// Stand-in for the AMap search SDK (not served): its checked error.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The result code of a search that ran. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
