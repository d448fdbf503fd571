/*
 * Extends e1_2 with an accessor that returns the l scope.
 */
package reflect;

import e8.l;

import kotlin.reflect.jvm.internal.impl.descriptors.e1_2;

public interface ExtensionDescriptor extends e1_2 {
    l getScope();
}
