/*
 * Stateless singleton function that casts its argument to PermissionPair and returns the result of
 * MetadataText.render for it.
 */
package metadata;

import kotlin.jvm.functions.Function1;
import permissions.PermissionPair;

public class MetadataMapper implements Function1 {

    public static final MetadataMapper INSTANCE = new MetadataMapper();

    @Override
    public Object invoke(Object permissionHolder) {
        // An argument of any other type fails here with ClassCastException.
        return MetadataText.render((PermissionPair) permissionHolder);
    }
}
