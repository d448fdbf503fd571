package io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class Closer {
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // Without a pending cause, a close failure propagates as the primary exception.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // With a pending cause, the close failure is added to the cause as a
                        // suppressed exception (Kotlin's addSuppressed, which skips the cause
                        // itself) so the original exception is not replaced.
                        ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, including checked exceptions, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
