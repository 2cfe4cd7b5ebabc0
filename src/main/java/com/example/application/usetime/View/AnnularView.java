/*
 * Draws a stroked arc in the accent colour that starts at twelve o'clock and sweeps progress
 * percent of a full circle. setProgress stores the target in maxProgress, sets animating and
 * starts a new background thread running DispatchRunnable kind 11. The volatile progress,
 * maxProgress and animating fields are shared with that thread. The main-thread handler turns its
 * messages into redraws, and detaching clears animating.
 */
package com.example.application.usetime.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.ui.color.ColorDefaults;

import com.ixlevia.widget.DispatchRunnable;

/**
 * A ring that fills to show usage: progress out of 100.
 */
public class AnnularView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Message 16 redraws the ring on the main thread.
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // Any message, whatever its what value, invalidates the view; returning true marks the
        // message as handled.
        invalidate();
        return true;
    });
    public volatile int progress;
    public volatile int maxProgress;
    public volatile boolean animating;
    public int delay = 10;

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(ColorDefaults.accentColor);
        this.paint.setStyle(Paint.Style.STROKE);
        // The 12 px stroke width is paired with the 6 px inset in onDraw: half the stroke on each
        // side keeps the ring inside the view.
        this.paint.setStrokeWidth(12f);
    }

    /**
     * Animates the ring from 1 up to progress on a background thread.
     */
    public void setProgress(int progress) {
        this.maxProgress = progress;
        this.animating = true;
        // Every call starts its own thread, and this method does not stop one started by an
        // earlier call.
        new Thread(new DispatchRunnable(this, 11)).start();
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        // The volatile write makes the cleared flag visible to the background thread at once.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // The oval is inset 6 px on each side, and -90 starts the arc at the top; for example,
        // progress 25 gives a sweep of 360 × 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(6f, 6f, getWidth() - 6f, getHeight() - 6f, -90f, 360f * this.progress / 100f, false, this.paint);
    }
}
