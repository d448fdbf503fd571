/*
 * Mutable state made of an integer flags value, empty lists for functions, properties and type
 * aliases, and a names list. The names list is built once in the constructor from m.a.c() and is
 * not rebuilt later.
 */
package metadata;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.m;

public final class MetadataState {
    public final List functions;
    public final List names;
    public final List properties = new ArrayList<>(0);
    public final List typeAliases = new ArrayList<>(0);

    public int flags;

    public MetadataState(int i) {
        this.flags = i;
        this.functions = new ArrayList<>();
        // Each element of the iterable from m.a.c() is cast to m, and its g() result is appended
        // in iteration order. names therefore has the same count and order as that iterable.
        Iterable extensionTypes = (Iterable) m.a.c();
        // The capacity argument only sizes the backing array; the list still grows as elements are
        // added.
        Collection arrayList = new ArrayList(CollectionUtils.sizeOrDefault(extensionTypes, 10));
        Iterator it = extensionTypes.iterator();
        while (it.hasNext()) {
            arrayList.add(((m) it.next()).g());
        }
        this.names = (List) arrayList;
    }

    public final List getTypeAliases() {
        return this.typeAliases;
    }

    public final List getNames() {
        return this.names;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final List getFunctions() {
        return this.functions;
    }

    public final List getProperties() {
        return this.properties;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }
}
