/*
 * Subclasses the rounded-corners RippleView and changes only which Runnable frameRunnable returns.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlevia.widget.DispatchRunnable;

/**
 * The theme store's ripple view: the same ripple, its frames posted as DispatchRunnable 4.
 */
public class RippleView extends rounded.corners.roundcorner.Views.RippleView {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // rounded.corners.roundcorner.Views.RippleView
    public Runnable frameRunnable() {
        // A new runnable is made on every call, so any code that removes it by identity must keep
        // the instance it got.
        return new DispatchRunnable(this, 4);
    }
}
