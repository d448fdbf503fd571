/*
 * Subtype of TypeNode with no members, extended by NestedType and TypeParameter.
 */
package typesystem;

public interface TypeBase extends TypeNode {}
