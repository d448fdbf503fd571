/*
 * Joins TypeCheckerContext and TypeSystemAccess and restates getType's contract: a non-null Member
 * goes in and a possibly null TypeNode comes out.
 */
package typesystem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeCheckerProvider extends TypeCheckerContext, TypeSystemAccess {
    @Override
    @Nullable
    TypeNode getType(@NotNull Member member);
}
