/*
 * Declares one equality check between two TypeBase values.
 */
package typesystem;

public interface TypeEquality {
    boolean isEqualType(TypeBase type, TypeBase type1);
}
