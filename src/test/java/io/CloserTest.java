/*
 * Checks that Closer.closeQuietly, given a failing close and a pending exception, adds the close
 * failure to that exception's suppressed list without throwing.
 */
package io;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CloserTest {
    @Test
    public void closeFailureIsSuppressedIntoThePendingCause() {
        IllegalStateException cause = new IllegalStateException("body");
        java.io.IOException closeFailure = new java.io.IOException("close");
        Closer.closeQuietly(() -> { throw closeFailure; }, cause);
        assertSame(closeFailure, cause.getSuppressed()[0]);
    }
}
