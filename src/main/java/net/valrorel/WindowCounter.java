/*
 * Counts bytes for one stream: update adds to totalBytes and acknowledgedBytes, and
 * getUnacknowledged reports the gap between them under the same lock.
 */
package net.valrorel;

public final class WindowCounter {
    public long acknowledgedBytes;
    public final int streamId;
    public long totalBytes;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    public static void updateDefaults(WindowCounter windowCounter, long totalDelta, long acknowledgedDelta, int mask, Object marker) {
        // Bit 1 of mask zeroes totalDelta and bit 2 zeroes acknowledgedDelta, so mask 3 turns any
        // call into update(0, 0).
        if ((mask & 1) != 0) {
            totalDelta = 0;
        }
        if ((mask & 2) != 0) {
            acknowledgedDelta = 0;
        }
        windowCounter.update(totalDelta, acknowledgedDelta);
    }

    public final synchronized long getUnacknowledged() {
        return this.totalBytes - this.acknowledgedBytes;
    }

    @Override
    public String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.totalBytes + ", acknowledged=" + this.acknowledgedBytes + ", unacknowledged=" + getUnacknowledged() + ")";
    }

    public final synchronized void update(long totalDelta, long acknowledgedDelta) {
        // Negative deltas throw before any field changes.
        if (totalDelta < 0) {
            throw new IllegalStateException("Check failed.");
        }
        if (acknowledgedDelta < 0) {
            throw new IllegalStateException("Check failed.");
        }
        long newTotal = this.totalBytes + totalDelta;
        this.totalBytes = newTotal;
        long newAcknowledged = this.acknowledgedBytes + acknowledgedDelta;
        this.acknowledgedBytes = newAcknowledged;
        // This check runs after both sums are stored: with total 100 and acknowledged 90,
        // update(0, 20) leaves acknowledged at 110 and then throws.
        if (newAcknowledged > newTotal) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
