/*
 * Holds one final, initially empty list whose contents callers can change through getItems.
 */
package metadata;

import java.util.ArrayList;
import java.util.List;

public final class ItemHolder {
    public final List items = new ArrayList<>(1);

    public final List getItems() {
        return this.items;
    }
}
