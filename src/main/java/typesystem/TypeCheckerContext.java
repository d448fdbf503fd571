/*
 * Factory for TypeCheckerState objects, configured by three boolean options passed on each call.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

public interface TypeCheckerContext {
    TypeCheckerState newTypeCheckerState(boolean firstOption, boolean secondOption, boolean thirdOption);
}
