/*
 * Draws a filled accent-colour circle at the view's centre with a radius of a quarter of its
 * smaller side. It also holds an 800 ms animator set that scales the view from 80% to full size on
 * both axes at once. repeatCount is only stored here; nothing in this class reads or lowers it.
 */
package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.ui.color.ColorDefaults;

/**
 * A pulsing dot that shows where to tap; the pulse plays repeatCount times.
 */
public class GuideSetDefaultView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final AnimatorSet animatorSet = new AnimatorSet();
    public int repeatCount = 3;

    public GuideSetDefaultView(Context context) {
        super(context);
        this.paint.setColor(ColorDefaults.accentColor);
        // Playing the two scales with each other keeps X and Y growing together, and setDuration
        // on the set applies 800 ms to each child.
        this.animatorSet.play(ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f)).with(ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f));
        this.animatorSet.setDuration(800L);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // For example, a 200 × 120 view gets a circle of radius 30 centred at (100, 60).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, this.paint);
    }
}
