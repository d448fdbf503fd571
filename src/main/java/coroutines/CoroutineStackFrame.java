/*
 * Lets a stack frame object return its caller's frame, so a chain of frames can be followed one
 * caller at a time.
 */
package coroutines;

public interface CoroutineStackFrame {

    CoroutineStackFrame getCallerFrame();
}
