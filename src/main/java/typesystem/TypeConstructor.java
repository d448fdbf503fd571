/*
 * Subtype of NestedType that declares no members of its own.
 */
package typesystem;

public interface TypeConstructor extends NestedType {}
