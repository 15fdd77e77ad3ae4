package com.example.framwork;

import android.app.Application;

/**
 * The app's Application base; get() gives the running instance to code that has no Context.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication get() {
        return instance;
    }
}
