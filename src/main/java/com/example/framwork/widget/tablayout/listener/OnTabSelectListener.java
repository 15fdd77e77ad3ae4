package com.example.framwork.widget.tablayout.listener;

/**
 * Hears taps on tabs: onTabSelect for another tab, onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
