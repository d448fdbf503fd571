/*
 * Subtype of ConstructorNode that declares no members of its own.
 */
package typesystem;

public interface FlexibleType extends ConstructorNode {}
