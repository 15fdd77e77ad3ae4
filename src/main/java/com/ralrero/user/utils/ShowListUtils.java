/*
 * Shows a list dialog with a cancel button and reports the picked text and index to an optional
 * listener.
 */
package com.ralrero.user.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A titled pick-one list dialog.
 */
public class ShowListUtils {

    public interface OnSelectItem {
        void onCallback(String item, int position);
    }

    public static void show(Context context, String title, final List<String> items, final OnSelectItem listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // The dialog is closed before the callback, so the listener can open another
                    // dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCallback(items.get(which), which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
