/*
 * Abstract subclass of TextBase that adds no members of its own.
 */
package text.chars;

public abstract class TextSequence extends TextBase {
}
