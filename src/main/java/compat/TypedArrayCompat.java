/*
 * Returns the TypedValue type code stored at index 11 of the array, which is TYPE_NULL when
 * nothing is set there.
 */
package compat;

import android.content.res.TypedArray;

public final class TypedArrayCompat {
    /**
     * The value type of the max ripple radius, at index 11.
     */
    public static int getRadiusType(TypedArray typedArray) {
        return typedArray.getType(11);
    }
}
