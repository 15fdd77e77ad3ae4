/*
 * A vertical box holding an EditText that fills the space left over and a right-aligned grey
 * counter beneath it. A LengthFilter caps the text at 500 characters, and a text watcher rewrites
 * the counter after every change, including ones made through setEtContent, so it reads the
 * current length over 500.
 */
package com.example.framwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line text box with a length limit and a "typed/limit" counter under it.
 */
public class CustomLimitedEditText extends LinearLayout {
    private static final int MAX_LENGTH = 500;
    private final EditText editText;
    private final TextView counter;

    public CustomLimitedEditText(Context context) {
        this(context, null);
    }

    public CustomLimitedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(null);
        editText.setMinLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The filter cuts typed or pasted text at 500 chars, and text set in code passes through
        // it too.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Height 0 with weight 1 lets the edit box take the height left after the counter.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        counter = new TextView(context);
        counter.setGravity(Gravity.END);
        counter.setTextColor(Color.GRAY);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();
            }
        });
        // Sets the initial "0/500", since the watcher fires only on changes.
        updateCounter();
    }

    public String getEtContent() {
        return editText.getText().toString();
    }

    public void setEtContent(String content) {
        editText.setText(content == null ? "" : content);
        // Null shows as empty text; the cursor is moved to the end of whatever was set.
        editText.setSelection(editText.length());
    }

    private void updateCounter() {
        // Counts UTF-16 chars, so an emoji made of two chars counts as 2.
        counter.setText(editText.length() + "/" + MAX_LENGTH);
    }
}
