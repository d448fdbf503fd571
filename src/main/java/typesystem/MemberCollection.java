/*
 * Empty marker interface. MemberList implements it, and TypeSystemContext counts and indexes
 * through it.
 */
package typesystem;

public interface MemberCollection {}
