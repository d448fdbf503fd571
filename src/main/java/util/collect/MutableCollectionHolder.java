package util.collect;

public interface MutableCollectionHolder extends CollectionMarker {
    /**
     * Nested marker; it is a CollectionMarker but not a MutableCollectionHolder.
     */
    public interface ExtendedCollection extends CollectionMarker {
    }
}
