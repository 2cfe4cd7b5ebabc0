/*
 * Holds one shared array of three attribute resource ids, created once at class load.
 */
package app.scroll;

public abstract class ScrollDefaults {
    // Attribute resource ids
    public static final int[] attrResIds = {2130968928, 2130969390, 2130969707};
}
