/*
 * interpolate returns (a − b) × c + d; for example, (5 − 1) × 0.5 + 1 = 3.
 */
package math;

public final class MathUtils {
    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
