/*
 * Holds a compile-time constant false trace switch, so isTraceEnabled always returns false, plus
 * four ThreadLocal slots created when the class initialises.
 */
package time.clock;

public abstract class TraceFlags  {
    public static final boolean TRACE_ENABLED = false;
    public static final ThreadLocal[] threadLocals;

    static {
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal();
        }
        threadLocals = threadLocalArr;
    }

    public static final boolean isTraceEnabled() {
        return TRACE_ENABLED;
    }
}
