/*
 * Contract that converts one input object, given request options, into another object.
 */
package fetch.mapper;

import coil3.request.Options;

public interface Mapper {
    Object map(Object obj, Options options);
}
