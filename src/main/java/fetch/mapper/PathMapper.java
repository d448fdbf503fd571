package fetch.mapper;

import uri.ImageUri;
import uri.ImageUris;

import app.image.Options;

import okio.Path;

public final class PathMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return pathToRequest((Path) obj, options);
    }

    public ImageUri pathToRequest(Path path, Options options) {
        // The path string is used as is, so a relative path stays relative.
        return ImageUris.build("file", null, path.toString(), null, null, null, 58, null);
    }
}
