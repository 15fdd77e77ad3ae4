package com.example.framwork.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities (QuickActivity adds and removes itself).
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of exactly this class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) finish(a);
        }
    }

    /** Finishes every open activity that is not of this class. */
    public void finishAllActivity(Class<?> keep) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() != keep) finish(a);
        }
    }

    /** Finishes every open activity (leaves the app). */
    public void finishAllActivity() {
        for (Activity a : new ArrayList<>(activities)) {
            finish(a);
        }
    }

    private void finish(Activity a) {
        activities.remove(a);
        if (!a.isFinishing()) a.finish();
    }
}
