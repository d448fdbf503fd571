/*
 * Subtype of TypeBase with no members; makeDefinitelyNotNull and getTypeParameterOf use it.
 */
package typesystem;

public interface TypeParameter extends TypeBase {}
