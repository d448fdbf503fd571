/*
 * Helpers over CharBase for parsing digits and comparing characters.
 */
package text.chars;

public abstract class CharUtils extends CharBase {
    public static int parseDecimalDigit(char c) {
        int b = CharBase.digitOf(c, 10);
        // A negative digitOf result means the char is not a base-10 digit, as with 'x'; '7'
        // returns 7.
        if (b < 0) {
            throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
        }
        return b;
    }

    public static Integer parseDigitOrNull(char c, int i) {
        // The radix is checked before the lookup, and a char that is not a digit in that radix
        // returns null instead of throwing.
        CharBase.checkRadix(i);
        Integer integer = CharBase.digitOf(c, i);
        if (integer.intValue() >= 0) {
            return integer;
        }
        return null;
    }

    public static final boolean charsEqual(char c, char c1, boolean z) {
        if (c == c1) {
            return true;
        }
        if (!z) {
            return false;
        }
        // Comparing upper-cased and then lower-cased forms catches letters whose case mappings
        // agree in only one direction.
        char upperCase = Character.toUpperCase(c);
        char upperCase1 = Character.toUpperCase(c1);
        return upperCase == upperCase1 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase1);
    }

    public static boolean isSurrogate(char c) {
        return '\ud800' <= c && c < '\ue000';
    }
}
