/*
 * After the normal LinearLayout measure, checks whether the visible children with their margins
 * overflow the available width. If they do, only the first visible TextView is measured again,
 * narrower by the overflow. onFinishInflate makes that TextView single-line with an end ellipsis,
 * so the cut shows as "…".
 */
package com.ralrero.user.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal row whose first TextView gives up width (and ends in "…") so that the views after
 * it stay fully visible.
 */
public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        super(context);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation get the single-line setting.
        TextView first = firstText();
        if (first != null) {
            first.setSingleLine(true);
            first.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        TextView first = firstText();
        // An unspecified width sets no limit, so there is nothing to shrink to.
        if (getOrientation() != HORIZONTAL || first == null || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Widths are the ones super.onMeasure just produced, with each child's margins
                // added.
                used += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        // With 300 available, 360 used and a first view 200 wide, the first view is set to 140.
        if (used > available) {
            // The width is clamped at 0 for when the other views alone overflow.
            int width = Math.max(0, first.getMeasuredWidth() - (used - available));
            // The height is kept exact, so the narrower text stays on one line and does not grow
            // taller.
            first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(first.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    private TextView firstText() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Buttons and EditTexts are TextView subclasses, so they can be picked here too.
            if (child instanceof TextView && child.getVisibility() != GONE) {
                return (TextView) child;
            }
        }
        return null;
    }
}
