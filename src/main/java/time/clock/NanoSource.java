/*
 * Supplies one time reading, in nanoseconds, as a long through readNanos.
 */
package time.clock;

public interface NanoSource {
    long readNanos();
}
