package util.collect;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface MutableCollectionHolder extends KMappedMarker {
    /**
     * Nested marker; it is a KMappedMarker but not a MutableCollectionHolder.
     */
    public interface ExtendedCollection extends KMappedMarker {
    }
}
