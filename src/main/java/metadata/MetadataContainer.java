/*
 * Declares read access to lists of functions, properties and type aliases.
 */
package metadata;

import java.util.List;

public interface MetadataContainer {
    List getFunctions();
    List getProperties();
    List getTypeAliases();
}
