/*
 * Marker extending ReadOnlySet, and so ReadOnlyIterable, with no methods of its own.
 */
package util.collect;

public interface ReadOnlyList extends ReadOnlySet {
}
