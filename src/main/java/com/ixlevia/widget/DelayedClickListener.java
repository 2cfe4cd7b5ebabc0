/*
 * Wraps a click listener so the click can wait for a ripple animation on the view's background to
 * reach a set point, and builds that ripple background from styled attributes.
 * applyRippleAttributes reads an attribute set into a RippleDrawable that wraps the view's
 * existing background. onClick later reads that drawable's delay type, durations, state and start
 * time to decide whether to call wrappedListener at once or post a DelayedClickRunnable.
 * resetRipples walks a view tree and cancels every ripple it finds. The delayPending flag is the
 * only state kept between clicks.
 */
package com.ixlevia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import compat.TypedArrayCompat;
import ripple.RippleDrawable;
import util.CommonUtils;

/**
 * Set on a view in place of wrappedListener; a delay is computed only when the view's background
 * is a RippleDrawable, and any other background lets the click through with zero delay.
 */
public final class DelayedClickListener implements View.OnClickListener {
    /**
     * Receives the forwarded click; when it is null, the immediate path skips the call.
     */
    public View.OnClickListener wrappedListener;
    /**
     * Set when a delayed click is posted; while it stays true, later clicks skip posting and call
     * wrappedListener immediately. This class only ever sets it to true.
     */
    public boolean delayPending = false;

    /**
     * Depth-first over the view and all its descendants: every background that is a RippleDrawable
     * gets cancel(0), while views with any other background, or none, are left as they are.
     */
    public static void resetRipples(View view) {
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable instanceof RippleDrawable) {
            ((RippleDrawable) backgroundDrawable).cancel(0);
        }
        // Recurses into each child, so nested groups are reached at any depth.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                resetRipples(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Installs a RippleDrawable as the view's background when the RippleView attributes ask for
     * one, taking the ripple settings either from a referenced style or from the view's own
     * attributes; with neither, the background is left unchanged. defStyleAttr and defStyleRes
     * feed both the first lookup and the second branch's lookup.
     */
    public static void applyRippleAttributes(View view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Skipped in layout editor previews, which leaves the background as declared.
        if (view.isInEditMode()) {
            return;
        }
        // Index 1 of this array is read as a style resource holding the ripple settings and index
        // 0 as a boolean switch; index 1 wins when both are set.
        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.RippleView, defStyleAttr, defStyleRes);
        int rippleStyleId = typedArr.getResourceId(1, 0);
        int[] drawableAttrs = R.styleable.RippleDrawable;
        Drawable drawable = null;
        // First branch: attrs is passed as null and the style id as the default style resource, so
        // the ripple values come only from that style and values set directly on the view are not
        // read.
        if (rippleStyleId != 0) {
            TypedArray subTypedArray = context.obtainStyledAttributes(null, drawableAttrs, 0, rippleStyleId);
            int backgroundColor = subTypedArray.getColor(1, 0);
            // Falls back to the platform medium animation time when the attribute is absent; the
            // ripple duration below uses the same fallback.
            int backgroundAnimDuration = subTypedArray.getInteger(0,
                    context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            int rippleType = subTypedArray.getInteger(17, 0);
            int delayClickType = subTypedArray.getInteger(6, 0);
            int delayRippleTime = subTypedArray.getInteger(7, 0);
            int sdkInt = Build.VERSION.SDK_INT;
            int radiusType;
            // The value type at index 11 decides how the maximum radius is read. Below Lollipop it
            // comes from peekValue, with 0 when unset; 0 lies outside the integer type range, so
            // an unset radius takes the dimension path and defaults to 48dp.
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                radiusType = TypedArrayCompat.getRadiusType(subTypedArray);
            } else {
                TypedValue peekedValue = subTypedArray.peekValue(11);
                if (peekedValue == null) {
                    radiusType = 0;
                } else {
                    radiusType = peekedValue.type;
                }
            }
            // integer types mean a special radius value, anything else is a dimension
            int maxRippleRadius = radiusType >= TypedValue.TYPE_FIRST_INT && radiusType <= TypedValue.TYPE_LAST_INT ? subTypedArray.getInteger(11, -1)
                    : subTypedArray.getDimensionPixelSize(11, CommonUtils.dpToPx(context, 48));
            // Without an explicit color, Lollipop and later use the theme's colorControlHighlight,
            // while older versions get 0, which is fully transparent.
            int rippleColor = subTypedArray.getColor(16, sdkInt >= Build.VERSION_CODES.LOLLIPOP ? CommonUtils.getThemeColor(context, android.R.attr.colorControlHighlight, 0) : 0);
            int rippleAnimDuration = subTypedArray.getInteger(15,
                    context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            // A resource id of 0 means no interpolator was given; those nulls are replaced with
            // AccelerateInterpolator for entry and DecelerateInterpolator for exit just before the
            // drawable is built.
            int resourceId = subTypedArray.getResourceId(8, 0);
            Interpolator interpolator;
            if (resourceId != 0) {
                interpolator = AnimationUtils.loadInterpolator(context, resourceId);
            } else {
                interpolator = null;
            }
            int exitResourceId = subTypedArray.getResourceId(12, 0);
            Interpolator exitInterpolator;
            if (exitResourceId != 0) {
                exitInterpolator = AnimationUtils.loadInterpolator(context, exitResourceId);
            } else {
                exitInterpolator = null;
            }
            int maskType = subTypedArray.getInteger(10, 0);
            // Each corner falls back to the shared corner radius, and each side's padding falls
            // back to the shared padding, so a specific value overrides only its own edge. For
            // example, a corner radius of 8dp with top-left set to 0 rounds three corners.
            int cornerRadius = subTypedArray.getDimensionPixelSize(5, 0);
            int topLeftRadius = subTypedArray.getDimensionPixelSize(18, cornerRadius);
            int topRightRadius = subTypedArray.getDimensionPixelSize(20, cornerRadius);
            int bottomRightRadius = subTypedArray.getDimensionPixelSize(4, cornerRadius);
            int bottomLeftRadius = subTypedArray.getDimensionPixelSize(2, cornerRadius);
            int padding = subTypedArray.getDimensionPixelSize(13, 0);
            int paddingLeft = subTypedArray.getDimensionPixelSize(9, padding);
            int paddingRight = subTypedArray.getDimensionPixelSize(14, padding);
            int paddingTop = subTypedArray.getDimensionPixelSize(19, padding);
            int paddingBottom = subTypedArray.getDimensionPixelSize(3, padding);
            // Recycled once every value has been read; no read from subTypedArray may follow this
            // line.
            subTypedArray.recycle();
            // An existing RippleDrawable is unwrapped to its inner backgroundDrawable, so a second
            // call does not nest one ripple inside another; any other background, or null, becomes
            // the inner drawable as is.
            Drawable background = view.getBackground();
            if (background != null) {
                drawable = background instanceof RippleDrawable ? ((RippleDrawable) background).backgroundDrawable : background;
            }
            Interpolator interpolator2 = interpolator == null ? new AccelerateInterpolator() : interpolator;
            Interpolator exitInterpolator2 = exitInterpolator == null ? new DecelerateInterpolator() : exitInterpolator;
            // Argument order must match the RippleDrawable constructor: corners go clockwise from
            // top-left, while paddings are passed left, top, right, bottom.
            drawable = new RippleDrawable(drawable, backgroundAnimDuration, backgroundColor, rippleType, delayClickType,
                    delayRippleTime, maxRippleRadius, rippleAnimDuration, rippleColor, interpolator2, exitInterpolator2,
                    maskType, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, paddingLeft,
                    paddingTop, paddingRight, paddingBottom);
        } else if (typedArr.getBoolean(0, false)) {
            // Reached only when there is no style reference and the boolean at index 0 is true:
            // the same attributes are read from the view's own attrs and default style, then built
            // exactly as above.
            TypedArray subTypedArray = context.obtainStyledAttributes(attrs, drawableAttrs, defStyleAttr, defStyleRes);
            int backgroundColor = subTypedArray.getColor(1, 0);
            int backgroundAnimDuration = subTypedArray.getInteger(0,
                    context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            int rippleType = subTypedArray.getInteger(17, 0);
            int delayClickType = subTypedArray.getInteger(6, 0);
            int delayRippleTime = subTypedArray.getInteger(7, 0);
            int sdkInt = Build.VERSION.SDK_INT;
            int radiusType;
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                radiusType = TypedArrayCompat.getRadiusType(subTypedArray);
            } else {
                TypedValue peekedValue = subTypedArray.peekValue(11);
                if (peekedValue == null) {
                    radiusType = 0;
                } else {
                    radiusType = peekedValue.type;
                }
            }
            int maxRippleRadius = radiusType >= TypedValue.TYPE_FIRST_INT && radiusType <= TypedValue.TYPE_LAST_INT ? subTypedArray.getInteger(11, -1)
                    : subTypedArray.getDimensionPixelSize(11, CommonUtils.dpToPx(context, 48));
            int rippleColor = subTypedArray.getColor(16, sdkInt >= Build.VERSION_CODES.LOLLIPOP ? CommonUtils.getThemeColor(context, android.R.attr.colorControlHighlight, 0) : 0);
            int rippleAnimDuration = subTypedArray.getInteger(15,
                    context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            int resourceId = subTypedArray.getResourceId(8, 0);
            Interpolator interpolator;
            if (resourceId != 0) {
                interpolator = AnimationUtils.loadInterpolator(context, resourceId);
            } else {
                interpolator = null;
            }
            int exitResourceId = subTypedArray.getResourceId(12, 0);
            Interpolator exitInterpolator;
            if (exitResourceId != 0) {
                exitInterpolator = AnimationUtils.loadInterpolator(context, exitResourceId);
            } else {
                exitInterpolator = null;
            }
            int maskType = subTypedArray.getInteger(10, 0);
            int cornerRadius = subTypedArray.getDimensionPixelSize(5, 0);
            int topLeftRadius = subTypedArray.getDimensionPixelSize(18, cornerRadius);
            int topRightRadius = subTypedArray.getDimensionPixelSize(20, cornerRadius);
            int bottomRightRadius = subTypedArray.getDimensionPixelSize(4, cornerRadius);
            int bottomLeftRadius = subTypedArray.getDimensionPixelSize(2, cornerRadius);
            int padding = subTypedArray.getDimensionPixelSize(13, 0);
            int paddingLeft = subTypedArray.getDimensionPixelSize(9, padding);
            int paddingRight = subTypedArray.getDimensionPixelSize(14, padding);
            int paddingTop = subTypedArray.getDimensionPixelSize(19, padding);
            int paddingBottom = subTypedArray.getDimensionPixelSize(3, padding);
            subTypedArray.recycle();
            Drawable background = view.getBackground();
            if (background != null) {
                drawable = background instanceof RippleDrawable ? ((RippleDrawable) background).backgroundDrawable : background;
            }
            Interpolator interpolator2 = interpolator == null ? new AccelerateInterpolator() : interpolator;
            Interpolator exitInterpolator2 = exitInterpolator == null ? new DecelerateInterpolator() : exitInterpolator;
            drawable = new RippleDrawable(drawable, backgroundAnimDuration, backgroundColor, rippleType, delayClickType,
                    delayRippleTime, maxRippleRadius, rippleAnimDuration, rippleColor, interpolator2, exitInterpolator2,
                    maskType, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, paddingLeft,
                    paddingTop, paddingRight, paddingBottom);
        }
        // The outer array is recycled on every path, including when neither branch ran.
        typedArr.recycle();
        // drawable is non-null only if a branch built a ripple, so with neither option set the
        // current background is kept.
        if (drawable != null) {
            view.setBackground(drawable);
        }
    }

    /**
     * Works out how many milliseconds remain until the ripple reaches the point its delay type
     * waits for, then either posts the click after that delay or forwards it at once. Zero, a
     * negative remainder, or the -1 used for no wait all make the click immediate.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Drawable backgroundDrawable = view.getBackground();
        long delay;
        // Backgrounds that are not a RippleDrawable get delay 0 and pass the click straight
        // through.
        if (backgroundDrawable instanceof RippleDrawable) {
            RippleDrawable rippleDrawable = (RippleDrawable) backgroundDrawable;
            int delayClickType = rippleDrawable.delayClickType;
            int rippleAnimDuration = rippleDrawable.rippleAnimDuration;
            int backgroundAnimDuration = rippleDrawable.backgroundAnimDuration;
            int duration;
            // delayClickType 1 waits only in ripple state 3, and type 2 waits in state 3 or 4; any
            // other type or state gives -1 and no wait.
            if (delayClickType != 1) {
                if (delayClickType != 2) {
                    delay = -1L;
                } else {
                    int rippleState = rippleDrawable.rippleState;
                    if (rippleState == 3) {
                        // Type 2 in state 3 waits twice the longer duration, measured from
                        // startTime: with background 300 ms, ripple 400 ms and 100 ms elapsed,
                        // delay is 800 - 100 = 700 ms.
                        duration = Math.max(backgroundAnimDuration, rippleAnimDuration) * 2;
                        delay = duration - (SystemClock.uptimeMillis() - rippleDrawable.startTime);
                    } else if (rippleState != 4) {
                        delay = -1L;
                    } else {
                        // In state 4 it waits one longer duration: the same numbers give 400 - 100
                        // = 300 ms. If more time has already passed, the delay is negative and the
                        // click is immediate.
                        duration = Math.max(backgroundAnimDuration, rippleAnimDuration);
                        delay = duration - (SystemClock.uptimeMillis() - rippleDrawable.startTime);
                    }
                }
            } else if (rippleDrawable.rippleState != 3) {
                delay = -1L;
            } else {
                // Type 1 in state 3 waits one longer duration: a 400 ms duration with 150 ms
                // elapsed gives 250 ms.
                duration = Math.max(backgroundAnimDuration, rippleAnimDuration);
                delay = duration - (SystemClock.uptimeMillis() - rippleDrawable.startTime);
            }
        } else {
            delay = 0L;
        }
        // Posting needs a positive delay and an attached view, since a detached view has no
        // handler. If either is missing, or a delayed click is already pending, the click is
        // forwarded now.
        if (delay > 0L && view.getHandler() != null && !this.delayPending) {
            // Set before posting, so a click arriving during the wait takes the immediate branch
            // instead of queueing another runnable.
            this.delayPending = true;
            view.getHandler().postDelayed(new DelayedClickRunnable(this, view, 2, false), delay);
        } else {
            // Read into a local so the null check and the call use the same reference.
            View.OnClickListener onClickListener = this.wrappedListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }
}
