package fetch.keys;

import coil3.Uri;

import coil3.request.Options;

public final class RequestKeyer implements KeyMapper {
    @Override
    public String mapKey(Object obj, Options options) {
        // obj must be a coil3 Uri, or the cast throws ClassCastException.
        return requestKey((Uri) obj, options);
    }

    public String requestKey(Uri uri, Options options) {
        return uri.toString();
    }
}
