/*
 * Abstract subclass of TextCore that declares no members of its own.
 */
package text.chars;

public abstract class TextBase extends TextCore {
}
