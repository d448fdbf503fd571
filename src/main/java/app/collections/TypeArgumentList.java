/*
 * Joins a raw List with Kotlin's mapped-collection marker for Kotlin callers.
 */
package app.collections;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface TypeArgumentList extends List, KMappedMarker {}
