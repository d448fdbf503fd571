/*
 * Holds zero-based index constants, set in a static block, so they aren't compile-time constants.
 */
package app.indexes;

public abstract class IndexConstants {

    public static final int FIRST_INDEX;
    public static final int SECOND_INDEX;
    public static final int THIRD_INDEX;

    static {
        FIRST_INDEX = 0;
        SECOND_INDEX = 1;
        THIRD_INDEX = 2;
    }

}
