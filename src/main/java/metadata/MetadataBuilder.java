/*
 * Mutable holder of a level, lists of nested classes and supertypes, and optional container,
 * parent id and type table references. Those three references stay null until their setters run.
 */
package metadata;

import java.util.ArrayList;
import java.util.List;

public final class MetadataBuilder {
    public int level;
    public final List nestedClasses = new ArrayList<>(0);
    public final List supertypes = new ArrayList<>(0);
    public ContainerInfo container;
    /**
     * Boxed, so it is null until setParentId is called, and setParentId(null) sets it back to
     * null.
     */
    public Integer parentId;
    public TypeTable typeTable;

    public final void setContainer(ContainerInfo container) {
        this.container = container;
    }

    public final void setTypeTable(TypeTable typeTable) {
        this.typeTable = typeTable;
    }

    public final void setParentId(Integer num) {
        parentId = num;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int i) {
        level = i;
    }

    public final List getSupertypes() {
        return supertypes;
    }

    public final List getNestedClasses() {
        return nestedClasses;
    }
}
