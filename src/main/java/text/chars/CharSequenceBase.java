/*
 * Abstract subclass of CharSequenceSupport that declares no members of its own.
 */
package text.chars;

public abstract class CharSequenceBase extends CharSequenceSupport {
}
