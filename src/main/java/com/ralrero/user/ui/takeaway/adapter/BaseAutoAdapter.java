/*
 * Abstract item source: a count, an item by position, and an inflated view by position.
 */
package com.ralrero.user.ui.takeaway.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAutoAdapter {

    public abstract int getCounts();
    public abstract Object getItem(int position);
    public abstract View getItemView(int position, ViewGroup parent);
}
