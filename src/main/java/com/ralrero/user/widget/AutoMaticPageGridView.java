/*
 * Wraps a BaseAutoAdapter in a PagerAdapter that builds each page as eight cells: vertical rows of
 * four equal-width cells. Pages are created when the pager asks for them and removed in
 * destroyItem, so item views come from the adapter again each time.
 */
package com.ralrero.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.user.ui.takeaway.adapter.BaseAutoAdapter;

/**
 * A grid of 4 columns and 2 rows per page; more items go on further pages, swiped sideways.
 */
public class AutoMaticPageGridView extends ViewPager {
    private static final int COLUMNS = 4;
    private static final int ROWS = 2;
    /**
     * Eight items per page.
     */
    private static final int PAGE_SIZE = COLUMNS * ROWS;

    public AutoMaticPageGridView(Context context) {
        super(context);
    }

    public AutoMaticPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overload takes the item adapter and installs a generated PagerAdapter through the
     * platform setAdapter.
     */
    public void setAdapter(final BaseAutoAdapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 9 items give (9+7)/8 = 2 pages, and 0 items give 0 pages.
                return (adapter.getCounts() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the page view itself, which matches instantiateItem returning
                // pageView.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                LinearLayout pageView = new LinearLayout(container.getContext());
                pageView.setOrientation(LinearLayout.VERTICAL);
                int count = adapter.getCounts();
                // A row is built only if its first index is below count, so a last page holding 3
                // items has a single row.
                for (int r = 0; r < ROWS && page * PAGE_SIZE + r * COLUMNS < count; r++) {
                    LinearLayout row = new LinearLayout(container.getContext());
                    for (int c = 0; c < COLUMNS; c++) {
                        int index = page * PAGE_SIZE + r * COLUMNS + c;
                        // Empty views fill out a partial row so every column keeps a quarter of
                        // the width. With 10 items, page 1 holds indices 8 and 9 and then two
                        // blanks.
                        View cell = index < count ? adapter.getItemView(index, row) : new View(container.getContext());
                        // A width of 0 with weight 1 gives each of the four cells an equal share.
                        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    }
                    pageView.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The page must be added to the container here, because ViewPager does not add it
                // itself.
                container.addView(pageView);
                return pageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page that instantiateItem added.
                container.removeView((View) object);
            }
        });
    }
}
