/*
 * Throws NullPointerException carrying the given message when obj is null, and otherwise returns
 * obj unchanged, typed as Object.
 */
package check;

public final class Preconditions {
    public static Object checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
