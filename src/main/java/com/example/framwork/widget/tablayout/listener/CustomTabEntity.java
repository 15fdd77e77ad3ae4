package com.example.framwork.widget.tablayout.listener;

/**
 * What a CommonTabLayout tab shows.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
