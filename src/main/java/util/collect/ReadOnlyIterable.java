/*
 * Marker interface over KMappedMarker that declares no methods of its own.
 */
package util.collect;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyIterable extends KMappedMarker {
}
