/*
 * Declares an empty abstract class with no members, used only through subclasses.
 */
package app.markers;

public abstract class Tag {
}
