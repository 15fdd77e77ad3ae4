package com.example.framwork.baseapp;

/**
 * App-wide settings: the server's base URL and the current location.
 */
public class BaseAppConfig {
    public static String SERVICE_PATH = "http://127.0.0.1:8360";
    public static double locationLat = 39.903307;
    public static double locationLng = 116.397799;
}
