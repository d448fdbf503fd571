package fetch.mapper;

import uri.ImageUri;
import uri.ImageUris;

import java.io.File;

import app.image.Options;

public final class FileMapper implements Mapper {
    @Override
    public Object map(Object obj, Options options) {
        return fileToRequest((File) obj, options);
    }

    public ImageUri fileToRequest(File file, Options options) {
        // Uses the file's path exactly as given, so a relative path stays relative.
        return ImageUris.build("file", null, file.getPath(), null, null, null, 58, null);
    }
}
