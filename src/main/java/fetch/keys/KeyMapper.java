/*
 * Turns an input object plus request options into a string key.
 */
package fetch.keys;

import coil3.request.Options;

public interface KeyMapper {
    String mapKey(Object obj, Options options);
}
