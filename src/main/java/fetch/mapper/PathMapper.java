/*
 * Maps an okio Path to a coil3 Uri with the file scheme, built from the path's string form and
 * okio's directory separator.
 */
package fetch.mapper;

import coil3.Uri;
import coil3.UriKt;

import coil3.request.Options;

import okio.Path;

public final class PathMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return pathToRequest((Path) obj, options);
    }

    public Uri pathToRequest(Path path, Options options) {
        return UriKt.Uri("file", null, path.toString(), null, null, Path.DIRECTORY_SEPARATOR);
    }
}
