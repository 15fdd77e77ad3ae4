/*
 * A horizontal progress bar whose scale runs from 0 to 100.
 */
package com.ralrero.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal, non-draggable progress bar from 0 to 100 (member growth value).
 */
public class CustomSeekBar extends ProgressBar {

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        // The horizontal style attribute gives the bar shape. As a ProgressBar, it has no thumb to
        // drag.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, setProgress takes a percentage.
        setMax(100);
    }
}
