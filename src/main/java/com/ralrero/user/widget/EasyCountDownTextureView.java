/*
 * A count-down view with three pieces of state: the time left, an end time on the elapsed-realtime
 * clock, and a running flag. start() fixes the end time and runs mTick. Each tick recomputes the
 * time left from the end time, redraws, and either finishes or posts itself again. stop() cancels
 * the pending tick and saves the time left, so a later start() resumes from it. onDraw only reads
 * mRemaining.
 */
package com.ralrero.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * Counts a time span down to zero and draws what is left as "HH:mm:ss". Takes android:textSize
 * and android:textColor from the layout. Drawn in onDraw, so it shows in any window (a
 * TextureView needs hardware acceleration).
 */
public class EasyCountDownTextureView extends View {

    public interface EasyCountDownListener {
        void onCountDownStart();

        /** Stopped before the end; the argument is the time left in milliseconds. */
        void onCountDownStop(long remaining);

        void onCountDownCompleted();

        /** start() with no time left, or a negative time given. */
        void onCountDownTimeError();
    }

    /**
     * The indices 0 and 1 read in the constructor refer to this order: size first, then colour.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    /**
     * Ticks run on the main looper, so invalidate() and the listener calls happen on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EasyCountDownListener mListener;
    private long mRemaining;
    private long mEndTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Each tick works from the end time rather than subtracting elapsed steps, so late
            // ticks do not add up to drift. elapsedRealtime does not move when the wall clock is
            // changed.
            mRemaining = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
            invalidate();
            if (mRemaining == 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onCountDownCompleted();
                }
            } else {
                // Next tick when the shown second changes.
                long next = mRemaining % 1000;
                // With 3400 ms left, the next tick comes after 400 ms, when the shown seconds drop
                // from 4 to 3. An exact multiple waits a full second.
                mHandler.postDelayed(this, next == 0 ? 1000 : next);
            }
        }
    };

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The text size defaults to 14sp when the layout sets none.
        mPaint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        mPaint.setColor(a.getColor(1, Color.RED));
        // The TypedArray is recycled once both values are read.
        a.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        mListener = listener;
    }

    /** Time left in milliseconds; a running count restarts from it. */
    public void setTime(Long millis) {
        // Null or a negative time is rejected. Zero is accepted, but start() then reports a time
        // error.
        if (millis == null || millis < 0) {
            mRemaining = 0;
            if (mListener != null) {
                mListener.onCountDownTimeError();
            }
            return;
        }
        mRemaining = millis;
        if (mRunning) {
            // While running, the end time is reset so the next tick counts from the new value. A
            // tick already posted still fires at its old delay.
            mEndTime = SystemClock.elapsedRealtime() + mRemaining;
        }
        invalidate();
    }

    public void start() {
        // A second start() while running is ignored, so two tick chains can never run at once.
        if (mRunning) {
            return;
        }
        if (mRemaining <= 0) {
            if (mListener != null) {
                mListener.onCountDownTimeError();
            }
            return;
        }
        mRunning = true;
        mEndTime = SystemClock.elapsedRealtime() + mRemaining;
        if (mListener != null) {
            mListener.onCountDownStart();
        }
        // Running the tick directly draws the first value at once and schedules the following
        // ticks.
        mTick.run();
    }

    public void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        // Cancelling the pending tick stops the chain. The saved time left lets start() resume
        // from it.
        mHandler.removeCallbacks(mTick);
        mRemaining = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
        if (mListener != null) {
            mListener.onCountDownStop(mRemaining);
        }
    }

    private String timeText() {
        // Rounds up, so 1 ms left shows "00:00:01". Hours are not capped: 90,000,000 ms shows
        // "25:00:00".
        long seconds = (mRemaining + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Subtracting half of ascent plus descent puts the middle of the glyphs on the view's
        // vertical centre.
        canvas.drawText(timeText(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The size is measured from "00:00:00", so three-digit hours draw wider than the measured
        // width.
        int w = (int) Math.ceil(mPaint.measureText("00:00:00")) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }
}
