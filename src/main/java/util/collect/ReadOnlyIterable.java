package util.collect;

/**
 * Root of the read-only markers here; declares no methods of its own.
 */
public interface ReadOnlyIterable extends CollectionMarker {
}
