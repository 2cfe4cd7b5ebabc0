/*
 * An on/off switch drawn as a pill with a white thumb: accent colour when checked, light grey when
 * off. performClick flips checked, restarts the slide from the thumb's current spot and runs
 * updater, a DispatchRunnable kind 0, at once. updater shares startTime, startPosition,
 * thumbPosition, animDuration, interpolator and running with this class. stopAnimation clears
 * running and removes any queued updater run.
 */
package com.ixlevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.ui.color.ColorDefaults;

/**
 * An on/off switch whose thumb slides between 0 (off) and 1 (on). Clicks reach the caller's
 * listener through a DelayedClickListener, so a ripple background can play first.
 */
public class Switch extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Interpolator interpolator = new DecelerateInterpolator();
    public final Runnable updater = new DispatchRunnable(this, 0);
    public int animDuration = 200;
    public long startTime;
    public float startPosition;
    public float thumbPosition;
    public boolean checked;
    public boolean running;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        DelayedClickListener.applyRippleAttributes(this, context, attrs, 0, 0);
        setClickable(true);
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener listener) {
        // Each call wraps the given listener in a fresh DelayedClickListener; passing null still
        // installs a wrapper, which then drops the click.
        DelayedClickListener delayedClickListener = new DelayedClickListener();
        delayedClickListener.wrappedListener = listener;
        super.setOnClickListener(delayedClickListener);
    }

    @Override // android.view.View
    public boolean performClick() {
        this.checked = !this.checked;
        // Cancelling first removes a frame still queued from the last toggle, so it cannot run
        // against the start values set just below.
        stopAnimation();
        // Starting from the current thumb rather than from 0 or 1 lets a tap in mid-slide reverse
        // from wherever the thumb is, for example 0.4.
        this.startPosition = this.thumbPosition;
        this.startTime = SystemClock.uptimeMillis();
        this.running = true;
        // The first frame runs synchronously, before super.performClick calls the click listener.
        this.updater.run();
        return super.performClick();
    }

    public void stopAnimation() {
        this.running = false;
        removeCallbacks(this.updater);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        this.paint.setColor(this.checked ? ColorDefaults.accentColor : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, this.paint);
        this.paint.setColor(Color.WHITE);
        // The thumb centre moves from radius to width minus radius; for example, width 100, height
        // 40 and thumbPosition 0.5 put it at 20 + 60 × 0.5 = 50, and the thumb radius is 16, which
        // is 80% of half the height.
        canvas.drawCircle(radius + (getWidth() - 2 * radius) * this.thumbPosition, radius, radius * 0.8f, this.paint);
    }
}
