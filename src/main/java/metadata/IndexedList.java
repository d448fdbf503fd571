/*
 * Pairs a mutable integer index, set at construction, with an entries list that starts empty. Only
 * the list reference is final, so its contents can be changed through getEntries.
 */
package metadata;

import java.util.ArrayList;
import java.util.List;

public final class IndexedList {
    public final List entries;
    public int index;

    public IndexedList(int i) {
        index = i;
        entries = new ArrayList<>(0);
    }

    public final List getEntries() {
        return entries;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int i) {
        index = i;
    }
}
