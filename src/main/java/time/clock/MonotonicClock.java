/*
 * Reads time as nanoseconds since this class was initialised, by subtracting a start value
 * captured once from System.nanoTime; marks and elapsed values all share that origin.
 */
package time.clock;

public final class MonotonicClock implements TimeSource {
    public static final MonotonicClock INSTANCE = new MonotonicClock();
    public static final long startNanos = System.nanoTime();

    @Override
    public NanoSource markNow() {
        return TimeSource.Monotonic.Mark.box(currentMark());
    }

    public long currentMark() {
        return TimeSource.Monotonic.Mark.create(elapsedNanos());
    }

    public final long durationBetween(long start, long end) {
        return SaturatingMath.diffBetween(start, end, DurationUnit.NANOSECONDS);
    }

    public final long elapsedSince(long mark) {
        return SaturatingMath.diffFrom(elapsedNanos(), mark, DurationUnit.NANOSECONDS);
    }

    public final long elapsedNanos() {
        // Only differences of nanoTime carry meaning, so the fixed start makes readings
        // comparable: start 5000 and now 7500 give 2500.
        return System.nanoTime() - startNanos;
    }

    @Override
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
