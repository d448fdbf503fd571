/*
 * Holds nullResult, a function that ignores its argument and always returns null.
 */
package coroutines;

public abstract class ValueWrapper {

    public static final Object nullResult(Object it) {
        return null;
    }
}
