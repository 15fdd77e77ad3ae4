/*
 * Gives a screen the framework's default title bar, with the title text from the subclass and a
 * back arrow that goes back.
 */
package com.ralrero.user.common;

import android.view.View;
import android.widget.TextView;

import com.ralrero.user.R;

/**
 * A BaseActivity under a title bar showing getActionBarTitle(); its back arrow calls
 * onBackPressed().
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Read once, when the title bar is set up; a null value leaves the title text empty.
     */
    protected abstract String getActionBarTitle();

    /**
     * Returning true asks for the default title bar, which initTitleBar then fills.
     */
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        ((TextView) titleBar.findViewById(R.id.framework_title_text)).setText(getActionBarTitle());
        // Routed through onBackPressed so that subclasses that override it (such as the web page's
        // history) also handle the arrow.
        titleBar.findViewById(R.id.framework_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
