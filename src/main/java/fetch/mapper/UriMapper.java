/*
 * Converts an android.net.Uri into a coil3 Uri through toCoilUri; map first casts its argument to
 * the Android Uri type.
 */
package fetch.mapper;

import android.net.Uri;

import coil3.Uri_androidKt;

import coil3.request.Options;

public final class UriMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return uriToRequest((Uri) obj, options);
    }

    public coil3.Uri uriToRequest(Uri uri, Options options) {
        return Uri_androidKt.toCoilUri(uri);
    }
}
