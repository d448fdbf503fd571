/*
 * Adds an isEnabled switch to TypeCheckerProvider and restates that getType takes a non-null
 * Member and may return null.
 */
package typesystem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CaptureAwareContext extends TypeCheckerProvider {
    @Nullable
    @Override
    TypeNode getType(@NotNull Member member);

    boolean isEnabled();
}
