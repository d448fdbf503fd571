/*
 * Static helpers that wrap primitive boolean, int, long and float values in wrapper objects. Only
 * boxBoolean can return shared cached instances, because autoboxing goes through Boolean.valueOf;
 * the other three allocate a new object on every call.
 */
package coroutines;

public abstract class BoxingKt {

    public static final Boolean boxBoolean(boolean value) {
        return value;
    }

    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    public static final Long boxLong(long value) {
        return new Long(value);
    }

    public static final Float boxFloat(float value) {
        return new Float(value);
    }
}
