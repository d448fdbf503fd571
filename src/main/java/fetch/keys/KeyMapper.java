package fetch.keys;

import app.image.Options;

public interface KeyMapper {
    /**
     * Builds the string key for obj; RequestKeyer ignores options.
     */
    String mapKey(Object obj, Options options);
}
