/*
 * Empty marker interface. MemberList's Object-typed lookups and removals accept only instances of
 * it.
 */
package typesystem;

public interface Member {}
