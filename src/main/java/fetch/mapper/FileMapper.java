/*
 * Maps a java.io.File to a coil3 Uri with the file scheme, built from the file's path and okio's
 * directory separator; map casts its argument, so non-File input throws ClassCastException.
 */
package fetch.mapper;

import coil3.Uri;
import coil3.UriKt;

import java.io.File;

import okio.Path;

import coil3.request.Options;

public final class FileMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return fileToRequest((File) obj, options);
    }

    public Uri fileToRequest(File file, Options options) {
        return UriKt.Uri("file", null, file.getPath(), null, null, Path.DIRECTORY_SEPARATOR);
    }
}
