/*
 * Collection whose elements can also be fetched by index as Lazy values.
 */
package text.chars;

import java.util.Collection;

import util.collect.CollectionMarker;

public interface MatchList extends Collection, CollectionMarker {
    Lazy get(int i);
}
