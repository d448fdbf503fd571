package typesystem;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

public abstract class TypeCheckerStateFactory {
    // Bit 4 of the mask marks the third option as omitted, which then defaults to false
    public static TypeCheckerState newTypeCheckerStateDefault(TypeCheckerContext typeCheckerContext, boolean firstOption, boolean secondOption, boolean thirdOption,
                            int i, Object obj) {
        // A non-null trailing argument is always rejected. Only the mask may change the passed
        // options.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newTypeCheckerState");
        }
        // Only bit value 4 is tested. For example, mask 5 also forces thirdOption to false.
        thirdOption = (i & 4) != 0 ? false : thirdOption;
        return typeCheckerContext.newTypeCheckerState(firstOption, secondOption, thirdOption);
    }
}
