/*
 * Fills a horizontal scroll view with one title tab per pager page and leaves the selected index
 * to the pager. A tap only calls setCurrentItem; the pager's page-change listener then recolours
 * the tabs, and the first highlight comes from the pager's current item. Each setViewPager call
 * registers one more page listener on the pager.
 */
package com.example.framwork.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.utils.DensityUtil;
import com.ralrero.user.R;

/**
 * A scrollable row of title tabs bound to a ViewPager: the titles are the adapter's page titles
 * (set the adapter first); tapping a tab turns the pager, and the pager moves the highlight.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout container;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to this view's width when the tabs are narrower, so the weighted
        // tabs share the full width.
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        container.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // With no adapter no tabs are built and the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = DensityUtil.dip2px(getContext(), 12);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the container's width.
            container.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        // The pager may already sit on a later page and onPageSelected fires only on changes, so
        // the highlight is set once here.
        updateTabs(vp.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        // Goes through the pager so the tabs follow via onPageSelected; before setViewPager it
        // does nothing.
        if (viewPager != null) viewPager.setCurrentItem(position);
    }

    private void updateTabs(int current) {
        int on = ContextCompat.getColor(getContext(), R.color.framework_tab_selected);
        int off = ContextCompat.getColor(getContext(), R.color.framework_tab_unselected);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            // Only the tab whose index equals the page is marked selected; every other tab gets
            // the unselected colour.
            tab.setSelected(i == current);
            tab.setTextColor(i == current ? on : off);
        }
    }
}
