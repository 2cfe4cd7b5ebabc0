/*
 * Static helpers for pixel conversion, theme colours, closing streams without exceptions and
 * building toasts.
 */
package util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, giving 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The colour that the theme gives for attr, or fallback when the theme gives none.
     */
    public static int getThemeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        // The true argument resolves references, so an attribute pointing at another attribute or
        // resource is followed to its final value.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        // A value that came from a resource is read through getColor on that id; otherwise data
        // holds the inline colour.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static void closeInputQuietly(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeOutputQuietly(Closeable closeable) {
        closeQuietly(closeable);
    }

    private static void closeQuietly(Closeable closeable) {
        // A null is skipped and an IOException from close is swallowed, so callers can close in a
        // finally block without another try.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static Toast makeToast(Context context, int duration, CharSequence text) {
        // Reorders the arguments for Toast.makeText; the toast is created but not shown.
        return Toast.makeText(context, text, duration);
    }
}
