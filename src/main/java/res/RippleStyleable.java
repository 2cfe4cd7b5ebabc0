package res;

import com.ixlevia.widget.R;

/**
 * The attribute arrays of res/values/attrs.xml, in the index order that DelayedClickListener reads.
 */
public final class RippleStyleable {
    public static final int[] rippleViewAttrs = R.styleable.RippleView;
    public static final int[] rippleDrawableAttrs = R.styleable.RippleDrawable;
}
