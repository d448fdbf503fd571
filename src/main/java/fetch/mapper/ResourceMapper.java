package fetch.mapper;

import android.content.Context;
import android.content.res.Resources;

import uri.ImageUri;
import uri.ImageUris;

import app.image.Options;

public final class ResourceMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return resourceToRequest(((Number) obj).intValue(), options);
    }

    /**
     * False for an unknown id, instead of letting Resources.NotFoundException escape.
     */
    public final boolean resourceExists(int i, Context context) {
        try {
            if (context.getResources().getResourceEntryName(i) != null) {
                return true;
            }
        } catch (Resources.NotFoundException ignored) {
        }
        return false;
    }

    public ImageUri resourceToRequest(int i, Options options) {
        if (!resourceExists(i, options.getContext())) {
            return null;
        }
        return ImageUris.parse("android.resource://" + options.getContext().getPackageName() + "/" + i, null, 1, null);
    }
}
