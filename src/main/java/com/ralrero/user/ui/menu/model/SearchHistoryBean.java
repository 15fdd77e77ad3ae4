/*
 * Keyword holder plus static helpers that read, write and remove the whole history as one string
 * under a single key of a private preferences file. getHistory returns an empty string when
 * nothing is stored or after deleteHistory. Callers parse and build the JSON themselves.
 */
package com.ralrero.user.ui.menu.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A search keyword. The search history is kept as one JSON array text in SharedPreferences.
 */
public class SearchHistoryBean {
    private static final String PREFS = "search_history";
    private static final String KEY = "history";

    private String name;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static String getHistory(Context context) {
        return prefs(context).getString(KEY, "");
    }

    public static void saveHistory(Context context, String json) {
        // apply writes to disk asynchronously, but a following getHistory sees the new value at
        // once.
        prefs(context).edit().putString(KEY, json).apply();
    }

    public static void deleteHistory(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context means every caller, whatever activity it is, opens the same
        // preferences file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
