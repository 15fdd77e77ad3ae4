package com.example.framwork.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdowns shown in a TextView: timers() is the 60 s verification-code resend countdown;
 * halfHourTimer counts down millisInFuture (set before construction) as HH:mm:ss.
 */
public class TimerUtil {
    public static long millisInFuture = 30 * 60 * 1000L;
    public CountDownTimer halfHourTimer;
    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
        halfHourTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                textView.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
            }

            @Override
            public void onFinish() {
                textView.setText("00:00:00");
            }
        };
    }

    /** Disables the view and counts 60 s down on it, then lets the user ask again. */
    public void timers() {
        textView.setEnabled(false);
        new CountDownTimer(60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }
}
