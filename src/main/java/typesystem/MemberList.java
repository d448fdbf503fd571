/*
 * ArrayList whose Object-typed contains, indexOf, lastIndexOf and remove reject non-Member
 * arguments. Accepted arguments go to the Member overloads, which call ArrayList directly.
 */
package typesystem;

import java.util.ArrayList;

public final class MemberList extends ArrayList implements MemberCollection {

    public boolean contains(Member obj) {
        return super.contains(obj);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument also fails instanceof, so contains(null) returns false even when the
        // list holds null.
        if (!(obj instanceof Member)) {
            return false;
        }
        // The cast picks the Member overload at compile time, so this call does not recurse into
        // itself.
        return contains((Member) obj);
    }

    public int getCount() {
        return super.size();
    }

    public int indexOf(Member obj) {
        return super.indexOf(obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Member)) {
            return -1;
        }
        return indexOf((Member) obj);
    }

    public int lastIndexOf(Member obj) {
        return super.lastIndexOf(obj);
    }

    public boolean remove(Member obj) {
        return super.remove(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Member)) {
            return -1;
        }
        return lastIndexOf((Member) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Member)) {
            return false;
        }
        return remove((Member) obj);
    }

    @Override
    public final int size() {
        // size goes through getCount, which reads super.size(), so the two always agree.
        return getCount();
    }

    public MemberList(int capacity) {
        super(capacity);
    }
}
