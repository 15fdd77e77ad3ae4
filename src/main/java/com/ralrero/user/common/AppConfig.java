package com.ralrero.user.common;

/**
 * App-wide settings of the app layer: the district of the last location fix.
 */
public class AppConfig {
    public static String city;
}
