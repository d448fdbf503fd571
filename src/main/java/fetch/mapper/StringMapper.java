package fetch.mapper;

import uri.ImageUri;
import uri.ImageUris;

import app.image.Options;

public final class StringMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return stringToRequest((String) obj, options);
    }

    public ImageUri stringToRequest(String str, Options options) {
        // The string goes to the parser unchanged; no scheme or prefix is added.
        return ImageUris.parse(str, null, 1, null);
    }
}
