/*
 * A full-width, content-height, focusable window. Each of its two choice rows closes it and then
 * notifies the listener set through setOnSelectPictureLisner.
 */
package com.ralrero.user.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrero.user.R;

/**
 * Bottom sheet to choose what a post holds: pictures or a video; 取消 closes.
 */
public class CameraPopWindow extends PopupWindow {

    /**
     * onSecletOperating answers the pictures row and onSecletOperatingVideo answers the video row.
     */
    public interface onSelectPictureLisner {
        void onSecletOperating();

        void onSecletOperatingVideo();
    }

    private onSelectPictureLisner lisner;

    public CameraPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_camera, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        getContentView().findViewById(R.id.tv_picture).setOnClickListener(v -> {
            dismiss();
            // Without a listener a choice only closes the sheet; the listener is read when the row
            // is tapped, so it can be set or replaced at any time before that.
            if (lisner != null) {
                lisner.onSecletOperating();
            }
        });
        getContentView().findViewById(R.id.tv_video).setOnClickListener(v -> {
            dismiss();
            if (lisner != null) {
                lisner.onSecletOperatingVideo();
            }
        });
    }

    public void setOnSelectPictureLisner(onSelectPictureLisner lisner) {
        this.lisner = lisner;
    }
}
