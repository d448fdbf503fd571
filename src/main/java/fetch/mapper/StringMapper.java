/*
 * Parses a String into a coil3 Uri with UriKt.toUri; map casts its argument, so input of any other
 * type throws ClassCastException.
 */
package fetch.mapper;

import coil3.Uri;
import coil3.UriKt;

import coil3.request.Options;

public final class StringMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return stringToRequest((String) obj, options);
    }

    public Uri stringToRequest(String str, Options options) {
        return UriKt.toUri(str);
    }
}
