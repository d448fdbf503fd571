/*
 * Exposes TypeMappers.mapThird as one shared, stateless Kotlin Function1 instance.
 */
package app.typemapping;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.f2;

public class ThirdTypeMapper implements Function1 {

    public static final ThirdTypeMapper INSTANCE = new ThirdTypeMapper();

    @Override
    public Object invoke(Object o) {
        // A non-null argument of any other type throws ClassCastException here.
        return TypeMappers.mapThird((f2) o);
    }

}
