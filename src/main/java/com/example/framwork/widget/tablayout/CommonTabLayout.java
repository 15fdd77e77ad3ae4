/*
 * Builds one equal-width column per tab entity, each an icon above a title, and keeps the
 * entities, listener and selected index in fields. Every highlight change goes through
 * updateTabs(), which swaps each icon between its selected and unselected resource and colours
 * each title. Tapping the current tab reports onTabReselect; tapping another moves the highlight
 * first and then reports onTabSelect.
 */
package com.example.framwork.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.framwork.utils.DensityUtil;
import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;
import com.ralrero.user.R;

import java.util.ArrayList;

/**
 * A bottom tab bar of icon-and-title tabs. A tap selects the tab and tells the listener;
 * setCurrentTab only changes the highlighted tab and tells nobody.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * A copy of the entities given to setTabData; child view i belongs to entry i.
     */
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    /**
     * Index of the highlighted tab; an index with no tab highlights nothing.
     */
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        // Old tab views go before new ones are built, so views and entries stay aligned one to
        // one.
        removeAllViews();
        int pad = DensityUtil.dip2px(getContext(), 4);
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            int size = DensityUtil.dip2px(getContext(), 24);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabs.get(i).getTabTitle());
            tab.addView(title);
            // A final copy of the loop index, so each tab's click listener keeps its own position.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        // The highlight moves before the listener runs, so getCurrentTab() already
                        // returns the new index inside onTabSelect.
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the selection while it still fits: going from 5 tabs with tab 4 chosen to 3 tabs
        // resets it to 0.
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabs() {
        int on = ContextCompat.getColor(getContext(), R.color.framework_tab_selected);
        int off = ContextCompat.getColor(getContext(), R.color.framework_tab_unselected);
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            // Child 0 of each tab is the icon and child 1 the title, in the order setTabData added
            // them.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            CustomTabEntity e = tabs.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? e.getTabSelectedIcon() : e.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? on : off);
        }
    }
}
