package app.collections;

import java.util.List;
import interop.MappedMarker;

/**
 * Extends the raw List, so elements are typed as Object and need casts when read.
 */
public interface TypeArgumentList extends List, MappedMarker {}
