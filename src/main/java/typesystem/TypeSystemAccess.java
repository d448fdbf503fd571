/*
 * Extends TypeSystemContext only to restate getType with a non-null parameter and a nullable
 * result.
 */
package typesystem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSystemAccess extends TypeSystemContext {
    @Override
    @Nullable
    TypeNode getType(@NotNull Member member);
}
