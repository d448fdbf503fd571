/*
 * Builds an ExtensionDescriptor from the given l scope value.
 */
package reflect;

import e8.l;

public interface DescriptorFactory {
    ExtensionDescriptor create(l scope);
}
