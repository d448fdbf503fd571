package fetch.mapper;

import android.net.Uri;

import uri.AndroidUris;
import uri.ImageUri;

import app.image.Options;

public final class UriMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        // obj must be an android.net.Uri, or the cast throws ClassCastException.
        return uriToRequest((Uri) obj, options);
    }

    public ImageUri uriToRequest(Uri uri, Options options) {
        return AndroidUris.toImageUri(uri);
    }
}
