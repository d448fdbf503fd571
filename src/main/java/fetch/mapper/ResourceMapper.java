/*
 * Turns an Android resource id into an android.resource URI under the context's package name, or
 * null when the context's resources do not know the id.
 */
package fetch.mapper;

import android.content.Context;
import android.content.res.Resources;

import coil3.Uri;
import coil3.UriKt;

import coil3.request.Options;

public final class ResourceMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return resourceToRequest(((Number) obj).intValue(), options);
    }

    public final boolean resourceExists(int i, Context context) {
        try {
            // A missing id throws Resources.NotFoundException, which is caught here and reported
            // as false.
            if (context.getResources().getResourceEntryName(i) != null) {
                return true;
            }
        } catch (Resources.NotFoundException ignored) {
        }
        return false;
    }

    public Uri resourceToRequest(int i, Options options) {
        if (!resourceExists(i, options.getContext())) {
            return null;
        }
        return UriKt.toUri("android.resource://" + options.getContext().getPackageName() + "/" + i);
    }
}
