package fetch.keys;

import uri.ImageUri;

import app.image.Options;

public final class RequestKeyer implements KeyMapper {
    @Override
    public String mapKey(Object obj, Options options) {
        // obj must be an ImageUri, or the cast throws ClassCastException.
        return requestKey((ImageUri) obj, options);
    }

    public String requestKey(ImageUri uri, Options options) {
        return uri.toString();
    }
}
