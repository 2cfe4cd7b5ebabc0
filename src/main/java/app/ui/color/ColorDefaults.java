/*
 * Parses a hex color string once at class load into the packed int accentColor.
 */
package app.ui.color;

import android.graphics.Color;

public abstract class ColorDefaults {
    public static final int accentColor = Color.parseColor("#3faaef");
}
