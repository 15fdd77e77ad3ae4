/*
 * A RecyclerView layout manager for flowing, wrapping items. onLayoutChildren places every item in
 * one pass and records the total content height. Vertical scrolling is done by moving all children
 * by an offset that is clamped between 0 and the content height minus the view height. The offset
 * is kept across layouts.
 */
package com.ralrero.user.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new line when the next item does not fit (tag
 * chips). Every item is laid out; the list scrolls vertically when taller than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The current scroll distance from the top. It is reapplied after each layout.
     */
    private int mVerticalOffset;
    private int mTotalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets RecyclerView size a wrap_content list from this layout.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping the attached views lets getViewForPosition reuse them for the fresh pass.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        // Every item is attached, with no recycling while scrolling, so the cost grows with the
        // item count.
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // With right at 300, x at 250 and an item 80 wide, the item moves to a new line. The x
            // > left test keeps an item wider than the line on its own line instead of wrapping
            // before it.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line's height is added, because y only moves down when a line breaks.
        mTotalHeight = y + lineHeight + getPaddingBottom();
        // Clamps the offset after the content shrinks, then shifts the fresh layout to the kept
        // scroll position.
        mVerticalOffset = Math.min(mVerticalOffset, maxOffset());
        offsetChildrenVertical(-mVerticalOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With content 800 tall and a view 500 tall, the maximum is 300. From offset 250, dy 100
        // gives a target of 300 and consumes 50.
        int target = Math.max(0, Math.min(mVerticalOffset + dy, maxOffset()));
        int consumed = target - mVerticalOffset;
        mVerticalOffset = target;
        offsetChildrenVertical(-consumed);
        // Returning less than dy tells RecyclerView the edge was reached.
        return consumed;
    }

    private int maxOffset() {
        return Math.max(0, mTotalHeight - getHeight());
    }
}
