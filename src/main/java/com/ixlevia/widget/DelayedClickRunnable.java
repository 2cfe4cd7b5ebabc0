/*
 * Keeps the listener and view as plain Objects and casts them back when run; the kind and boolean
 * arguments are not stored.
 */
package com.ixlevia.widget;

import android.view.View;

/**
 * A click held back by DelayedClickListener (kind 2, the only kind in use): clears the pending
 * flag and hands the click on.
 */
public final class DelayedClickRunnable implements Runnable {
    public final Object listener;
    public final Object view;

    public DelayedClickRunnable(Object listener, Object view, int kind, boolean unused) {
        this.listener = listener;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A listener that is not a DelayedClickListener makes this cast throw ClassCastException.
        DelayedClickListener clickListener = (DelayedClickListener) this.listener;
        // The flag is cleared before the hand-off, so it is already false even if the wrapped
        // listener throws.
        clickListener.delayPending = false;
        // With no wrapped listener, the click ends here.
        if (clickListener.wrappedListener != null) {
            clickListener.wrappedListener.onClick((View) this.view);
        }
    }
}
