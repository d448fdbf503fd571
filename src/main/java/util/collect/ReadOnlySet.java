/*
 * Marker extending ReadOnlyIterable without adding any methods.
 */
package util.collect;

public interface ReadOnlySet extends ReadOnlyIterable {
}
